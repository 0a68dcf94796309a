/*
 * Dispatches activity results for the order-type fragment by the request code it was built with,
 * so one generic class serves several launchers with different result types. Code 1 expects a
 * Boolean permission grant. Codes 0, 2 and 3 and the fallback expect an ActivityResult, and a
 * mismatched type throws ClassCastException. Depending on the code, a result resumes location
 * updates, switches the session to delivery and reloads menus, or moves to the ELVETRO order type.
 */
package app.ordertype

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import menuitem.DialogClickListener
import app.menu.helper.MenuHelper
import app.util.GeneralUtils
import com.zenmefen.base.BaseActivity
import com.zenmefen.order.views.ordertype.OrderTypeNewFragment
import com.zenmefen.utils.helper.SessionStore2
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.OrderType
import android.app.Activity

class OrderTypeResultHandler<T>(
    private val fragment: OrderTypeNewFragment,
    private val requestCode: Int
) : ActivityResultCallback<T> {

    override fun onActivityResult(result: T) {
        when (requestCode) {
            0 -> {
                // The result content is unused; returning from this launcher simply restarts
                // location updates.
                result as ActivityResult
                fragment.requestLocationUpdates()
            }

            1 -> {
                val isGranted = result as Boolean
                if (isGranted) {
                    fragment.checkLocationPermission()
                } else {
                    // A denied permission only refreshes the store list.
                    fragment.refreshStoreList()
                }
            }

            2 -> {
                result as ActivityResult
                // Any other code does nothing.
                if (result.resultCode == Activity.RESULT_OK) {
                    // Captured before any change, so the value in effect before this result can be
                    // handed to the second dialog listener.
                    val previousOrderType = SessionStore.getInstance().orderType
                    if (SessionStore.getInstance()
                            .orderAddress != null || SessionStore.getInstance()
                            .orderDeliveryAddress != null
                    ) {
                        // A saved address of either kind switches the session to delivery.
                        // Otherwise the order type stays as it was.
                        SessionStore.getInstance().orderType = OrderType.DELIVERY
                    }
                    if (SessionStore.getInstance().hasOrderTypeMenus()) {
                        if (SessionStore.getInstance().cartMenuItems.size > 0) {
                            // When the cart already has items, the user must confirm before going
                            // on. The handler stops here and leaves the next step to the dialog
                            // listeners.
                            fragment.showConfirmDialog(
                                GeneralUtils.getTranslatedChecked(
                                    "change_delivery_instead_label",
                                    "Your current Pickup order will be removed from cart. Would you like to proceed and have your order delivered instead?",
                                    "getTranslations(...)"
                                ),
                                OrderTypeDialogClickListener(fragment, 0),
                                DialogClickListener(
                                    1, fragment, previousOrderType
                                )
                            )
                            return
                        }
                        val previousMenuId =
                            SessionStore.getInstance().preferences.getString("different_menu_id", "")
                        // The different_menu_id preference is read before and after
                        // getOrderMenuUri. If the id is unchanged, the fragment navigates at once.
                        // If it changed, the cart is emptied, a loading dialog is shown and
                        // pendingMapUpdate is set while the address is saved.
                        MenuHelper.getOrderMenuUri()
                        val newMenuId =
                            SessionStore.getInstance().preferences.getString("different_menu_id", "")
                        if (previousMenuId == newMenuId) {
                            fragment.pendingMapUpdate = false
                            fragment.navigateAfterSelection(true, false)
                        } else {
                            SessionStore.getInstance().setCartMenuItems(ArrayList())
                            fragment.showLoadingDialog()
                            fragment.pendingMapUpdate = true
                            fragment.orderPresenter.saveAddressToDb(null)
                        }
                    } else {
                        fragment.pendingMapUpdate = false
                        fragment.navigateAfterSelection(true, false)
                    }
                }
            }

            3 -> {
                // A null result, a non-OK code, or a host that is missing or not a BaseActivity
                // each end this branch silently.
                val activityResult = result as ActivityResult? ?: return
                if (activityResult.resultCode != Activity.RESULT_OK) return
                val activity = fragment.activity ?: return
                val baseActivity = activity as? BaseActivity ?: return
                OrderTypeNewFragment.handleOrderTypeChange(
                    fragment,
                    baseActivity,
                    OrderType.ELVETRO
                )
            }

            else -> {
                result as ActivityResult
                // The fallback acts only on RESULT_OK and only when a customer is signed in.
                if (result.resultCode == Activity.RESULT_OK && SessionStore2.getInstance().hasCustomer()) {
                    fragment.openElvetroOrAuth()
                }
            }
        }
    }
}
