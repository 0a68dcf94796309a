/*
 * Groups four nullable, mutable slots: a bitmap, its canvas, a draw scope and a border path.
 */
package app.coroutines

import drawing.CanvasScope
import graphics.DrawCanvas
import graphics.PathShape
import graphics.PixelImage

data class BorderCache(
    var imageBitmap: PixelImage? = null,
    var canvas: DrawCanvas? = null,
    var canvasDrawScope: CanvasScope? = null,
    var borderPath: PathShape? = null,
)
