/*
 * Handles the guest fragment's activity results, with callbackType 0 meaning a Google sign-in
 * result and any other value an SMS retriever message. Sign-in hands the ID token and email to the
 * presenter, showing the loading dialog on the hosting activity, while a null account or an
 * ApiException ends in a translated google_error message instead. The SMS branch pulls the last
 * standalone digit run of the configured OTP length and fills it into the verification dialog. A
 * result without an intent is ignored.
 */
package app.auth.ui

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.zenmefen.auth.views.GuestFragment
import com.zenmefen.base.BaseActivity
import com.zenmefen.utils.helper.SessionStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import java.util.regex.Pattern

class GuestActivityResultCallback(private val fragment: GuestFragment, private val callbackType: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (callbackType) {
            0 -> {
                // Google sign-in result
                val data = result.data
                if (data != null) {
                    val task = com.google.android.gms.auth.api.signin.GoogleSignIn.getSignedInAccountFromIntent(data)
                    try {
                        val account: GoogleSignInAccount? = task.getResult(ApiException::class.java)
                        if (account != null) {
                            val activity = fragment.activity
                            // When the fragment is detached no dialog is shown, yet the presenter
                            // is still asked to log in.
                            if (activity != null) {
                                (activity as BaseActivity).showLoadingDialog()
                            }
                            fragment.authPresenter.loginWithGoogle(account.idToken, account.email)
                        } else {
                            fragment.showMessage(SessionStore.getInstance().translate("google_error"))
                        }
                    } catch (e: ApiException) {
                        e.printStackTrace()
                        fragment.showMessage(SessionStore.getInstance().translate("google_error"))
                    }
                }
            }
            else -> {
                // SMS retriever result: the last number of OTP length in the message is the code
                val data = result.data
                if (data != null) {
                    try {
                        val stringExtra = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                        if (stringExtra != null) {
                            val otpLength = SessionStore.getInstance().getConcept().otpLength.toString()
                            // The \b on both sides rejects digits inside a longer run, so for
                            // length 4 "12345" yields nothing while "pin 4821" yields 4821.
                            val matcher = Pattern.compile(String.format("\\b\\d{%s}\\b", otpLength)).matcher(stringExtra)
                            var str = ""
                            while (matcher.find()) {
                                str = matcher.group(0)
                            }
                            fragment.verifyCodeDialog?.fillOtpCode(str)
                        }
                    } catch (e: Exception) {
                        // Any failure while reading or matching the message is only logged, and
                        // the dialog is left untouched.
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
