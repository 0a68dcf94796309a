package painter

/* Left out of the build (README): copies Compose ui's BitmapPainter internals (obfuscated graphics types), which no served version exposes; painter.BitmapPainter is Compose's own BitmapPainter below.
import n1.j
import n1.l_2
import x0.C_2
import x0.f_2
import x0.u_2
import z0.d_2

class BitmapPainter(
    private val image: C_2
) : Painter() {

    private var alpha: Float = 1.0f
    private var colorFilter: u_2? = null
    private var filterQuality: Int = 1

    /**
     * Width sits in the high 32 bits and height in the low 32, so a 100x50 bitmap packs to (100
     * shl 32) or 50.
     */
    private val srcSize: Long =
        ((image as f_2).a.width.toLong() shl 32) or ((image as f_2).a.height.toLong() and 0xffffffffL)

    init {
        // The source size must fit inside the bitmap
        val srcWidth = (srcSize shr 32).toInt()
        val srcHeight = (srcSize and 0xffffffffL).toInt()
        // Fails with IllegalArgumentException if the unpacked size is negative or larger than the
        // bitmap.
        require(
            srcWidth >= 0 &&
                    srcHeight >= 0 &&
                    srcWidth <= (image as f_2).a.width &&
                    srcHeight <= (image as f_2).a.height
        )
    }

    private val dstSize: Long = srcSize

    override fun setAlpha(alpha: Float) {

        this.alpha = alpha
    }

    override fun setColorFilter(colorFilter: u_2?) {

        this.colorFilter = colorFilter
    }

    override fun getIntrinsicSize(): Long {
        return V6.l_2.D(dstSize)
    }

    override fun drawContent(d: d_2) {

        // The draw size holds two float bit patterns. Each is rounded to a whole pixel and packed
        // again, so 99.6x40.2 becomes 100x40.
        val rounded = Float.fromBits((d.e() shr 32).toInt())
        val roundedWidth = Math.round(rounded)

        val shifted = roundedWidth.toLong() shl 32
        val maskedHeight =
            d.e() and 0xffffffffL

        val heightFloat =
            Float.fromBits(maskedHeight.toInt())

        val heightRounded =
            Math.round(heightFloat)

        val dstSize =
            shifted or (heightRounded.toLong() and 0xffffffffL)

        d_2.R(
            d,
            image,
            srcSize,
            dstSize,
            alpha,
            colorFilter,
            filterQuality,
            328
        )
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is BitmapPainter) return false

        val otherImage = other.image
        val thisImage = image

        // The source offset is always zero, so equality rests on the image, the source size and
        // the filter quality.
        return thisImage == otherImage &&
                j.a(
                    0L,
                    0L
                ) &&
                l_2.a(
                    srcSize,
                    other.srcSize
                ) &&
                filterQuality ==
                other.filterQuality
    }

    override fun hashCode(): Int {

        val result =
            q2.l_2.f(
                q2.l_2.f(image.hashCode() * 31, 31, 0L),
                31,
                srcSize
            )

        return filterQuality.hashCode() + result
    }

    override fun toString(): String {

        return buildString {

            append("BitmapPainter(image=")
            append(image)
            append(", srcOffset=")
            append(j.d(0L))
            append(", srcSize=")
            append(l_2.b(srcSize))
            append(", filterQuality=")

            // Only values 0 to 3 have names; any other value prints as "Unknown".
            append(
                when (filterQuality) {
                    0 -> "None"
                    1 -> "Low"
                    2 -> "Medium"
                    3 -> "High"
                    else -> "Unknown"
                }
            )

            append(')')
        }
    }
}
*/
typealias BitmapPainter = androidx.compose.ui.graphics.painter.BitmapPainter
