/*
 * Handles clicks on the sign-in screen, with kind choosing the action. It can go back, open the
 * guest, sign-up or password-reset screen, or start Facebook or Google sign-in.
 */
package app.auth.ui

import android.content.Intent
import android.view.View
import com.zenmefen.R
import com.zenmefen.auth.views.ForgotPasswordActivity
import com.zenmefen.auth.views.GuestActivity
import com.zenmefen.auth.views.SignInActivity
import com.zenmefen.auth.views.SignUpActivity
import com.facebook.FacebookSdk
import com.facebook.internal.Validate
import com.facebook.login.LoginManager

class SignInClickListener(val activity: SignInActivity,
      val kind: Int) : View.OnClickListener {
  override fun onClick(p1: View?) {
    when(kind) {
      0 -> activity.onBackPressed()
      1 -> {
        val guestIntent:Intent = Intent(activity,GuestActivity::class.java)
        // These five origin flags are copied from the activity under the same keys that the
        // sign-up branch uses.
        guestIntent.putExtra("order_history",activity.fromOrderHistory)
        guestIntent.putExtra("cart",activity.fromCart)
        guestIntent.putExtra("order_type",activity.fromOrderType)
        guestIntent.putExtra("favorite_home",activity.fromFavoriteHome)
        guestIntent.putExtra("favorite_menu_item",activity.fromFavoriteMenuItem)
        activity.startActivity(guestIntent)
      }
      2 -> {
        // Any earlier Facebook session is logged out first. The app id is then checked as
        // non-empty and set on the SDK before logIn asks for public_profile and email.
        LoginManager.getInstance().logOut();
        activity.showLoadingDialog();
        val appId:String = activity.getString(R.string.facebook_app_id);
        Validate.notNullOrEmpty(appId,"applicationId");
        FacebookSdk.setApplicationId(appId);
        val list:List<String> = listOf("public_profile","email");
        LoginManager.getInstance().logIn(activity,list);
      }
      3 -> {
        // googleAuthClient must already be set, or the !! throws. Signing out first clears the
        // previously chosen account.
        activity.googleAuthClient!!.signOut();
        activity.showLoadingDialog();
        // The sign-in result comes back to the activity's onActivityResult with request code 1.
        activity.startActivityForResult(activity.googleAuthClient!!.signInIntent, 1)
      }
      4 -> {
        val loginIntent:Intent = Intent(activity,SignUpActivity::class.java)
        loginIntent.putExtra("order_history",activity.fromOrderHistory)
        loginIntent.putExtra("cart",activity.fromCart)
        loginIntent.putExtra("order_type",activity.fromOrderType)
        loginIntent.putExtra("favorite_home",activity.fromFavoriteHome)
        loginIntent.putExtra("favorite_menu_item",activity.fromFavoriteMenuItem)
        activity.startActivity(loginIntent)
      }
      else -> activity.startActivity(Intent(activity,ForgotPasswordActivity::class.java))
    }
  }
}
