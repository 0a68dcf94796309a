/*
 * Produces fixed square paths selected by kind and ignores the Neighbors argument in every case.
 * Kind 0, kind 2 and any value other than 1 give one rectangle covering the whole width-by-width
 * area, so SQUARE, FILLED_SQUARE and PLAIN_SQUARE yield the same path. FRAME, kind 1, gives four
 * edge bars that leave the centre open.
 */
package app.shape.paint;

import android.graphics.Path;

import app.grid.Neighbors;

public final class ShapePaths implements ExtendedPathGenerator, PathGenerator, ClipPathGenerator, Clippable {
    public static final ShapePaths SQUARE = new ShapePaths(0);
    public static final ShapePaths FRAME = new ShapePaths(1);
    public static final ShapePaths FILLED_SQUARE = new ShapePaths(2);
    public static final ShapePaths PLAIN_SQUARE = new ShapePaths(3);
    /**
     * Chooses the path built in createPath; only 1 differs from a full square.
     */
    public final int kind;

    public ShapePaths(int kind) {
        this.kind = kind;
    }

    @Override // PathGenerator
    public final Path createPath(float width, Neighbors corners) {
        switch (this.kind) {
            case 0:
                Path path = new Path();
                path.addRect(0.0f, 0.0f, width, width, Path.Direction.CW);
                return path;
            case 1:
                // Square outline whose edges are one seventh of the size thick.
                Path path2 = new Path();
                // For width 14, f is 2, so the bars span top y 0..2, left x 0..2, right x 12..14
                // and bottom y 12..14, overlapping at the corners.
                float f = width / 7.0f;
                Path.Direction direction = Path.Direction.CW;
                path2.addRect(0.0f, 0.0f, width, f, direction);
                path2.addRect(0.0f, 0.0f, f, width, direction);
                float f2 = width - f;
                path2.addRect(f2, 0.0f, width, width, direction);
                path2.addRect(0.0f, f2, width, width, direction);
                return path2;
            case 2:
                Path path3 = new Path();
                path3.addRect(0.0f, 0.0f, width, width, Path.Direction.CW);
                return path3;
            default:
                Path path4 = new Path();
                path4.addRect(0.0f, 0.0f, width, width, Path.Direction.CW);
                return path4;
        }
    }
}
