/*
 * Supplies a single float through getValue; ZeroValueProvider implements it.
 */
package app.shape.paint;

public interface ValueProvider {
    float getValue();
}
