/*
 * Handles clicks on the sign-in screen, with the constructor's action choosing the behaviour: 0
 * toggles password masking and any other value submits a login. The fragment's pendingFocus flag
 * holds the masking state between clicks. Login reads its inputs from the binding and the
 * fragment, then hands them to the listener's presenter.
 */
package app.auth.ui

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import app.util2.AppUtils
import com.zenmefen.auth.views.AuthFragment
import com.ixravel.solosdk.api.models.objects.LoginOption
import ui.binding.ScrollScreenBinding

class LoginClickListener(val fragment: SignInViewFragment, val binding: ScrollScreenBinding, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (action == 0){
            // Toggles the password field between visible and hidden
            if (fragment.pendingFocus){
                // A true flag means the field is masked, so this click unmasks it and clears the
                // flag for the next click to mask again.
                fragment.pendingFocus = false
                binding.emailInput.apply {
                    transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
                binding.imageView.apply {
                    setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), 2131231622))
                }
            }else{
                fragment.pendingFocus = true
                binding.imageView.apply {
                    setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), 2131231623))
                }
                binding.emailInput.apply {
                    transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }

        }else{
            if (fragment.loginOption == LoginOption.MOBILE_NUMBER){
                // With a null listener the click does nothing.
                fragment.listener?.let {
                     // Only the dial code gets a leading "+" if it lacks one, then passes through
                     // localizeDigits; the typed number is appended and the whole string goes
                     // through localizePhoneDigits. For example, "44" and "7700" give
                     // localizePhoneDigits(localizeDigits("+44") + "7700").
                     val phoneNumber = AppUtils.localizePhoneDigits(AppUtils.localizeDigits(if (fragment.dialCode.startsWith("+"))
                         fragment.dialCode
                    else "+${fragment.dialCode}") + binding.quantityInput.text.toString())
                    // Strips leading and trailing characters up to and including space.
                    val password = binding.emailInput.getText().toString().trim { c -> c <= ' ' }
                    val selectedCountryIndex = fragment.selectedCountryIndex
                    // The cast throws ClassCastException if the listener is not an AuthFragment.
                    val authFragment = it as AuthFragment
                    authFragment.showLoadingDialog()
                    authFragment.authPresenter.login(selectedCountryIndex, phoneNumber, password)
                }

            }else{
                    fragment.listener?.let {
                        val username = binding.noteInput.getText().toString().trim { c -> c <= ' ' }
                        val password = binding.emailInput.getText().toString().trim { c -> c <= ' ' }
                        val authFragment = it as AuthFragment
                        authFragment.showLoadingDialog()
                        // -1 stands in for the country index, which username login does not use.
                        authFragment.authPresenter.login(-1, username, password)
                    }

            }
        }
    }
}
