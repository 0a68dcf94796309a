package payment.ui

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import logging.Logger2 as Logger
import app.auth.binding.SignupBindingBase
import app.auth.ui.SignInViewFragment
import app.auth2.AddNumberDialogFragment
import app.elvetro.vehicle.AddElvetroVehicleDialog
import app.home.HomeMenuFragment
import app.home.searchContainer
/* Left out of the build (README): imports of mode 1 (Shipbook's UI-event recorder copy) and mode 2 (unreached; app.search.QueryListenerWrapper matches no project or served class).
import app.search.QueryListenerWrapper
import app.tracking.listeners.ViewEventTracker
*/
import app.util2.AppUtils
import com.zenmefen.auth.views.GuestFragment
import com.zenmefen.authentication.views.LoginFragment
import com.zenmefen.newmenu.views.NewMenuHomePageFragment
import com.zenmefen.payment.views.PaymentActivity

/** Shared text watcher; [mode] selects which screen's behaviour is applied to [target]. */
class PhoneTextWatcher(
    val target: Any,
    val mode: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Modes 1, 2 and 9 act on every keystroke here. All other modes act only in
        // afterTextChanged.
        when (mode) {
/* Left out of the build (README): copies Shipbook's ViewEventTracker internals (mode 1), which no served version exposes; mode 2 is an unreached case whose names (app.search.QueryListenerWrapper.onQueryChanged) match no project or served class.
            1 -> onTrackedTextChanged(s, start, before, count)
            2 -> onQueryTextChanged(s!!, start, before, count)
*/
            /* Left out of the build (README): copies AppCompat's SearchView text watcher internals (mode 9), which no served version exposes.
            9 -> onSearchViewTextChanged(s!!, start, before, count)
            */
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // Any mode without its own branch, including values above 9, falls through to the vehicle
        // dialog, so a new mode needs an entry here. Modes 0, 3, 4, 7 and 8 throw on a null
        // Editable, while 5 and 6 return.
        when (mode) {
            0 -> onPaymentTextChanged(s!!)
            1, 2 -> Unit
            3 -> onGuestTextChanged(s!!)
            4 -> onSignInTextChanged(s!!)
            5 -> onAddNumberTextChanged(s)
            6 -> onLoginTextChanged(s)
            7 -> onHomeMenuTextChanged(s!!)
            8 -> onNewMenuTextChanged(s!!)
            9 -> Unit
            else -> onVehicleTextChanged()
        }
    }

    private fun onPaymentTextChanged(s: Editable) {
        val activity = target as PaymentActivity
        activity.pendingRequests.onNext(s.toString())
    }

/* Left out of the build (README): copies Shipbook's ViewEventTracker internals, which no served version exposes.
    private fun onTrackedTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val view = target as View
        val editText = view as EditText
        // Text of password fields is not tracked
        if ((editText.inputType and 128) == 128) {
            Logger.log("actionEvent", "is password")
        } else {
            ViewEventTracker.trackEvent("textChanged", s.toString(), view)
        }
    }

*/
/* Left out of the build (README): unreached case; its names (app.search.QueryListenerWrapper.onQueryChanged) match no project or served class.
    private fun onQueryTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val queryListener = target as QueryListenerWrapper
        queryListener.onQueryChanged(s)
    }
*/

    private fun onGuestTextChanged(s: Editable) {
        val fragment = target as GuestFragment
        // The listener is detached while the text is rewritten so the change does not re-trigger it
        (fragment.binding.phoneInput as EditText).removeTextChangedListener(this)
        val editText = fragment.binding.phoneInput as EditText
        editText.setText(AppUtils.localizeDigits(editText.text.toString()))
        (fragment.binding.phoneInput as EditText).setSelection(s.length)
        (fragment.binding.phoneInput as EditText).addTextChangedListener(this)
    }

    private fun onSignInTextChanged(s: Editable) {
        val fragment = target as SignInViewFragment
        val editText = fragment.binding?.quantityInput
        // With a null binding every step below is skipped, including re-attaching the listener.
        editText?.removeTextChangedListener(this)
        editText?.setText(AppUtils.localizeDigits(editText.text.toString()))
        editText?.setSelection(s.length)
        editText?.addTextChangedListener(this)
    }

    private fun onAddNumberTextChanged(s: Editable?) {
        val fragment = target as AddNumberDialogFragment
        if (s == null) return
        // A leading zero allows one more digit in the phone number
        if (s.toString().startsWith("0")) {
            // Assigning the array replaces every filter on the field. For example, "0123456789"
            // needs 10 characters, and the same number without the zero, "123456789", needs 9.
            val filterArray = arrayOf(InputFilter.LengthFilter(10))
            fragment.binding.phoneNumberEdit.filters = filterArray
            fragment.keyboardOpen = true
            return
        }
        fragment.keyboardOpen = false
        val filterArray = arrayOf(InputFilter.LengthFilter(9))
        fragment.binding.phoneNumberEdit.filters = filterArray
    }

    private fun onLoginTextChanged(s: Editable?) {
        val fragment = target as LoginFragment
        if (s == null) return
        // A leading zero allows one more digit in the phone number
        if (s.toString().startsWith("0")) {
            val filterArray = arrayOf(InputFilter.LengthFilter(10))
            (fragment.binding as SignupBindingBase).phoneNumberEdit.filters = filterArray
            fragment.isKeyboardOpen = true
            return
        }
        fragment.isKeyboardOpen = false
        val filterArray = arrayOf(InputFilter.LengthFilter(9))
        (fragment.binding as SignupBindingBase).phoneNumberEdit.filters = filterArray
    }

    private fun onHomeMenuTextChanged(s: Editable) {
        val fragment = target as HomeMenuFragment
        // Nothing happens here unless the cancel
        // button is visible.
        if (s.length > 0) {
            if (fragment.binding.cancelSearchButton.visibility == View.VISIBLE) {
                if (!fragment.appBarCollapsed) {
                    fragment.binding.appBarLayout.setExpanded(false, true)
                }
                fragment.setAppBarExpanded(false)
                fragment.binding.searchOverlay.visibility = View.VISIBLE
                if (fragment.menuPresenter.searchResults.size == 0) {
                    fragment.binding.searchResultsList.visibility = View.GONE
                    fragment.binding.noResultsView.visibility = View.VISIBLE
                }
                // Searching starts at three characters. One or two characters only open the search
                // layout.
                if (s.length > 2) {
                    fragment.menuPresenter.searchMenuItems(s.toString())
                }
                fragment.binding.searchContainer.bringToFront()
                fragment.binding.searchContainer.invalidate()
            }
            return
        }
        // Clearing the text closes the search
        if (fragment.binding.cancelSearchButton.visibility == View.VISIBLE) {
            // This is set before performClick so it is already true when the click handler runs.
            fragment.loading = true
            fragment.binding.cancelSearchButton.performClick()
        }
    }

    private fun onNewMenuTextChanged(s: Editable) {
        val fragment = target as NewMenuHomePageFragment
        if (s.length > 0) {
            if (fragment.binding.cancelSearchButton.visibility == View.VISIBLE) {
                fragment.binding.overlayFrame.visibility = View.VISIBLE
                if (fragment.menuPresenter.searchResults.size == 0) {
                    fragment.binding.searchResultsList.visibility = View.GONE
                    fragment.binding.noResultsView.visibility = View.VISIBLE
                }
                // Unlike the home menu, this searches from the first character.
                fragment.menuPresenter.searchMenuItems(s.toString())
            }
            return
        }
        // Clearing the text closes the search
        if (fragment.binding.cancelSearchButton.visibility == View.VISIBLE) {
            fragment.reloading = true
            fragment.binding.cancelSearchButton.performClick()
        }
    }

    /* Left out of the build (README): copies AppCompat's SearchView text watcher internals (mode 9), which no served version exposes.
    private fun onSearchViewTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val view = target as SearchView
        view.K0 = view.p.text
        val empty = TextUtils.isEmpty(view.K0)
        view.v(!empty)
        // w is shown only when I0 is true, B0 is false and the text is empty. In that case u is
        // hidden.
        var visibility = 8
        if (view.I0 && !view.B0 && empty) {
            view.u.visibility = 8
            visibility = 0
        }
        view.w.visibility = visibility
        view.r()
        view.u()
        // The listener fires only when s differs from J0. J0 is updated afterwards, so repeating
        // the same text does not fire it again.
        if (view.T != null && !TextUtils.equals(s, view.J0)) {
            view.T.onQueryTextChange(s.toString())
        }
        view.J0 = s.toString()
    }
    */

    private fun onVehicleTextChanged() {
        val dialog = target as AddElvetroVehicleDialog
        dialog.onInputChanged()
    }
}
