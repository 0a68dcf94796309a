/*
 * Receives the auth fragment's activity results, with callbackType choosing the handler: 0 treats
 * the result as a Google sign-in and any other value as an SMS retriever message. A successful
 * sign-in shows the loading dialog and hands the ID token and email to the presenter, while a null
 * account or an ApiException shows the translated google_error toast. Either branch does nothing
 * when the result carries no intent.
 */
package app.auth.ui

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.zenmefen.auth.views.AuthFragment
import com.zenmefen.utils.helper.SessionStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import java.util.regex.Pattern

class AuthFragmentResultCallback(private val fragment: AuthFragment, private val callbackType: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (callbackType) {
            0 -> {
                // Google sign-in result
                val data = result.data
                if (data != null) {
                    val task = com.google.android.gms.auth.api.signin.GoogleSignIn.getSignedInAccountFromIntent(data)
                    try {
                        // getResult throws ApiException when sign-in failed or was cancelled,
                        // which routes to the catch below.
                        val account: GoogleSignInAccount? = task.getResult(ApiException::class.java)
                        if (account != null) {
                            fragment.showLoadingDialog()
                            fragment.authPresenter.loginWithGoogle(account.idToken, account.email)
                        } else {
                            fragment.showToast2(SessionStore.getInstance().translate("google_error"))
                        }
                    } catch (e: ApiException) {
                        e.printStackTrace()
                        fragment.showToast2(SessionStore.getInstance().translate("google_error"))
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
                            // With otpLength 6 the pattern is \b\d{6}\b: in "Code 123456 ref
                            // 654321" both runs match and the loop keeps 654321, while a
                            // seven-digit run matches nothing.
                            val matcher = Pattern.compile(String.format("\\b\\d{%s}\\b", otpLength)).matcher(stringExtra)
                            var str = ""
                            while (matcher.find()) {
                                str = matcher.group(0)
                            }
                            // With no match str stays empty and is still passed on; a null dialog
                            // skips the fill.
                            fragment.verifyCodeDialog?.fillOtpCode(str)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
