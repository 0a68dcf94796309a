/*
 * Pairs an original string with substitute text, a flag for whether the substitute is shown, and
 * an optional layout cache. Equality and hashing both cover all four fields, so they change
 * whenever the mutable ones do.
 */
package app.checkout.internal

import app.util.StringUtils
import app.menu.util.OrderItemUtils
import strings.StringBuilderUtils

class TextSubstitution(
    val original: String,
    var tvName: String,
) {
    var showingSubstitution: Boolean = false

    var layoutCache: TextLayoutCache? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TextSubstitution) {
            return false
        }
        other as TextSubstitution
        if (this.original != other.original) {
            return false
        }
        if (this.tvName != other.tvName) {
            return false
        }
        if (this.showingSubstitution != other.showingSubstitution) {
            return false
        }
        if (this.layoutCache != other.layoutCache) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds original, tvName and showingSubstitution in that order through the combine helpers
        // with multiplier 31. The cache's hash is then added, with 0 for a null cache.
        val hash = StringUtils.hashCombineBoolean(OrderItemUtils.hashCombineString(this.original.hashCode() * 31, 31, this.tvName), 31, this.showingSubstitution)
        val cache = this.layoutCache
        return hash + (if (cache == null) 0 else cache.hashCode())
    }

    override fun toString(): String {
        // Only layoutCache and showingSubstitution are printed. original and tvName are left out.
        return StringBuilderUtils.appendAndClose(
            StringBuilder("TextSubstitution(layoutCache=").append(this.layoutCache).append(", isShowingSubstitution="),
            this.showingSubstitution,
            ')',
        )
    }
}
