/*
 * Marker subtype of PathGenerator with no added methods; ShapePaths implements it.
 */
package app.shape.paint;

public interface ExtendedPathGenerator extends PathGenerator {
}
