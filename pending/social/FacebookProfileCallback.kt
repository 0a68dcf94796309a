package social

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.zenmefen.auth.views.AuthFragment
import com.zenmefen.auth.views.GuestActivity
import com.zenmefen.utils.helper.SessionStore
import org.json.JSONException
import org.json.JSONObject

/**
 * The answer of a Facebook "me" request: the profile's e-mail signs the user in with Facebook; a
 * profile without one (or an unreadable one) shows the Facebook error. Kind 5 is AuthFragment's
 * request (its AuthPresenter signs in), kind 4 GuestActivity's (its DispatchingCallback presenter).
 */
class FacebookProfileCallback(
    @JvmField val kind: Int,
    @JvmField val owner: Any,
    @JvmField val facebookUserId: String?
) : GraphRequest.GraphJSONObjectCallback {

    /** GuestActivity's form: the user id first, then the kind. */
    constructor(facebookUserId: String?, kind: Int, activity: GuestActivity) : this(kind, activity, facebookUserId)

    override fun onCompleted(jsonObject: JSONObject?, response: GraphResponse?) {
        if (jsonObject != null && jsonObject.has("email")) {
            try {
                val email = jsonObject.getString("email")
                when (kind) {
                    4 -> {
                        val activity = owner as GuestActivity
                        activity.showLoadingDialog()
                        activity.presenter.signInWithFacebook(email, facebookUserId)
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
        when (kind) {
            4 -> (owner as GuestActivity).showErrorMessage(message)
            else -> (owner as AuthFragment).showError(message)
        }
    }
}
