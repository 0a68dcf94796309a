/*
 * Handles dialog button clicks by running one of several actions, chosen by an integer kind. Each
 * kind casts the target to the one type it expects: a payment screen, a promotion fragment, a base
 * activity, a browser, an address action, a menu item or CMS page, or an order-type fragment. Some
 * actions dismiss the dialog first, while the back-press kinds leave it open. The clicked button
 * index is never read, so the same action runs for whichever button this listener is attached to.
 */
package payment.ui

import android.content.DialogInterface
import android.content.Intent
import com.zenmefen.utils.helper.SessionStore2
import app.solo.RequestHeaders
import app.api2.CustomerService
import app.home.HomeMenuFragment
/* Left out of the build (README): unreached case; its names (app.util3.ActivityHolder; kind 7 below) match no project or served class.
import app.util3.ActivityHolder
*/
import callbacks.DeleteAddressCallback
import com.zenmefen.account.LocationView
import com.zenmefen.account.LocationViewHolder
import com.zenmefen.base.BaseActivity
import com.zenmefen.browser.BrowserActivity
import com.zenmefen.cart.views.CartFragment
import com.zenmefen.cmspage.CmsPageActivity
import com.zenmefen.favorites.FavoritesFragment
import com.zenmefen.home.views.HomeFragment
import com.zenmefen.main.MainActivity
import com.zenmefen.main.NavigationActivity
import com.zenmefen.menu.view.MenuFragment
import com.zenmefen.menu.views.MenuItemActivity
import com.zenmefen.newmenu.views.NewMenuHomePageFragment
import com.zenmefen.order.views.ordertype.OrderTypeNewFragment
import com.zenmefen.payment.views.PaymentActivity
import com.zenmefen.promotions.views.PromotionFragment
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Address
import app.logout.ActionClickListener
import app.api.SoloApi

/**
 * The target must match what the kind expects; a mismatch throws ClassCastException when the
 * button is clicked. Any kind outside 0–6 falls through to the order-type retry.
 */
class ConfirmDialogClickListener(private val target: Any, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i1: Int) {
        when (kind) {
            0 -> {
                di.dismiss()
                (target as PaymentActivity).selectCashPayment()
            }

            1 -> {
                // The coupon code, name and menu item are cleared, along with any queued coupon,
                // before the fragment is dismissed with "avail". Whatever reacts to that result
                // therefore already sees no coupon.
                SessionStore.getInstance().couponCode = null
                SessionStore.getInstance().couponName = null
                SessionStore.getInstance().couponMenuItem = null
                SessionStore.getInstance().clearCouponToAdd()
                di.dismiss()
                (target as PromotionFragment).dismissWithResult("avail")
            }

            2 -> {
                // This cast happens before the dismiss, so a wrong target throws with the dialog
                // still open.
                val activity = target as BaseActivity
                di.dismiss()
                // The screen to refresh is chosen from the static current activity, not from the
                // target.
                val ca = BaseActivity.currentActivity
                if (ca is NavigationActivity) {
                    val cf = ca.supportFragmentManager.primaryNavigationFragment

                    val cfm = cf?.childFragmentManager

                    val fragments = if (cf != null) {
                        cfm?.fragments
                    } else {
                        null
                    }
                    val fragment = if (cf != null && cfm != null && fragments != null) {
                        fragments.first()
                    } else {
                        null
                    }
                    if (fragment != null) {
                        // Under NavigationActivity, only a CartFragment is refreshed; any other
                        // first child is left alone.
                        val cartFragment = fragment as? CartFragment
                        cartFragment?.loadCart()
                    }
                } else if (ca is MainActivity) {
                    val lf = ca.supportFragmentManager.primaryNavigationFragment

                    val lfm = lf?.childFragmentManager

                    val fragments = if (lf != null) {
                        lfm?.fragments
                    } else {
                        null
                    }
                    val fragment = if (lf != null && lfm != null && fragments != null) {
                        fragments.first()
                    } else {
                        null
                    }
                    // The same first child is tested against each fragment type in turn. Only the
                    // matching blocks act, so a CartFragment just reloads its cart and a
                    // HomeFragment only starts the activity's privacy coroutine.
                    if (fragment != null) {
                        val homeMenuFragment = fragment as? HomeMenuFragment
                        if (homeMenuFragment != null) {
                            homeMenuFragment.refreshMenuItems()
                            homeMenuFragment.updateCartBadge()
                        }
                    }
                    if (fragment != null) {
                        val newMenuHomePageFragment = fragment as? NewMenuHomePageFragment
                        if (newMenuHomePageFragment != null) {
                            newMenuHomePageFragment.refreshMenuItems()
                            newMenuHomePageFragment.updateCartTotal()
                        }
                    }
                    if (fragment != null) {
                        if (fragment is HomeFragment) {
                            ca.launchPrivacyCoroutine()
                        }
                    }
                    if (fragment != null) {
                        val menuFragment = fragment as? MenuFragment
                        if (menuFragment != null) {
                            menuFragment.updateCartFooter()
                        }
                    }
                    if (fragment != null) {
                        val cartFragment = fragment as? CartFragment
                        cartFragment?.loadCart()
                    }
                    if (fragment != null) {
                        val favoritesFragment = fragment as? FavoritesFragment
                        favoritesFragment?.let { it.observeProducts() }
                    }
                } else {
                    // When neither navigation host is current, MainActivity is restarted with the
                    // "home" and "menu" extras and CLEAR_TOP. finishAffinity then closes the
                    // caller together with the activities below it in its task that share its
                    // affinity.
                    val tenantIntent = Intent(activity, MainActivity::class.java)
                    tenantIntent.putExtra("home", true)
                    tenantIntent.putExtra("menu", true)
                    tenantIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activity.startActivity(tenantIntent)
                    activity.finishAffinity()
                }
            }

            // Kinds 3, 5 and 6 only forward to onBackPressed and do not dismiss the dialog.
            3 -> (target as BrowserActivity).onBackPressed()
            4 -> {
                di.dismiss()
                // The listener carries the LocationViewHolder as its payload and the Address to
                // delete as its target.
                val listener = target as ActionClickListener

                // delete address
                val addressHolder = listener.payload as LocationViewHolder
                (addressHolder.itemView.context as BaseActivity).showLoadingDialog()
                val presenter = addressHolder.presenter
                val addressToDelete = listener.target as Address
                var selectedAddress: Address? = null
                var isActiveAddress = false
                var position = -1
                // check if address is in active addresses
                for (address in presenter.addresses as ArrayList<Address>) {
                    if (address.id.equals(addressToDelete.id, ignoreCase = true)) {
                        selectedAddress = address
                        isActiveAddress = true
                        position =
                            presenter.addresses.indexOf(address)
                        break
                    }
                }

                // if not matched then walk through addresses
                if (selectedAddress == null) {
                    // If there is no active match, presenter.countries is searched.
                    // isActiveAddress stays false, so position refers to this second list.
                    for (address in presenter.countries as ArrayList<Address>) {
                        if (address.id.equals(addressToDelete.id, ignoreCase = true)) {
                            selectedAddress = address
                            position =
                                presenter.countries.indexOf(address)
                            break
                        }
                    }
                }

                // The delete request uses the stored user id and the matched address's id. The
                // callback receives the list flag and index, for example (presenter, true, 2) for
                // the third active address.
                if (selectedAddress != null) {
                    val service = SoloApi.createAddressService()
                    val id = SessionStore2.getInstance().userId
                    service.enqueue(
                        (service.service as CustomerService).deleteCustomerAddress(
                            RequestHeaders.instance.buildJsonHeaders(), id, selectedAddress.id
                        ), DeleteAddressCallback(presenter, isActiveAddress, position)
                    )
                } else {
                    (presenter.view as LocationView).showSubtitle(
                        SessionStore.getInstance().translate("deleting_address_error")
                    )
                }
            }

            5 -> (target as MenuItemActivity).onBackPressed()
            6 -> (target as CmsPageActivity).onBackPressed()
/* Left out of the build (README): unreached case; its names (app.util3.ActivityHolder (buildContentView, dialog, renderState, currentState)) match no project or served class.
            7 -> {
                // Rebuilds the dialog content and re-renders the current state into it. Throws if
                // dialog is null.
                val holder = target as ActivityHolder
                val view = holder.buildContentView(false)
                holder.dialog!!.setContentView(view)
                holder.renderState(holder.currentState)
            }
*/

            else -> (target as OrderTypeNewFragment).orderPresenter.retry()
        }
    }
}
