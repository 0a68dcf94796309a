package app.tracking.listeners

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.SearchView
import app.auth.ui.SignInViewFragment
import app.util2.AppUtils
import com.zenmefen.auth.views.ForgotPasswordDialogFragment
import com.zenmefen.auth.views.GuestActivity
import com.zenmefen.auth.views.GuestFragment
import com.zenmefen.auth.views.RegisterFragment
import com.zenmefen.auth.views.SignUpActivity
/* Left out of the build (README): import used only by the left-out kind 7 (AppCompat ListPopupWindow internals), which no served version exposes.
import popup.SearchPopupHolder
*/

// Handles item selection for several kinds of targets; [kind] picks how [target] is updated.
class ItemSelectedDispatcher(
    val target: Any?,
    val kind: Int
) : AdapterView.OnItemSelectedListener {

    private fun onSelectionStart(view: AdapterView<*>) {}
    private fun onSelectionEnd(view: AdapterView<*>) {}
    private fun onSelectionClear(view: AdapterView<*>) {}
    private fun onSelectionReset(view: AdapterView<*>) {}
    private fun onSelectionSkip(view: AdapterView<*>) {}
    private fun onSelectionPause(view: AdapterView<*>) {}
    private fun onSelectionResume(view: AdapterView<*>) {}
    private fun onSelectionCancel(view: AdapterView<*>) {}

    /**
     * Each kind casts target to its own type, so a mismatched target and kind throws
     * ClassCastException on the first selection.
     */
    override fun onItemSelected(optionalParams: AdapterView<*>?, view: View?, spinnerPosition: Int, id: Long) {
        when (kind) {
            /* Left out of the build (README): only ViewEventTracker.attachListeners (itself a copy, not built) constructs kind 0; it copies the Shipbook SDK's UI-event tracking (a spinner listener wrapped to record item selections), which no served version exposes.
            0 -> {
                // Kind 0 requires a non-null parent; a null target listener means only the
                // tracking event is recorded.
                ViewEventTracker.trackEvent("itemSelected", "", optionalParams!!)
                (target as AdapterView.OnItemSelectedListener?)?.onItemSelected(
                    optionalParams,
                    view,
                    spinnerPosition,
                    id
                )
            }
            */
            1 -> {
                val dialog = target as ForgotPasswordDialogFragment
                var dialCode = dialog.countries[spinnerPosition].dialCode
                dialog.dialCode = dialCode
                dialog.selectedPosition = spinnerPosition
            }
            2 -> {
                val actContext = target as GuestActivity
                var dialCode = actContext.countries[spinnerPosition].dialCode
                // The stored code always carries a leading plus before localizing, e.g. "966"
                // becomes AppUtils.localizeDigits("+966").
                actContext.dialCode = if (dialCode.contains("+")) AppUtils.localizeDigits(dialCode) else AppUtils.localizeDigits("+$dialCode")
                actContext.selectedCountryIndex = spinnerPosition
            }
            3 -> {
                val fragmentContext = target as GuestFragment
                // A position past the country list leaves dial code and selected index unchanged.
                if (spinnerPosition < fragmentContext.countries.size) {
                    var dialCode = fragmentContext.countries[spinnerPosition].dialCode
                    fragmentContext.dialCode = dialCode
                    fragmentContext.selectedCountryIndex = spinnerPosition
                }
            }
            4 -> {
                val fragmentContext = target as RegisterFragment
                fragmentContext.dialCode = fragmentContext.countries[spinnerPosition].dialCode
                fragmentContext.selectedCountryIndex = spinnerPosition
            }
            5 -> {
                val fragmentContext = target as SignInViewFragment
                fragmentContext.dialCode = fragmentContext.countries[spinnerPosition].dialCode
                fragmentContext.selectedCountryIndex = spinnerPosition
            }
            6 -> {
                val actContext = target as SignUpActivity
                actContext.dialCode = actContext.allowedCountries[spinnerPosition].dialCode
                actContext.selectedPrefixPosition = spinnerPosition
            }
            /* Left out of the build (README): no project code constructs ItemSelectedDispatcher with kind 7 or another unlisted kind; they copy AppCompat's ListPopupWindow drop-down and SearchView suggestion listeners (package-private onItemSelected), which no served version exposes.
            7 -> {
                // A position of -1 leaves the popup untouched.
                if (spinnerPosition != -1) {
                    val holder = target as SearchPopupHolder
                    holder.popup?.setListSelectionHidden(false)
                }
            }
            else -> {
                val searchView = target as SearchView
                searchView.onItemSelected(spinnerPosition)
            }
            */
        }
    }

    /**
     * Only kind 0 forwards the cleared selection; other kinds keep their last stored values.
     */
    override fun onNothingSelected(appContext: AdapterView<*>?) {
        when (kind) {
            /* Left out of the build (README): only ViewEventTracker.attachListeners (itself a copy, not built) constructs kind 0; it copies the Shipbook SDK's UI-event tracking (a spinner listener wrapped to record item selections), which no served version exposes.
            0 -> {
                (target as AdapterView.OnItemSelectedListener?)?.onNothingSelected(appContext)
            }
            */
            else -> {}
        }
    }
}
