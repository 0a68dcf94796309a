/*
 * Routes a click on the sign-up screen to one of five behaviours picked by the integer action
 * fixed at construction: going back, opening the guest menu with the screen's current order and
 * favourite state, starting a Facebook login, launching the activity's own sign-in client, or, for
 * any other value, opening the authentication screen. The listener keeps no state beyond its two
 * constructor values, and every branch works through the held SignUpActivity.
 */
package app.auth.ui

import android.content.Intent
import android.view.View
import com.facebook.FacebookSdk
import com.facebook.internal.Validate
import com.facebook.login.LoginManager
import com.zenmefen.auth.views.AuthActivity
import com.zenmefen.auth.views.GuestActivity
import com.zenmefen.auth.views.SignUpActivity
import com.zenmefen.utils.helper.AppHelper

/**
 * Actions 0 to 3 match the companion constants, and any other value falls through to the
 * authentication screen.
 */
class SignUpClickListener(
    val activity: SignUpActivity,
    val action: Int
) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            ACTION_BACK -> {
                activity.onBackPressed()
            }

            ACTION_GO_TO_MENU -> {
                val intent = Intent(activity, GuestActivity::class.java)
                // Five extras copy this screen's order history, cart, order type and favourites
                // onto the intent, so the guest menu starts with the same state.
                intent.putExtra("order_history", activity.orderHistory)
                intent.putExtra("cart", activity.cart)
                intent.putExtra("order_type", activity.orderType)
                intent.putExtra("favorite_home", activity.favoriteHome)
                intent.putExtra("favorite_menu_item", activity.favoriteMenuItem)
                activity.startActivity(intent)
            }

            ACTION_FACEBOOK_SIGN_UP -> {
                // Logging out first clears any current Facebook session, so the login below starts
                // a new one.
                LoginManager.getInstance().logOut()
                activity.showLoadingDialog()
                // Application id string resource, validated and stored before logging in
                val applicationId = activity.getString(2132017517)
                // This throws if the resource is null or empty, before the SDK is given an
                // application id.
                Validate.notNullOrEmpty(applicationId, "applicationId")
                FacebookSdk.setApplicationId(applicationId)
                val permission = listOf("public_profile", "email")
                LoginManager.getInstance().logInWithReadPermissions(activity, permission)
            }

            ACTION_CLIENT_SIGN_UP -> {
                // The client is signed out before its sign-in intent is launched, and the result
                // returns to the activity with request code 1.
                activity.googleSignInClient.signOut()
                activity.showLoadingDialog()
                activity.startActivityForResult(activity.googleSignInClient.getSignInIntent(), 1)
            }

            else -> {
                // The slide animations replace the default transition into the authentication
                // screen.
                activity.startActivity(Intent(activity, AuthActivity::class.java))
                activity.overridePendingTransition(
                    AppHelper.getSlideInAnim(),
                    AppHelper.getSlideOutAnim()
                )
            }
        }
    }

    companion object {
        private const val ACTION_BACK = 0
        private const val ACTION_GO_TO_MENU = 1
        private const val ACTION_FACEBOOK_SIGN_UP = 2
        private const val ACTION_CLIENT_SIGN_UP = 3
    }
}
