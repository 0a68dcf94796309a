package social

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.zenmefen.auth.views.AuthFragment
import com.zenmefen.auth.views.GuestActivity
import com.zenmefen.auth.views.SignUpActivity
import com.zenmefen.base.BaseActivity
import com.zenmefen.utils.helper.SessionStore
import org.json.JSONException
import org.json.JSONObject

/**
 * The answer of a Facebook "me" request: the profile's e-mail signs the user in with Facebook; a
 * profile without one (or an unreadable one) shows the Facebook error. The owner is the screen that
 * asked: AuthFragment (kind 5; its AuthPresenter signs in), GuestActivity (kind 4) or SignUpActivity
 * (kind 5), whose DispatchingCallback presenter signs in.
 */
class FacebookProfileCallback(
    @JvmField val kind: Int,
    @JvmField val owner: Any,
    @JvmField val facebookUserId: String?
) : GraphRequest.GraphJSONObjectCallback {

    /** The activities' form: the user id first, then the kind. */
    constructor(facebookUserId: String?, kind: Int, activity: BaseActivity) : this(kind, activity, facebookUserId)

    override fun onCompleted(jsonObject: JSONObject?, response: GraphResponse?) {
        if (jsonObject != null && jsonObject.has("email")) {
            try {
                val email = jsonObject.getString("email")
                when (owner) {
                    is GuestActivity -> {
                        owner.showLoadingDialog()
                        owner.presenter.signInWithFacebook(email, facebookUserId)
                    }
                    is SignUpActivity -> {
                        owner.showLoadingDialog()
                        owner.presenter.signInWithFacebook(email, facebookUserId)
                    }
                    else -> {
                        val fragment = owner as AuthFragment
                        fragment.showLoadingDialog()
                        fragment.authPresenter.loginWithFacebook(email, facebookUserId)
                    }
                }
                return
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        val message = SessionStore.getInstance().translate("facebook_error")
        when (owner) {
            is GuestActivity -> owner.showErrorMessage(message)
            is SignUpActivity -> owner.showError(message)
            else -> (owner as AuthFragment).showError(message)
        }
    }
}
