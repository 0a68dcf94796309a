package painter

/* Left out of the build (README): copies Compose ui's Painter internals (obfuscated graphics types), which no served version exposes; painter.Painter is Compose's own Painter below.
import P0.S_2
import com.zenmefen.checkout.CheckoutCallbacks
import f2.k
import n1.m_2
import x0.u_2
import z0.b_2
import z0.d_2

abstract class Painter {

    private var alpha: Float = 1f
    private var colorFilter: u_2? = null
    private var layoutDirection: m_2 =
        m_2.Ltr

    private var layer: k? = null

    init {
        // The instance is created but not kept
        A0.b_2(this, 2)
    }

    fun draw(scope : S_2, srcOffset : Long, alpha : Float, newColorFilter : u_2?) {
        val canvasScope: b_2 = scope.a
        // The setters run only when a value changes, so repeated draws with the same alpha or
        // filter don't call them again.
        if (this.alpha != alpha) {
            setAlpha(alpha)
            this.alpha = alpha
        }
        if (this.colorFilter != newColorFilter) {
            this.setColorFilter(newColorFilter)
            this.colorFilter = newColorFilter
        }

        val layoutDirection = scope.layoutDirection
        if (this.layoutDirection !== layoutDirection) {
            this.layoutDirection = layoutDirection
        }

        val sizeWidthBits = canvasScope.e() shr 32
        val floatValue = Float.fromBits(sizeWidthBits.toInt())
        val srcWidthBits = srcOffset shr 32
        // The offset is subtracted from the canvas size on each axis, so a 200-wide canvas with
        // offset 50 gives 150.
        val left = floatValue - Float.fromBits(srcWidthBits.toInt())
        val sizeHeightBits = canvasScope.e() and 4294967295L
        val floatValue2 = Float.fromBits(sizeHeightBits.toInt())
        val srcHeightBits = srcOffset and 4294967295L
        val top = floatValue2 - Float.fromBits(srcHeightBits.toInt())
        val transform = canvasScope.b.a as CheckoutCallbacks
        transform.setSize(0.0f, 0.0f, left, top)
        // With zero alpha, or an offset that is not positive on both axes, nothing is drawn but
        // the shift is still applied and undone.
        if (alpha > 0.0f) {
            try {
                if (Float.fromBits(srcWidthBits.toInt()) > 0.0f && Float.fromBits(srcHeightBits.toInt()) > 0.0f) {
                    this.drawContent(scope)
                }
            } catch (t: Throwable) {
                // The shift is undone before rethrowing, so a failing drawContent leaves the
                // canvas unshifted.
                transform.setSize(-0.0f, -0.0f, -left, -top)
                throw t
            }
        }
        transform.setSize(-0.0f, -0.0f, -left, -top)
    }

    /**
     * Draw the content of the [Painter] into [d]
     */
    abstract fun drawContent(d: d_2)

    abstract fun getIntrinsicSize(): Long

    /**
     * Function for changing the alpha property of the [Painter]
     */
    abstract fun setAlpha(alpha: Float)

    /**
     * Function to change the color filter property of the [Painter]
     */
    abstract fun setColorFilter(colorFilter: u_2?)
}
*/
typealias Painter = androidx.compose.ui.graphics.painter.Painter
