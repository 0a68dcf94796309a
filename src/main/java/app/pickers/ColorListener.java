/*
 * Callbacks for a picked color string and for the picker closing.
 */
package app.pickers;

public interface ColorListener {
    void onColorSelected(String color);
    void onClose();
}
