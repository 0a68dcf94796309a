/*
 * Turns the keyboard's done action into a button press on one of several screens, picked by index,
 * and hides the keyboard on the screens that need it. Each branch casts the untyped target to its
 * screen or binding class, acts only when actionId is IME_ACTION_DONE, and then sets handled to
 * true. Any other action returns false, so the system's default handling still runs. Index 6 only
 * hides the keyboard and presses nothing.
 */
package app.feedback.listeners

import android.view.inputmethod.EditorInfo
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.auth.binding.FullNameBindingBase
import app.auth.binding.PhoneEntryBindingBase
import app.auth.binding.SignupBindingBase
import app.auth.ui.SignInViewFragment
import com.google.android.material.button.MaterialButton
import com.zenmefen.auth.views.GuestFragment
import com.zenmefen.feedback.FeedbackActivity
import com.zenmefen.menu.views.MenuItemFragment
import ordertype.binding.ElvetroColorBaseBinding

/**
 * Handles the "done" IME action (id 6) of several screens; [index] selects the screen.
 */
class FeedbackEditorActionListener(
    val target: Any,
    val index: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        when (index) {
            0 -> {
                val feedbackActivity = target as FeedbackActivity
                // The spinner view is cast to Button and clicked, and the keyboard is closed using
                // the email field's window token.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    (feedbackActivity.binding.spinner as Button).performClick()
                    (feedbackActivity.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(feedbackActivity.binding.emailInput.getWindowToken(), 0)
                    handled = true
                }
            }
            1 -> {
                val fragment = target as GuestFragment
                val activity = fragment.activity
                // A fragment that is no longer attached has no activity, so the action is left
                // unhandled and returns false.
                if (activity != null && actionId == EditorInfo.IME_ACTION_DONE) {
                    fragment.binding.signInButton.performClick()
                    (activity.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(fragment.binding.phoneInput.getWindowToken(), 0)
                    handled = true
                }
            }
            2 -> {
                val fragment = target as SignInViewFragment
                val activity = fragment.activity
                // binding may be null here; then no click happens and hideSoftInputFromWindow gets
                // a null token.
                if (activity != null && actionId == EditorInfo.IME_ACTION_DONE) {
                    (fragment.binding?.submitButton as MaterialButton?)?.performClick()
                    (activity.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(fragment.binding?.emailInput?.windowToken, 0)
                    handled = true
                }
            }
            3 -> {
                val phoneEntry = target as PhoneEntryBindingBase
                // Branches 3 to 5 only press their button and leave the keyboard open.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    phoneEntry.sendCodeButton.performClick()
                    handled = true
                }
            }
            4 -> {
                val fullName = target as FullNameBindingBase
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    fullName.continueButton.performClick()
                    handled = true
                }
            }
            5 -> {
                val signup = target as SignupBindingBase
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    signup.loginButton.performClick()
                    handled = true
                }
            }
            6 -> {
                val fragment = target as MenuItemFragment
                // requireActivity throws IllegalStateException if the fragment is detached when
                // done is pressed.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    (fragment.requireActivity().getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(fragment.binding.searchInput.getWindowToken(), 0)
                    handled = true
                }
            }
            else -> {
                // Every index above 6 expects a ElvetroColorBaseBinding; any other target makes
                // the cast throw ClassCastException.
                val elvetro = target as ElvetroColorBaseBinding
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    elvetro.chooseButton.performClick()
                    handled = true
                }
            }
        }
        // true tells the TextView the action was consumed.
        return handled
    }
}
