package app.util.callback

/**
 * Pairs a value with a function; equality and hash code depend on the value only.
 */
class LazyValue(
    val value: Any,
    val function: () -> Unit,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class must match exactly, so a subclass instance never equals a LazyValue. The
        // function is ignored.
        if (other?.javaClass != LazyValue::class.java || value != (other as LazyValue).value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
