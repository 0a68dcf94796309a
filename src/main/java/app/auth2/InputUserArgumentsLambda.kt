/*
 * Supplies a value chosen by the kind code. Kind 0 returns the fragment's arguments Bundle and
 * throws IllegalStateException when none were set; any other kind returns the fragment itself.
 */
package app.auth2

import androidx.fragment.app.Fragment
import com.zenmefen.authentication.views.InputUserDetailFragment

class InputUserArgumentsLambda(
    private val fragment: InputUserDetailFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val owner: Fragment = fragment
                return owner.arguments
                    ?: throw IllegalStateException("Fragment $owner has null arguments")
            }
            else -> return fragment
        }
    }
}
