package strings

/**
 * String helpers shared by the screens; concat joins its parts in order (null parts read "null").
 */
object StringUtils {
    @JvmStatic
    fun concat(vararg parts: Any?): String {
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder.toString()
    }
}
