/*
 * Sends each click to one of twelve unrelated actions, picked by the integer kind; target and
 * payload are cast inside each branch to the types that branch needs. Kinds 0 to 10 each have
 * their own branch, and every other value falls through to the digital-coupon branch. Several
 * branches pass control on to other listeners: ConfirmDialogClickListener wrapping this instance,
 * CouponActionListener and CyteRexConfirmListener. If kind does not match the real types of target
 * and payload, a ClassCastException is thrown at click time, not at construction.
 */
package app.logout

import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import presenters.CouponActionListener
import app.addresspicker.AddressPickerPresenter
import app.addresspicker.AddressPickerView
import app.cart.CartPresenter
import app.cyterex.CyteRexConfirmListener
import app.listeners.DialogDismissListener
import app.ordertype.OrderTypeSelectionDialogFragment
import app.ui.components.ScreenContract
import app.util2.AppUtils
import adapters.ComboComponentsAdapter
import com.google.gson.Gson
import com.zenmefen.account.LocationViewHolder
import com.zenmefen.account.account.EditProfileFragment
import com.zenmefen.addresses.viewholders.AddressViewHolder
import com.zenmefen.base.BaseActivity
import com.zenmefen.branches.StoreLocatorFragment
import com.zenmefen.browser.BrowserActivity
import com.zenmefen.cart.views.CartMenuItemViewHolder
import com.zenmefen.digitalcoupons.views.CyteRexViewHolder
import com.zenmefen.digitalcoupons.views.DigitalCouponsFragment
import com.zenmefen.history.views.OrderFragment
import com.zenmefen.menu.views.MenuItemFragment
import com.zenmefen.model.combo.ComponentModifierAdapterItem
import com.zenmefen.order.views.ordertype.OrderTypeNewFragment
import com.zenmefen.order.views.ordertype.addaddress.AddNewAddressActivity
import com.zenmefen.payment.views.PaymentActivity
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Store
import payment.ui.ConfirmDialogClickListener
import app.listeners.DialogDismissListener as DialogCancelListener

/**
 * Shared click listener whose behaviour is selected by [kind];
 * [target] and [payload] carry the objects each action works on.
 */
class ActionClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {
    /**
     * Takes its arguments in payload, target, kind order and limits payload to ScreenContract,
     * then forwards them to the primary constructor in that constructor's order.
     */
    constructor(payload: ScreenContract, target: Any, kind: Int) : this(kind, target, payload)

    override fun onClick(v: View?) {

        when (kind) {
            // Kind 0 needs an EditProfileFragment target and a DatePickerDialog payload; the
            // keyboard and focus are cleared before the picker appears.
            0 -> {
                (target as EditProfileFragment).hideKeyboardAndFocus()
                (payload as DatePickerDialog).show()
            }
            1 -> {
                val context = payload as PaymentActivity
                val url = target as String

                // This is a substring test, so any URL containing .pdf anywhere, such as one
                // ending in receipt.pdf or carrying .pdf in its query, opens in an external viewer
                // through a chooser. Every other URL opens in the in-app BrowserActivity under the
                // same translated title.
                if (url.contains(".pdf")) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(Uri.parse(url), "application/pdf")
                    val intent2 = Intent.createChooser(intent, SessionStore.getInstance().translateOrDefault("vat_no_caps", "VAT NO."))
                    context.startActivity(intent2)
                } else {
                    val intent = Intent(context, BrowserActivity::class.java)
                    intent.putExtra("title", SessionStore.getInstance().translateOrDefault("vat_no_caps", "VAT NO."))
                    intent.putExtra("url", url)
                    context.startActivity(intent)
                }
            }
            2 -> {
                val componentModifierAdapterItem =
                    payload as ComponentModifierAdapterItem

                val viewModel = (target as ComboComponentsAdapter).viewModel
                // Passes the negation of the current selected flag, so each click toggles the
                // modifier; nothing happens when the adapter has no view model.
                viewModel?.selectComponentItem(
                    !componentModifierAdapterItem.componentModifierItem.selected,
                    componentModifierAdapterItem.menuItemComponents,
                    componentModifierAdapterItem.componentModifierItem,
                    componentModifierAdapterItem.menuItemComponentPos,
                    false,
                )
            }
            3 -> {
                val holder = payload as AddressViewHolder
                val view = (holder.presenter as AddressPickerPresenter).view as AddressPickerView
                val position = holder.adapterPosition
                val address = target as Address
                val label = address.attributes.label

                // Compares the address label case-insensitively against an English word or its
                // paired Arabic label. Home labels call setPageState, Work labels call
                // setTabIndex, and any other label calls setSelectedIndex, each with the holder's
                // adapter position.
                when {
                    label.equals("Home", ignoreCase = true) ||
                        label.equals("الصفحة الرئيسية", ignoreCase = true) -> {
                        (view as AddressPickerView).setPageState(position)
                    }
                    label.equals("Work", ignoreCase = true) ||
                        label.equals("عمل", ignoreCase = true) -> {
                        (view as AddressPickerView).setTabIndex(position)
                    }
                    else -> {
                        (view as AddressPickerView).setSelectedIndex(position)
                    }
                }
            }

            // Kind 4 passes the order's driverMobile to the order screen's callDriver.
            4 -> (target as OrderFragment).callDriver(
                (payload as OrderDetails).driverMobile
            )
            5 -> {
                val context = (payload as LocationViewHolder)
                    .itemView.context
                val activity = context as BaseActivity
                val title =
                    SessionStore.getInstance().translateOrDefault(
                        "are_you_sure_you_want_to_delete_address",
                        "Are you sure you want to delete this address?"
                    )

                val positiveButton = SessionStore.getInstance().translate("delete")
                // The delete button wraps this listener in ConfirmDialogClickListener with code 4,
                // and the cancel button uses DialogDismissListener (imported as
                // DialogCancelListener) with the same code.
                val posListener = ConfirmDialogClickListener(
                    this@ActionClickListener,
                    4
                )

                val negativeButton = SessionStore.getInstance().translate("cancel")

                activity.showAlertDialog(
                    "",
                    title,
                    positiveButton,
                    posListener,
                    negativeButton,
                    DialogCancelListener(4)
                )
            }
            6 -> {

                // Builds a Google Maps directions URL with fixed api=1 and travelmode=driving; the
                // empty appendPath adds a trailing slash after dir.
                val location = Uri.Builder()
                    .scheme("https")
                    .authority("www.google.com")
                    .appendPath("maps")
                    .appendPath("dir")
                    .appendPath("")
                    .appendQueryParameter("api", "1")
                    .appendQueryParameter("travelmode", "driving")

                // The destination is the store's lat,lng; when attributes is null, both parts
                // render as the text null.
                location.appendQueryParameter(
                    "destination",
                    "${(target as Store).attributes?.lat},${(target as Store).attributes?.lng}"
                )

                // The origin, taken from the session's order coordinates, is added only when
                // AppUtils.hasConfigLists() is true; otherwise the URL has no origin parameter.
                if (AppUtils.hasConfigLists()) {
                    location.appendQueryParameter(
                        "origin",
                        "${SessionStore.getInstance().getOrderLatitude()},${SessionStore.getInstance().getOrderLongitude()}"
                    )
                }
                // A null activity skips the launch without error, and any exception from
                // startActivity is caught and only printed.
                try {
                    (payload as StoreLocatorFragment).activity?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            location.build()
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            7 -> {
                val holder = payload as CartMenuItemViewHolder
                val cartView = holder.presenter as CartPresenter
                // Reads the adapter position at click time, which is -1 (NO_POSITION) when the
                // holder is not bound, and forwards it as returned.
                val position = holder.adapterPosition

                val menuItem = target as MenuItem
                cartView.view.updateItem(position, menuItem)
            }
            // Kind 8 takes the hosting BaseActivity as target and the menu item screen as payload;
            // the loading dialog is shown before toggleFavorite(false) is called.
            8 -> {
                (target as BaseActivity).showLoadingDialog()
                val presenter = (payload as MenuItemFragment).menuPresenter
                presenter.toggleFavorite(false)
            }
            // Kind 9 starts the payload intent from the target context; only
            // ActivityNotFoundException is caught and logged, and other exceptions reach the
            // caller.
            9 -> {
                try {
                    (target as Context).startActivity(payload as Intent?)

                } catch (e: ActivityNotFoundException) {
                    Log.e(
                        "DeferredLifecycleHelper",
                        "Failed to start resolution intent",
                        e
                    )
                }
            }
            10 -> {
                val activity = payload as BaseActivity
                val holder =
                    target as OrderTypeNewFragment

                // Checks the modes in this order: dine-in switches the order type directly,
                // delivery launches AddNewAddressActivity through storeLauncher with goToLocation
                // set to false, and anything else is handled as pickup with the pickup-type
                // dialog.
                if (holder.isDineInMode) {
                    OrderTypeNewFragment.handleOrderTypeChange(holder, activity, OrderType.DINE_IN)
                } else if (holder.isDeliveryMode) {
                    holder.storeLauncher.launch(
                        Intent(holder.activity, AddNewAddressActivity::class.java).apply {
                            putExtra("goToLocation", false)
                        }
                    )
                } else {
                    // Runs before choosePickupTypeDialog is reassigned below, while the field
                    // still refers to any earlier dialog.
                    holder.dismissPickupTypeDialog()

                    val store = holder.selectedStore

                    holder.choosePickupTypeDialog = OrderTypeSelectionDialogFragment().apply {

                        // Choices made in the dialog go to CouponActionListener with code 21,
                        // bound to this fragment and activity.
                        listener = CouponActionListener(
                            21,
                            holder,
                            activity,
                            false
                        )
                        this.store = store
                    }

                    (holder.choosePickupTypeDialog as OrderTypeSelectionDialogFragment).show(
                        holder.requireActivity().supportFragmentManager,
                        OrderTypeSelectionDialogFragment::class.java.simpleName
                    )
                }
            }
            else -> {
                // Handles every kind other than 0 to 10: payload is a CyteRexViewHolder and target
                // is the Campaign to apply.
                val holder = payload as CyteRexViewHolder
                val presenter = holder.presenter
                val campaign = target as Campaign
                val context = (holder.presenter.activity) as BaseActivity
                val fragment = presenter.fragment as DigitalCouponsFragment
                // When a coupon code is already stored, the user must confirm replacing it;
                // CyteRexConfirmListener then takes over the apply step, and this branch returns
                // without calling the presenter.
                if (SessionStore.getInstance().getCouponCode() != null) {
                    context.showPromptAlertDialog(
                        "",
                        SessionStore.getInstance().translateOrDefault("one_discount_only_message", "You can only apply one discount at a time. Currently applied discount will be removed"),
                        SessionStore.getInstance().translate("yes_caps"),
                        CyteRexConfirmListener(context, fragment, campaign),
                        SessionStore.getInstance().translate("no_caps"),
                        DialogDismissListener(10)
                    )
                    return
                }

                // With no stored code, the campaign is serialised to JSON with Gson and passed to
                // applyCoupon before submitOrder is called; the loading dialog is shown first so
                // it covers both calls.
                context.showLoadingDialog()

                val submitOrderOperation = fragment.digitalCouponsPresenter
                val gson = Gson()
                submitOrderOperation.applyCoupon(gson.toJson(campaign))
                submitOrderOperation.submitOrder()

            }
        }
    }
}
