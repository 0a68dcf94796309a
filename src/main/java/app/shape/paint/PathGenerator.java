/*
 * Builds a Path for a square cell of the given size, passing a Neighbors value that
 * implementations may consult.
 */
package app.shape.paint;

import android.graphics.Path;

import app.grid.Neighbors;

public interface PathGenerator {
    Path createPath(float size, Neighbors neighbors);
}
