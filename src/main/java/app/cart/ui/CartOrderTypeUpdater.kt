/*
 * Refreshes the cart screen from the session each time it runs, and the mode picks one of two
 * unrelated jobs. Mode 0 fills the order-type header (label, icon, and branch or address line) for
 * the session's order type and reloads the store menu for each known type. It then hands requests
 * for payment search, applications and upsell items to enqueue, each with a callback bound to the
 * presenter. Any other mode opens the coupon or campaign menu item for customization when that
 * item requires it. Both paths read the shared SessionStore singletons, so the session must
 * already hold the order type, store or address they use.
 */
package app.cart.ui

import androidx.navigation.NavGraph
import app.api.SoloApi
import app.cart.CartPresenter
import app.cart.MenuLoadCallback
import app.menu.adapters.SwitchingCallback
import app.menu.helper.MenuHelper
import app.solo.RequestHeaders
import app.util.GeneralUtils
import app.util.callbacks.ResponseHandler2
import app.api2.ApplicationService
import app.api2.CustomerService
import app.api2.MenuItemService
import com.zenmefen.R
import com.zenmefen.cart.views.CartFragment
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.objects.OrderType
import java.util.Locale
import kotlin.NoWhenBranchMatchedException

class CartOrderTypeUpdater(
    val mode: Int,
    val fragment: CartFragment
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                fragment.binding.run {
                    val orderType = SessionStore.getInstance().orderType
                    // A null order type throws from inside this block, so none of the requests
                    // further down are handed to enqueue in that case.
                    when (orderType) {
                        // Walk-in pickup and drive-thru share this branch, and the title and icon
                        // are chosen by which of the two is set. The translated titles fall back
                        // to the given English text.
                        OrderType.PICKUP, OrderType.DRIVE_THRU -> {
                            (fragment.cartPresenter as CartPresenter).loadStoreMenu()
                            val title = if (orderType == OrderType.PICKUP)
                                SessionStore.getInstance().translateOrDefault("walk_in_pickup", "Walk In Pickup")
                            else if (orderType == OrderType.DRIVE_THRU)
                                SessionStore.getInstance().translateOrDefault("drive_thru_pickup", "Drive Thru Pickup")
                            else
                                SessionStore.getInstance().translate("select_order_type")
                            val resId = if (orderType == OrderType.PICKUP)
                                2131231483
                            else if (orderType == OrderType.DRIVE_THRU)
                                2131231481
                            else
                                2131231482
                            fragment.binding.orderType.orderTypeIcon.setImageResource(resId)
                            fragment.binding.orderType.orderTypeText.setText(title)
                            // Without a chosen store, the branch line shows the prompt to pick an
                            // order type in place of a store name.
                            if (SessionStore.getInstance().orderStore != null) {
                                fragment.binding.orderType.branchName.setText(SessionStore.getInstance().orderStore.getAttributes().getName())
                            } else {
                                GeneralUtils.setTextViewWithArgs("no_order_type_selected", "Please tap here to pick an order type", fragment.binding.orderType.branchName)
                            }
                        }
                        OrderType.DINE_IN -> {
                            (fragment.cartPresenter as CartPresenter).loadStoreMenu()
                            fragment.binding.orderType.orderTypeText.text = SessionStore.getInstance().translate("dine_in")
                            if (SessionStore.getInstance().orderStore != null) {
                                fragment.binding.orderType.branchName.text = SessionStore.getInstance().orderStore.getAttributes().getName()
                            } else {
                                GeneralUtils.setTextViewWithArgs("no_order_type_selected", "Please tap here to pick an order type", fragment.binding.orderType.branchName)
                            }
                            fragment.binding.orderType.orderTypeIcon.setImageResource(2131231480)
                        }
                        OrderType.DELIVERY -> {
                            (fragment.cartPresenter as CartPresenter).loadStoreMenu()
                            val cart = fragment.cartPresenter as CartPresenter
                            val orderAddress = SessionStore.getInstance().orderAddress
                            // A signed-in customer with a saved order address has that address
                            // requested again by the user id and address id. The result goes to
                            // CartAddressCallback together with the presenter and the stored
                            // address. Otherwise a free-text delivery address, if set, is passed
                            // straight to the view as the description.
                            if (SessionStore2.getInstance().hasCustomer() && orderAddress != null) {
                                val addressApi = SoloApi.createAddressService()
                                val deviceId = SessionStore2.getInstance().userId
                                val addressId = orderAddress.getId()
                                val addressCallback = CartAddressCallback(cart, orderAddress)
                                addressApi.enqueue(
                                    (addressApi.service as CustomerService).getCustomerAddress(
                                        RequestHeaders.instance.buildJsonHeaders(),
                                        deviceId,
                                        addressId
                                    ),
                                    addressCallback
                                )
                            } else if (SessionStore.getInstance().orderDeliveryAddress != null) {
                                cart.view.showDescription(SessionStore.getInstance().orderDeliveryAddress)
                            }
                            fragment.binding.orderType.orderTypeText.text = SessionStore.getInstance().translate("delivery")
                            // The branch line uses the saved address's first line, then the
                            // free-text delivery address, then the prompt. Example: with no saved
                            // address and a typed address set, the typed text is shown.
                            if (SessionStore.getInstance().orderAddress != null) {
                                fragment.binding.orderType.branchName.text = SessionStore.getInstance().orderAddress.getAttributes().getLine1()
                            } else if (SessionStore.getInstance().orderDeliveryAddress != null) {
                                fragment.binding.orderType.branchName.text = SessionStore.getInstance().orderDeliveryAddress
                            } else {
                                GeneralUtils.setTextViewWithArgs("no_order_type_selected", "Please tap here to pick an order type", fragment.binding.orderType.branchName)
                            }
                            fragment.binding.orderType.orderTypeIcon.setImageResource(2131231479)
                        }
                        OrderType.ELVETRO -> {
                            (fragment.cartPresenter as CartPresenter).loadStoreMenu()
                            // The Elvetro label is upper-cased with the device's default locale,
                            // so the result can differ between locales.
                            fragment.binding.orderType.orderTypeText.text = GeneralUtils.getTranslatedChecked("elvetro", "Elvetro", "getTranslations(...)").uppercase(Locale.getDefault())
                            if (SessionStore.getInstance().orderStore != null) {
                                fragment.binding.orderType.branchName.text = SessionStore.getInstance().orderStore.getAttributes().getName()
                                SessionStore.getInstance().elvetroCar
                            } else {
                                GeneralUtils.setTextViewWithArgs("no_order_type_selected", "Please tap here to pick an order type", fragment.binding.orderType.branchName)
                            }
                            fragment.binding.orderType.orderTypeIcon.setImageResource(2131231476)
                        }
                        // No order type stored in the session
                        null -> throw NoWhenBranchMatchedException()
                        else -> {
                            fragment.binding.orderType.orderTypeText.text = SessionStore.getInstance().translate("select_order_type")
                            GeneralUtils.setTextViewWithArgs("no_order_type_selected", "Please tap here to pick an order type", fragment.binding.orderType.branchName)
                            fragment.binding.orderType.orderTypeIcon.setImageResource(0)
                        }
                    }
                }
                fragment.cartPresenter
                // The payment search is sent only for a signed-in customer whose application
                // gateway is checkout or foodics-online. The match ignores case, so "Checkout"
                // also qualifies.
                if (SessionStore2.getInstance().hasCustomer()) {
                    val gateway = SessionStore.getInstance().application.getAttributes().paymentGateway
                    if (gateway.equals("checkout", ignoreCase = true) || gateway.equals("foodics-online", ignoreCase = true)) {
                        SoloApi.createSearchService().searchItems(gateway, SwitchingCallback(17))
                    }
                }
                // From here each request is handed to enqueue with its own callback bound to the
                // presenter, and its result is handled in that callback rather than in this
                // method.
                val cart2 = fragment.cartPresenter as CartPresenter
                val accountApi = SoloApi.createAccountService()
                val applicationsCallback = ResponseHandler2(cart2, 21)
                accountApi.enqueue(
                    (accountApi.service as ApplicationService).getApplications(RequestHeaders.instance.buildJsonHeaders()),
                    applicationsCallback
                )
                (fragment.cartPresenter as CartPresenter).restoreCoupon()
                val cart3 = fragment.cartPresenter as CartPresenter
                // Upsell items are requested for the menu id of the current order, as returned by
                // MenuHelper.
                val menuId = MenuHelper.getOrderMenuId()
                val favoritesApi = SoloApi.createFavoritesService()
                val upsellCallback = MenuLoadCallback(cart3)
                favoritesApi.enqueue(
                    (favoritesApi.service as MenuItemService).getUpsellMenuItems(RequestHeaders.instance.buildJsonHeaders(), menuId),
                    upsellCallback
                )
            }
            else -> {
                // A coupon item is chosen over a campaign item. Each is used only when both its
                // code or promo and its menu item are set, otherwise the item is null and nothing
                // is opened.
                val menuItem = if (SessionStore.getInstance().couponCode != null && SessionStore.getInstance().couponMenuItem != null) {
                    SessionStore.getInstance().couponMenuItem
                } else if (SessionStore.getInstance().campaignPromo != null && SessionStore.getInstance().campaignPromotionMenuItem != null) {
                    SessionStore.getInstance().campaignPromotionMenuItem
                } else {
                    null
                }
                // A missing item, or one that needs no customization, leaves the screen unchanged.
                if (menuItem != null && menuItem.isMustBeCustomized) {
                    val navController = mapping.AnalyticsItemMapper.findNavController(fragment)
                    val action = ActionCartToMenuItem(menuItem.getId(), "", true, false, false)
                    // A null NavController skips navigation entirely.
                    navController?.run {
                        // Navigate only when the current destination offers the action and its target is in the graph
                        val destination = currentDestination
                        if (destination != null) {
                            val navAction = destination.getAction(action.actionId)
                            if (navAction != null) {
                                val destinationId = navAction.destinationId
                                val graph = if (destination is NavGraph) destination else destination.parent
                                // NavController.navigate throws when the current destination lacks
                                // the action, so these checks make a run from any other
                                // destination do nothing instead. The target id must be non-zero
                                // and must exist in the destination's own graph, or in its parent
                                // graph when the destination is not itself a graph.
                                if (destinationId != 0 && graph != null && graph.findNodeComprehensive(destinationId, null, false) != null) {
                                    navigate(action)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
