package social

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.zenmefen.auth.views.AuthFragment
import com.zenmefen.utils.helper.SessionStore
import org.json.JSONException
import org.json.JSONObject

/**
 * The answer of AuthFragment's Facebook "me" request (kind 5): the profile's e-mail signs the user
 * in with Facebook; a profile without one (or an unreadable one) shows the Facebook error.
 */
class FacebookProfileCallback(
    @JvmField val kind: Int,
    @JvmField val fragment: AuthFragment,
    @JvmField val facebookUserId: String?
) : GraphRequest.GraphJSONObjectCallback {

    override fun onCompleted(jsonObject: JSONObject?, response: GraphResponse?) {
        if (jsonObject != null && jsonObject.has("email")) {
            try {
                fragment.showLoadingDialog()
                fragment.authPresenter.loginWithFacebook(jsonObject.getString("email"), facebookUserId)
                return
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        fragment.showError(SessionStore.getInstance().translate("facebook_error"))
    }
}
