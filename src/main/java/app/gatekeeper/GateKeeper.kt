/*
 * Pairs a key with a default boolean and compares by value: instances with the same key and
 * default are equal and share a hash code.
 */
package app.gatekeeper

class GateKeeper(
    @JvmField val key: String,
    @JvmField val defaultValue: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is GateKeeper) {
                if (key == other.key && defaultValue == other.defaultValue) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Example: key "a" has hashCode 97, so with a true default this gives 97 * 31 + 1 = 3008.
        return key.hashCode() * 31 + (if (defaultValue) 1 else 0)
    }

    override fun toString(): String {
        val sb = StringBuilder("GateKeeper(name=").append(key).append(", value=")
        sb.append(defaultValue)
        sb.append(")")
        return sb.toString()
    }
}
