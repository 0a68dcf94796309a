package app.viewtree

import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenmefen.authentication.views.LoginFragment
import com.zenmefen.utils.helper.KeyboardVisibilityListener.Companion.isKeyboardShown

/**
 * Watches the layout passes of a screen for the soft keyboard; [kind] says whose:
 * 1 the add-number bottom sheet ([owner] is the sheet's container view): while the keyboard is up
 * the sheet is kept fully expanded, so the number field stays above the keyboard;
 * 2 the login page ([owner] is the LoginFragment): its isLayoutListening follows the keyboard (a reading: that flag is
 * named for this listener and nothing else writes it). Its isKeyboardOpen is NOT touched here: despite the name it is the
 * number's leading-zero flag (PhoneTextWatcher 6 sets it as the add-number sheet's keyboardOpen twin, and the Continue
 * click strips the zero by it), so a keyboard closed before the tap must not clear it.
 */
class GlobalLayoutCallback(@JvmField val owner: Any, @JvmField val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (kind) {
            1 -> {
                val sheet = owner as View
                if (isKeyboardShown(sheet)) {
                    val behavior = BottomSheetBehavior.from(sheet)
                    if (behavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
            2 -> {
                val fragment = owner as LoginFragment
                val root = fragment.view ?: return
                fragment.isLayoutListening = isKeyboardShown(root)
            }
        }
    }
}
