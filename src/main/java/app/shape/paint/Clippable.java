package app.shape.paint;

/**
 * Marks a shape whose path may be used as a clip.
 */
public interface Clippable {
}
