package app.auth.ui

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.zenmefen.auth.views.AuthFragment
import com.zenmefen.utils.helper.SessionStore
import g.a_2
import g.b_2
import java.util.regex.Pattern

/**
 * callbackType 0 handles the Google sign-in result. Any other value handles the SMS retriever
 * result.
 */
class AuthFragmentResultCallback(private val fragment: AuthFragment, private val callbackType: Int) : b_2<a_2> {

    override fun a(result: a_2?) {
        when (callbackType) {
            0 -> {
                // Google sign-in result
                val data = result!!.b
                if (data != null) {
                    val task = com.bumptech.glide.c_2.r(data)
                    try {
                        val account: GoogleSignInAccount? = task.l(ApiException::class.java)
                        if (account != null) {
                            fragment.showLoadingDialog()
                            fragment.authPresenter.loginWithGoogle(account.d, account.c)
                        } else {
                            fragment.showToast2(SessionStore.getInstance().getTranslations("google_error"))
                        }
                    } catch (e: ApiException) {
                        e.printStackTrace()
                        fragment.showToast2(SessionStore.getInstance().getTranslations("google_error"))
                    }
                }
            }
            else -> {
                // SMS retriever result: the last number of OTP length in the message is the code
                val data = result?.b
                if (data != null) {
                    try {
                        val stringExtra = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                        if (stringExtra != null) {
                            val otpLength = SessionStore.getInstance().getConcept().otpLength.toString()
                            // Matches whole digit runs of exactly otpLength digits. With otpLength
                            // 6, "Code 123456 ref 9876543" yields only 123456, because \b rejects
                            // part of a longer run.
                            val matcher = Pattern.compile(String.format("\\b\\d{%s}\\b", otpLength)).matcher(stringExtra)
                            var str = ""
                            // The last match wins. With no match, an empty string is passed to the
                            // dialog.
                            while (matcher.find()) {
                                str = matcher.group(0)
                            }
                            // Skipped when no verification dialog is open.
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
