/*
 * Builds a square Path of the given size with rounded corners. radius is a fraction of the side
 * length. When skipEdges is set, corners touching a side whose Neighbors flag is true stay square.
 */
package app.shape.paint;

import android.graphics.Path;
import android.graphics.RectF;

import app.grid.Neighbors;

public final class RoundedRectPath implements PathGenerator {
    /**
     * Fraction of the side length, clamped to 0..0.5 when the path is built.
     */
    public final float radius;
    public final boolean skipEdges;

    public RoundedRectPath(float radius, boolean skipEdges) {
        this.radius = radius;
        this.skipEdges = skipEdges;
    }

    @Override // PathGenerator
    public final Path createPath(float size, Neighbors corners) {
        boolean isBottom = corners.bottom;
        boolean isRight = corners.right;
        boolean isLeft = corners.left;
        boolean isTop = corners.top;
        Path path = new Path();
        // For size 40, a radius of 0.25 gives r 10; a radius of 0.8 clamps to 0.5, giving r 20 and
        // a circle; a negative radius gives 0 and square corners.
        float r = size * kotlin.ranges.RangesKt.coerceIn(this.radius, 0.0f, 0.5f);
        RectF rect = new RectF(0.0f, 0.0f, size, size);
        // With skipEdges, a corner next to a neighbouring side stays square.
        path.addRoundRect(rect, new float[]{(!this.skipEdges || !(isTop || isLeft)) ? r : 0.0f, (!this.skipEdges || !(isTop || isLeft)) ? r : 0.0f, (!this.skipEdges || !(isTop || isRight)) ? r : 0.0f, (!this.skipEdges || !(isTop || isRight)) ? r : 0.0f, (!this.skipEdges || !(isBottom || isRight)) ? r : 0.0f, (!this.skipEdges || !(isBottom || isRight)) ? r : 0.0f, (!this.skipEdges || !(isBottom || isLeft)) ? r : 0.0f, (!this.skipEdges || !(isBottom || isLeft)) ? r : 0.0f}, Path.Direction.CW);
        return path;
    }
}
