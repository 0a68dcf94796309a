/*
 * Returns the fragment's arguments when index is 0, throwing if they are null; any other index
 * returns the fragment itself.
 */
package app.menu.callbacks

import com.zenmefen.menu.view.MenuFragment

class FragmentArgumentsLambda(val fragment: MenuFragment, val index: Int) : () -> Any {
        override fun invoke(): Any = when (index) {
            0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

            else -> fragment
        }
    }
