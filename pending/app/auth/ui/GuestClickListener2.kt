/*
 * Handles the guest screen's button clicks, with the action code fixed at construction picking the
 * behaviour: 0 navigates up, 1 shows the loading dialog and sends the typed sign-up fields to the
 * presenter for validation, and any other value starts Google sign-in through the fragment's
 * client and launcher.
 */
package app.auth.ui

import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.util2.AppUtils
import com.zenmefen.auth.views.GuestFragment
import com.zenmefen.base.BaseActivity
import com.zenmefen.utils.helper.SessionStore

class GuestClickListener2(private val fragment: GuestFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> NavHostFragment.findNavController(fragment).navigateUp()
            1 -> {
                val activity = fragment.activity
                if (activity != null) {
                    (activity as BaseActivity).showLoadingDialog()
                }
                val presenter = fragment.authPresenter
                // The predicate drops leading and trailing characters up to the space code, so
                // ASCII control characters are removed but non-breaking spaces stay.
                val email = (fragment.binding.emailEdit as EditText).text.toString().trim { it <= ' ' }
                val dialCode = fragment.dialCode
                val phone = (fragment.binding.phoneEdit as EditText).text.toString().trim { it <= ' ' }
                // Dial code and phone are joined before localizing, e.g. "+44" and "7700900"
                // become "+447700900".
                presenter.validateSignUp(fragment.selectedCountryIndex, email, AppUtils.localizePhoneDigits(dialCode + phone))
            }
            else -> {
                val googleSignInClient = fragment.googleSignInClient
                val signInLauncher = fragment.signInLauncher
                if (googleSignInClient != null && signInLauncher != null) {
                    googleSignInClient.signOut()
                    val activity = fragment.activity
                    if (activity != null) {
                        (activity as BaseActivity).showLoadingDialog()
                    }
                    signInLauncher.launch(googleSignInClient.signInIntent)
                } else {
                    // If either the client or the launcher is null, only this toast appears and no
                    // loading dialog is shown.
                    fragment.showToast3(SessionStore.getInstance().getTranslations("google_error"))
                }
            }
        }
    }
}
