package app.dispatch

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import app.callbacks.PresenterCallback
import com.zenmefen.payment.CheckoutPresenter
import app.cart.CartPresenter
import views.ViewUtils as ViewExtensions
import app.ui.binding.LoyaltyBinding
import menu.databinding.MenuScreenBinding as MenuBinding
import app.api.SoloApi as ApiClient
import bindings.EditProfileBinding as ProfileBinding
import app.solo.SoloSession as SessionManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.facebook.login.LoginManager
/* Left out of the build (README): import of an unreached case left out below.
import app.support.DeferredUpdate
*/
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.zenmefen.account.views.AccountDialogFragment
import com.zenmefen.account.views.EditProfileActivity
import com.zenmefen.auth.views.AuthActivity
/* Left out of the build (README): import of an unreached case left out below.
import com.zenmefen.country.CountriesFragment
*/
import com.zenmefen.history.views.OrderFragment
import com.zenmefen.menu.view.MenuFragment
import com.zenmefen.payment.views.OrderDialogFragment
import com.zenmefen.subscription.premade.views.SetDialogFragment
import app.config2.AppConfig
import com.zenmefen.R
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody

/**
 * Runs one of several deferred actions on [target], selected by [key].
 */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val key: Int) : Runnable {

    /**
     * The key comes first here, and extra is not stored.
     */
    constructor(key: Int, extra: Any?, target: Any?) : this(target, key)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each key expects a target of one specific type; a mismatched target throws
        // ClassCastException.
        when (key) {
            4 -> {
                ViewExtensions.hide((target as ProfileBinding).notEditableLabel)
            }

            5 -> {
                val dialogFragment: DialogFragment = target as OrderDialogFragment
                // The dialog is dismissed only while it exists and is showing.
                if (dialogFragment.dialog != null && dialogFragment.dialog!!.isShowing) {
                    dialogFragment.dismiss()
                }
            }

            6 -> {
                (target as AccountDialogFragment).dismiss()
            }

            7 -> {
                val activity = target as EditProfileActivity
                // Provider sign-out comes before local storage, session and user are cleared.
                // AuthActivity is then started with "from_delete" and this activity finishes, so
                // back navigation does not return to it.
                LoginManager.getInstance().logOut()
                val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                builder.requestIdToken(activity.getString(R.string.google_sign_in_client_id))
                builder.requestEmail()
                GoogleSignIn.getClient(activity, builder.build()).signOut()
                SessionStore.getInstance().clearCart()
                SessionManager.getInstance()?.clearToken()
                SessionStore2.getInstance().setCustomer(null)
                val intent = Intent(activity, AuthActivity::class.java)
                intent.putExtra("from_delete", true)
                activity.startActivity(intent)
                activity.finish()
            }

            8 -> {
                val binding = (target as OrderFragment).binding
                binding.loadingView.visibility = View.GONE
            }

            15 -> {
                val binding = target as LoyaltyBinding
                ViewExtensions.hide(binding.cvEmptyState)
                ViewExtensions.hide(binding.cvShimmerLoyalty)
                ViewExtensions.show(binding.cvLoyaltyDetails)
            }

/* Left out of the build (README): unreached case; its names (app.support.DeferredUpdate) match no project or served class.
            19 -> DeferredUpdate.execute(target as DeferredUpdate)
*/

            21 -> {
                // The cart's presenter comes here too (CartPresenter.loadLoyalty -> CallbackAdapter 3); each view goes on
                // or shows the error its own way, as in PresenterCallback 17.
                val presenter = target!!
                // A saved address id takes priority. Otherwise an address is created from the
                // stored delivery fields, and an error is shown when neither is stored.
                if (SessionStore.getInstance().getOrderAddress() != null) {
                    if (presenter is CartPresenter) presenter.view.proceedWithAddress()
                    else (presenter as CheckoutPresenter).view.proceedWithAddress()
                } else if (SessionStore.getInstance().getOrderDeliveryAddress() != null) {
                    val body = CreateCustomerAddressBody(
                        "",
                        SessionStore.getInstance().preferences.getString("OrderDeliveryLabel", null),
                        "", "", "", "", "",
                        SessionStore.getInstance().getOrderDeliveryAddress(),
                        java.lang.Double.valueOf(SessionStore.getInstance().preferences.getString("OrderDeliveryLatitude", null)),
                        java.lang.Double.valueOf(SessionStore.getInstance().preferences.getString("OrderDeliveryLongitude", null)),
                        SessionStore.getInstance().preferences.getString("OrderDeliveryTelephone", null),
                        SessionStore.getInstance().preferences.getString("OrderDeliveryInstructions", null),
                        ""
                    )
                    ApiClient.getInstance().createAddress(body, SessionStore2.getInstance().userId, PresenterCallback(presenter, 17))
                } else {
                    val message = SessionStore.getInstance().getTranslation("an_error_occurred")
                    if (presenter is CartPresenter) presenter.view.showError(message)
                    else (presenter as CheckoutPresenter).view.showErrorMessage(message)
                }
            }

            23 -> {
                (target as SetDialogFragment).dismiss()
            }

            24 -> {
                val menuFragment = target as MenuFragment
                val binding = menuFragment.binding as MenuBinding
                binding.appBarLayout.setExpanded(true, false)
                binding.rvMenuCategoriesItems.isNestedScrollingEnabled = true
                ViewExtensions.hide(binding.searchEmptyStateView)
                val footer = binding.layoutFooter
                // The footer is hidden while the stored cart is empty, as MenuFragment.updateCartFooter does. The app bar and list
                // scrolling are always restored.
                if (SessionStore.getInstance().getCartQuantity() <= 0) {
                    ViewExtensions.hide(footer)
                } else {
                    ViewExtensions.show(footer)
                }
            }

/* Left out of the build (README): unreached case; its names (com.zenmefen.country.CountriesFragment) match no project or served class.
            else -> CountriesFragment.refreshCountries(target as CountriesFragment)
*/
        }
    }
}
