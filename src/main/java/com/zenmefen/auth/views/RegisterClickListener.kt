/*
 * Handles taps on the register screen, with the action chosen by the mode given at construction.
 * Mode 0 switches the password field between masked and plain text. Any other mode reads the form
 * fields and registers through the parent AuthFragment's presenter, behind a loading dialog.
 */
package com.zenmefen.auth.views

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.zenmefen.R
import com.ixravel.solosdk.api.models.objects.LoginOption
import app.util2.AppUtils

class RegisterClickListener(private val fragment: RegisterFragment, private val mode: Int): View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            // Toggles whether the password is shown
            0 -> {
                // isFirstLoad works as the visibility flag. True means the password is masked now,
                // so this tap unmasks it and sets the flag to false. The next tap takes the else
                // branch and masks it again.
                when {
                    fragment.isFirstLoad -> {
                        fragment.isFirstLoad = false
                        fragment.password.transformationMethod = HideReturnsTransformationMethod.getInstance()
                        fragment.ivHidePassword.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_hide_password))
                    }
                    
                    else -> {
                        fragment.isFirstLoad = true
                        fragment.ivHidePassword.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_show_password))
                        fragment.password.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                }
            }

            else -> {
                // The email is read only when the login option is EMAIL. Any other option sends an
                // empty string in its place.
                val email = when (fragment.loginOption) {
                    LoginOption.EMAIL -> {
                        fragment.emailAddress.text.toString()
                    }

                    else -> {
                        ""
                    }
                }

                // This fragment must sit inside an AuthFragment, because a missing or different
                // parent makes this cast throw.
                val parent = fragment.parentFragment as AuthFragment
                parent.showLoadingDialog()
                // Name, number and password are trimmed. The dial code is joined to the trimmed
                // number before digit localization.
                parent.authPresenter.register(
                    fragment.firstName.text.toString().trim(),
                    AppUtils.localizePhoneDigits(fragment.dialCode + fragment.phoneNumber.text.toString().trim()),
                    fragment.selectedCountryIndex,
                    email,
                    fragment.password.text.toString().trim()
                )
            }
        }
    }
}
