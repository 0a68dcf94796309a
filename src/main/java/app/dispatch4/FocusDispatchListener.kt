package app.dispatch4

import android.view.View
import app.home.HomeMenuFragment
import com.zenmefen.newmenu.views.NewMenuHomePageFragment
import company.tap.gosellapi.internal.viewholders.CardCredentialsViewHolder

/**
 * kind selects the branch, and target must match its cast. Kinds above 4 fall to
 * NewMenuHomePageFragment.
 */
class FocusDispatchListener(val target: Any, val kind: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (kind) {
            /* Left out of the build (README): copies Material's ClearTextEndIconDelegate focus listener internals, which no served version exposes.
            0 -> (target as FocusIconController).run {
                setIconVisible(shouldShowIcon())
            }
            */
            /* Left out of the build (README): copies Material's DropdownMenuEndIconDelegate focus listener internals, which no served version exposes.
            1 -> (target as EditIconController).run {
                isEditFocused = hasFocus
                updateIcon()
                // Losing focus also unchecks the control and clears isPending.
                if (!hasFocus) {
                    setChecked(false)
                    isPending = false
                }
            }
            */
            2 -> CardCredentialsViewHolder.onCardFieldFocusChanged(target as CardCredentialsViewHolder, v, hasFocus)
            3 -> CardCredentialsViewHolder.onFieldFocusChanged(target as View, v, hasFocus)
            4 -> (target as HomeMenuFragment).run {
                binding.run {
                    // Only focus changes of searchInput toggle the keyboard. Other views are
                    // ignored.
                    if (v == searchInput) {
                        if (hasFocus) showKeyboard(searchInput)
                        else closeKeyboard(searchInput)
                    }
                }
            }
            else -> (target as NewMenuHomePageFragment).run {
                binding.run {
                    if (v == searchInput) {
                        if (hasFocus) showKeyboard(searchInput)
                        else closeKeyboard(searchInput)
                    }
                }
            }
        }
    }

}
