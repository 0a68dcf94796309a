/*
 * Immutable pair of a label text and an enabled flag.
 */
package app.ui.flags;

public final class LabelFlag {
  public final String label;
  
  public final boolean enabled;
  
  public LabelFlag(String label, boolean enabled) {
    this.label = label;
    this.enabled = enabled;
  }
}
