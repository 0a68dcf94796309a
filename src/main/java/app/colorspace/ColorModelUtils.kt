package app.colorspace

/**
 * Reads a packed color model: its component count in the high 32 bits and its kind in the low
 * 32 (0 RGB, 1 XYZ, 2 Lab, 3 CMYK), as Compose packs ColorModel.
 */
object ColorModelUtils {
    @JvmStatic
    fun areEqual(first: Long, second: Long): Boolean = first == second

    @JvmStatic
    fun toDisplayString(model: Long): String = when (model) {
        (3L shl 32) or 0L -> "Rgb"
        (3L shl 32) or 1L -> "Xyz"
        (3L shl 32) or 2L -> "Lab"
        (4L shl 32) or 3L -> "Cmyk"
        else -> "Unknown"
    }
}
