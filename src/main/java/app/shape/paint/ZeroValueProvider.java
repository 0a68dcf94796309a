/*
 * Shared singleton ValueProvider whose getValue always returns 0f.
 */
package app.shape.paint;

public final class ZeroValueProvider implements ValueProvider {
    public static final ZeroValueProvider instance = new ZeroValueProvider();

    @Override // ValueProvider
    public final float getValue() {
        return 0.0f;
    }
}
