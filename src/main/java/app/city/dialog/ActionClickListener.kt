/*
 * Handles clicks for many screens through one View.OnClickListener that branches on an integer
 * action code and casts the untyped target and payload to the concrete types that code expects, so
 * a mismatched pairing fails with a ClassCastException only when the view is clicked. Most
 * branches call back into the fragment, dialog, adapter or view model passed in, and many read or
 * clear shared promotion, campaign, cart and favorites state held in the SessionStore singleton.
 * The city and area pickers form a chain: case 3 opens the area dialog with a DialogCallback
 * pointing back at the city dialog, and case 1 walks that chain back to the address activity. Any
 * action code not listed, including negative ones, reaches the else branch, which expects a
 * PopularMenuItemAdapter.
 */
package app.city.dialog

import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.CameraUpdateFactory
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.zenmefen.utils.helper.SessionStore2
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraph
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MultiTypeAdapter
import app.adapters.PaymentCardAdapter
import bindings.CardDetailsBinding
import bindings.EditProfileBinding
import app.dispatch2.MultiTypeCallback as ActionCallback
import address.AddAddressFragment
import app.logout.DismissClickListener
/* Left out of the build (README): import of Shipbook's UI-event recorder copy (action 11 below).
import app.tracking.listeners.ViewEventTracker as Utils
*/
import app.api.SoloApi as ApiClient
import app.api2.ApiService
import app.area.AreaSelectListener
import app.auth2.AddNumberDialogFragment
import app.auth.binding.PhoneEntryBindingBase
import app.auth.binding.SignupBindingBase
import app.home.loaders.DialogClickListener as CampaignDialogListener
import app.home.loaders.PromotionDetailSheet as CampaignFragment
import cartbinding.CartPaymentSummaryBinding as CartSummaryBinding
import sections.ExpandableSection
import app.city.CitySelectListener
import app.list.adapter.MultiViewAdapter
import ordertype.binding.CityListBinding
import app.dispatch.DispatchRunnable as DelayedViewAction
import app.solo.RequestHeaders
import app.core.DialogCallback
import app.coroutines.ViewModelTask
import app.cart.ui.DismissDialogListener
import app.cart.ui.CouponsDialogFragment
import app.ui.dialog.DismissibleDialog as CouponsDialog
import logging.Logger2
import app.ui.dialog.ButtonColorListener
import faq.FrequencyAskAdapter
import faq.OrderItemViewHolder
import app.util3.AppUtils
import app.login.SignupTask
import app.menu.callbacks.DispatchRunnable as MenuRunnable
import ui.binding.MenuItemDetailBindingBase
import navigation.NavigationHelper
import androidx.navigation.fragment.NavHostFragment
/* Left out of the build (README): unreached case; its names (app.payment.CardNumberState) match no project or served class (action 22 below).
import app.payment.CardNumberState
*/
import payment.ui.ConfirmDialogClickListener as PromotionAlertAction
import app.listeners.DialogDismissListener as NegativeButtonListener
import app.history.fragments.RatingBarDialogFragment
import app.databinding2.RatingFormBinding
import translations.TranslationUtils
import views.ViewUtils
/* Left out of the build (README): unreached case; its names (cardnumber.a_2) match no project or served class (action 22 below).
import com.garvatro.components.card.ui.component.cardnumber.a_2
*/
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputEditText
import com.zenmefen.R
import com.zenmefen.account.account.AddressUserFragment
import com.zenmefen.account.account.CardDetailsFragment
import com.zenmefen.account.account.EditProfileFragment
import com.zenmefen.authentication.views.LoginFragment
import com.zenmefen.base.BaseActivity
import com.zenmefen.branches.CallbackDispatcher as ApiResultCallback
import com.zenmefen.cart.views.CartFragment
import com.zenmefen.common.toolbar.CustomButtonsToolbar
import com.zenmefen.favorites.FavoriteViewHolder
import com.zenmefen.favorites.FavoritesPresenter
import com.zenmefen.favorites.RemoveFavoriteCallback
import com.zenmefen.history.historynew.NewHistoryFragment
import com.zenmefen.history.views.OrderFragment
import com.zenmefen.home.views.HomeFragment
import com.zenmefen.menuitem.view.MenuItemDetailFragment
import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel
import com.zenmefen.model.ShowComboMealItemDetails
import com.zenmefen.newmenu.adapter.NewHomeMenuAdapter
import com.zenmefen.newmenu.adapter.PopularMenuItemAdapter
import com.zenmefen.newmenu.views.NewMenuHomePageFragment
import com.zenmefen.order.views.ordertype.addaddress.AddNewAddressActivity
import com.zenmefen.promotions.views.PromotionFragment
import com.zenmefen.splash.DialogClickListener
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.ConceptsState
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.Customer
import com.ixravel.solosdk.api.models.objects.CustomerCard
import com.ixravel.solosdk.api.models.objects.Favorite
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderHistory
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.area.Area
import com.ixravel.solosdk.api.models.objects.area.City
import com.ixravel.solosdk.api.models.requestbodies.AddFavoriteItemBody
import kotlin.jvm.internal.Ref

/**
 * The meaning of target and payload depends wholly on action, and all three are read only in
 * onClick, so one instance always performs the same branch against the same objects.
 */
class ActionClickListener(val action: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    // The first argument is not used.
    constructor(ignoredIndex: Int, action: Int, adapter: RecyclerView.Adapter<*>?, payload: Any?) : this(action, adapter, payload)

    /**
     * Fixes action 1 with the area as target and the dialog as payload, which is the exact pairing
     * the casts in case 1 expect.
     */
    constructor(dialog: SelectAreaDialog, area: Area) : this(action = 1, target = area, payload = dialog)

    /**
     * Of the branches here, only case 19 reads the clicked view, using its window token to hide
     * the keyboard; every other branch works only from target and payload.
     */
    override fun onClick(view: View) {
        // Casts happen inside each branch at click time, so building an instance with the wrong
        // types for its code succeeds and only fails on the click.
        when (action) {
            // SelectAreaDialog: search clear on area list
            0 -> {
                val binding = target as CityListBinding
                val dialog = payload as SelectAreaDialog
                // Restores the unfiltered state of the area picker: hides the empty-state view,
                // clears the query, shows the list again, hides the clear button and reloads every
                // area.
                binding.emptyStateLayout.visibility = View.GONE
                binding.searchEdit.setText("")
                dialog.binding.cityList.visibility = View.VISIBLE
                dialog.binding.clearSearch.visibility = View.GONE
                // Passing a new ArrayList gives the adapter its own list, so later changes to the
                // adapter's items cannot alter dialog.areas, which stays the full set for the next
                // reset.
                dialog.adapter.updateItems(ArrayList(dialog.areas))
            }
            // SelectCityDialog: search clear on city list
            2 -> {
                val binding = target as CityListBinding
                val dialog = payload as SelectCityDialog
                // Same reset as case 0 but for the city picker, reloading from dialog.cities
                // instead of the area list.
                binding.emptyStateLayout.visibility = View.GONE
                binding.searchEdit.setText("")
                dialog.binding.cityList.visibility = View.VISIBLE
                dialog.binding.clearSearch.visibility = View.GONE
                dialog.adapter.updateItems(ArrayList(dialog.cities))
            }
            // SelectCityDialog: open area selection for the chosen city
            3 -> {
                val dialog = target as SelectCityDialog
                val city = payload as City
                // The areas are read from the chosen city before the city dialog is dismissed, and
                // only that city's areas are copied into the new area dialog.
                val areas = city.areas
                dialog.dismissDialog()
                // The DialogCallback wraps this city dialog with code 1; case 1 later reads its
                // target back as the SelectCityDialog, so this link is what lets an area pick
                // reach the address activity.
                val areaCallback = DialogCallback(dialog, 1)
                val areaDialog = SelectAreaDialog()
                areaDialog.viewModel = areaCallback
                areaDialog.areas = ArrayList(areas)
                // The city dialog keeps a reference to the area dialog it opened, alongside the
                // area dialog's callback pointing back at it.
                dialog.selectAreaDialog = areaDialog
                // Shown through the activity's fragment manager and tagged with the class's simple
                // name, since the city dialog has just been dismissed.
                areaDialog.show(
                    dialog.requireActivity().supportFragmentManager,
                    SelectAreaDialog::class.java.simpleName
                )
            }
            // SelectAreaDialog: move the address map to the chosen area
            1 -> {
                val dialog = payload as SelectAreaDialog
                val area = target as Area
                // This is the DialogCallback set in case 3; when it is null nothing at all
                // happens, not even the dismissal below.
                val callback = dialog.viewModel
                if (callback != null) {
                    val selectCityDialog = callback.target as SelectCityDialog
                    // The city dialog's own viewModel holds the AddNewAddressActivity as its
                    // target; when it is null, the map is not moved but the city dialog is still
                    // dismissed.
                    val listener = selectCityDialog.viewModel
                    if (listener != null) {
                        val addressActivity = listener.target as AddNewAddressActivity
                        // Moves the camera without animation to the area's latitude and longitude;
                        // when the activity has no map yet the move is skipped and the loading
                        // dialog is still dismissed.
                        addressActivity.map?.moveCamera(
                            CameraUpdateFactory.newLatLng(
                                LatLng(area.lat, area.long)
                            )
                        )
                        // A failure dismissing the loading dialog is only printed, so it cannot
                        // stop the city dialog from being dismissed below.
                        try {
                            addressActivity.loadingDialog?.dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Only the city dialog is dismissed here; the area dialog passed as payload is
                    // not dismissed in this branch.
                    selectCityDialog.dismissDialog()
                }
            }
            4 -> {
                val adapter = target as MultiViewAdapter
                val area = payload as Area
                // The adapter's extra holds an AreaSelectListener whose target is the open area
                // dialog, which is how a row click reaches the dialog without a direct reference.
                val dialog = (adapter.extra as AreaSelectListener).target as SelectAreaDialog
                dialog.selectedArea = area
                // Area rows are marked by name here, whereas city rows in case 5 are marked by id,
                // so two areas sharing a name would both appear selected.
                dialog.adapter.selection = area.name
                // A full refresh is used so the previously highlighted row is redrawn as
                // unselected, not only the tapped one.
                dialog.adapter.notifyDataSetChanged()
                // Runs after selectedArea is set, so the continue button sees the new choice.
                dialog.updateContinueButton()
            }
            5 -> {
                val adapter = target as MultiViewAdapter
                val city = payload as City
                // Mirrors case 4 for cities: the adapter's extra is a CitySelectListener whose
                // target is the city dialog.
                val dialog = (adapter.extra as CitySelectListener).target as SelectCityDialog
                dialog.selectedCity = city
                dialog.adapter.selection = city.id
                dialog.adapter.notifyDataSetChanged()
                dialog.updateContinueButton()
            }
            6 -> {
                val holder = target as OrderItemViewHolder
                val adapter = payload as FrequencyAskAdapter
                // A holder that has no bound item ignores the click.
                holder.item?.let { adapter.onItemClick(it) }
            }
            7 -> {
                val target = target as CardDetailsFragment
                val binding = payload as CardDetailsBinding
                // The loading dialog is shown before the request; this branch never dismisses it,
                // so closing it is left to whatever handles the presenter's result.
                target.showLoadingDialog()
                // Both calls differ only in the flag, which equals the switch state; a missing
                // selected card sends a null id.
                if (binding.defaultSwitch.isChecked) {
                    target.presenter?.setDefaultCard(target.selectedCard?.id, true)
                } else {
                    target.presenter?.setDefaultCard(target.selectedCard?.id, false)
                }
            }
            8 -> {
                val binding = target as EditProfileBinding
                val target = payload as EditProfileFragment
                // The not-editable label is shown and the keyboard closed on the name field before
                // the delayed action is scheduled.
                ViewUtils.show(binding.notEditableLabel)
                target.closeKeyboard(target.binding.nameInput)
                // After 1200 ms the main looper runs DelayedViewAction with the binding and code
                // 4, whatever thread this click ran on.
                Handler(Looper.getMainLooper()).postDelayed(DelayedViewAction(binding, 4), 1200)
            }
            9 -> {
                val adapter = target as PaymentCardAdapter
                val card = payload as CustomerCard
                // Navigation goes through the adapter's owning fragment because the adapter has no
                // controller of its own.
                val navController = NavHostFragment.findNavController(adapter.fragment)
                val bundle = Bundle()
                // The card id travels under the key cardId; a card with a null id puts a null
                // string in the bundle.
                bundle.putString("cardId", card.id)
                // Navigates to a fixed destination id with no navigation options.
                navController.navigate(2131361929, bundle, null)
            }
            10 -> {
                val adapter = target as MultiTypeAdapter
                val address = payload as Address
                // The adapter's listener must be the AddressUserFragment, since the edit dialog is
                // opened on its behalf.
                val target = adapter.listener as AddressUserFragment
                // Any address dialog already open is dismissed first, so at most one is tracked in
                // addAddressDialog.
                target.dismissAddAddressDialogSafely()
                // The fragment and the address being edited are wrapped with code 6 as the
                // dialog's callback.
                val callback = ActionCallback(6, target, address)
                AddAddressFragment().apply {
                    this.callback = callback
                    // Edit mode is driven by savedAddress; address is cleared so the dialog starts
                    // from the saved one only.
                    this.editMode = true
                    this.savedAddress = address
                    this.address = null
                    target.addAddressDialog = this
                }.show(
                    target.requireActivity().supportFragmentManager,
                    AddAddressFragment::class.java.simpleName
                )
            }
/* Left out of the build (README): copies Shipbook's ViewEventTracker internals, which no served version exposes.
            11 -> {
                val button = target as Button
                val l = payload as View.OnClickListener?
                val text = button.text.toString()
                // The button text is tracked before the wrapped listener runs. A null payload
                // means the click is only tracked.
                Utils.trackEvent("onClick", text, view)
                l?.onClick(button)
            }
*/
            12 -> {
                val target = target as NewHistoryFragment
                val payload = payload as OrderHistory
                val navController = NavHostFragment.findNavController(target)
                val bundle = Bundle()
                // fromPayment is passed as the string false, not a boolean, together with the
                // order id.
                bundle.putString("fromPayment", "false")
                bundle.putString("orderId", payload.id)
                // Navigates to a fixed destination id in this fragment's own graph.
                navController.navigate(2131361883, bundle, null)
            }
            13 -> {
                val target = target as RatingBarDialogFragment
                val payload = payload as RatingFormBinding
                // Sends the free-text feedback and the adapter's data as a list to the rating
                // listener; with no listener set nothing is sent.
                target.ratingListener?.onItemsLoaded(
                    payload.otherFeedbackEdit.text.toString(),
                    target.feedbackAdapter?.data as List<*>,
                )
            }
            14 -> {
                val target = target as OrderFragment
                val payload = payload as OrderDetails
                // The loading dialog is shown only when the fragment is attached to a
                // BaseActivity; the arrival call below runs either way.
                target.activity?.let { (it as? BaseActivity)?.showLoadingDialog() }
                // Reports customer arrival for this order through the fragment's presenter.
                target.ordersPresenter.markCustomerArrived(payload.id)
            }
            15 -> {
                // The shared boolean selects the mode: false means apply the promotion, true means
                // remove it.
                val removePromotion = target as Ref.BooleanRef
                val target = payload as PromotionFragment
                if (!removePromotion.element) {
                    // Applying needs at least one item in the cart; with an empty cart only the
                    // alert further down is shown.
                    if (SessionStore.getInstance().getCartQuantity() > 0) {
                        // When a campaign promotion is already applied, the user is asked to
                        // confirm replacing it; yes goes to PromotionAlertAction with code 1 and
                        // no only dismisses.
                        if (SessionStore.getInstance().getCampaignPromotion() != null) {
                            target.activity?.let {
                                (it as? BaseActivity)?.showAlertDialog(
                                    "",
                                    SessionStore.getInstance().translateOrDefault(
                                        "one_discount_only_message",
                                        "You can only apply one discount at a time. Currently applied discount will be removed"
                                    ),
                                    SessionStore.getInstance().getTranslations("yes_caps"),
                                    PromotionAlertAction(target, 1),
                                    SessionStore.getInstance().getTranslations("no_caps"),
                                    DismissClickListener
                                )
                            }
                        } else {
                            // With items in the cart and no campaign promotion, the fragment
                            // closes straight away with the result avail.
                            target.dismissWithResult("avail")
                        }
                    } else {
                        // The translated text falls back to the given English message.
                        val message = TranslationUtils.translatedText(
                            "please_add_items_to_your_cart",
                            "Please add items to your cart to avail this offer",
                            "getTranslations(...)"
                        )
                        // Failures showing this alert are only printed.
                        try {
                            target.activity?.let {
                                (it as? BaseActivity)?.showAlertDialog(
                                    "",
                                    message,
                                    SessionStore.getInstance().getTranslations("ok"),
                                    DismissClickListener)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    // Removal clears the promotion id, code, discount and type together, then
                    // closes with the result delete.
                    SessionStore.getInstance().setPromotionId(null)
                    SessionStore.getInstance().setPromotionCode(null)
                    SessionStore.getInstance().setPromotionDiscount(null)
                    SessionStore.getInstance().setPromotionType(null)
                    target.dismissWithResult("delete")
                }
            }
            16 -> {
                val target = target as HomeFragment
                val payload = payload as OrderDetails
                // The route embeds false and the order id, so an order with id 42 gives
                // nav_new_order_tracker/false/42.
                Logger2.navigate(NavigationHelper.findNavController(target),
                    "nav_new_order_tracker/false/${payload.id}")
            }
            17 -> {
                val target = target as HomeFragment
                // The payload is the link to open as a string.
                val payload = payload as String?
                if (target.activity != null) {
                    // When no installed app can handle the link, the ActivityNotFoundException is
                    // printed and nothing opens; a detached fragment skips the attempt.
                    try {
                        target.activity?.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(payload)
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
            18 -> {
                // Same mode flag as case 15: false applies the campaign, true removes it.
                val removeCampaign = target as Ref.BooleanRef
                val target = payload as CampaignFragment
                if (!removeCampaign.element) {
                    // A promotion already redeemed on this device is checked first and blocks
                    // every other path with a single OK alert.
                    if (SessionStore.getInstance().isPromotionRedeemed(target.campaign?.promotion)) {
                        val message = TranslationUtils.translatedText(
                            "promo_already_used_message",
                            "Sorry the promo is already used on this device",
                            "getTranslations(...)"
                        )
                        try {
                            target.activity?.let {
                                // Built by hand, not through a shared helper, so it is cancelable
                                // and its OK button runs CampaignDialogListener with code 1.
                                val alertDialog = AlertDialog.Builder(it)
                                alertDialog.setCancelable(true)
                                alertDialog.setMessage(message)
                                val dialog = alertDialog.create()
                                dialog.setButton(
                                    AlertDialog.BUTTON_POSITIVE,
                                    SessionStore.getInstance().getTranslations("ok"),
                                    CampaignDialogListener(target, 1)
                                )
                                // ButtonColorListener runs when the dialog is shown, once its
                                // buttons exist.
                                dialog.setOnShowListener(ButtonColorListener(dialog, it, 2))
                                dialog.show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if (SessionStore.getInstance().getCampaignPromotion() != null || SessionStore.getInstance().getCampaignPromo() != null) {
                        try {
                            target.showPromptAlertDialog(
                                "",
                                SessionStore.getInstance().translateOrDefault(
                                    "one_discount_only_message",
                                    "You can only apply one discount at a time. Currently applied discount will be removed."
                                ),
                                SessionStore.getInstance().getTranslations("yes_caps"),
                                CampaignDialogListener(target, 0),
                                SessionStore.getInstance().getTranslations("no_caps"),
                                NegativeButtonListener(1))
                        } catch (e: Exception) {
                            // When the prompt cannot be shown, the campaign is applied without
                            // asking, but only if a campaign promotion exists; a campaign promo
                            // alone leaves everything unchanged.
                            val campaign = target.campaign
                            if (campaign != null && SessionStore.getInstance().getCampaignPromotion() != null) {
                                // Clears campaign data, branch, order type and promotion fields
                                // before selecting the new campaign; the branch id is reset to an
                                // empty string, not null.
                                SessionStore.getInstance().setCampaignPromo(null)
                                SessionStore.getInstance().setCampaignPromotionMenuItem(null)
                                SessionStore.getInstance().setCampaignId(null)
                                SessionStore.getInstance().clearCampaignItems()
                                SessionStore.getInstance().setSelectedBranch(null)
                                SessionStore.getInstance().setOrderType(OrderType.NONE)
                                SessionStore.getInstance().setBranchId("")
                                SessionStore.getInstance().setPromotionId(null)
                                SessionStore.getInstance().setPromotionCode(null)
                                SessionStore.getInstance().setPromotionDiscount(null)
                                SessionStore.getInstance().setPromotionType(null)
                                // Selecting the campaign runs after the clearing above, so it
                                // starts from no branch and OrderType.NONE.
                                target.orderTypeView?.onCampaignSelected(campaign)
                            }
                            e.printStackTrace()
                        }
                    } else {
                        // With no discount in place, the campaign is applied directly; the overlay
                        // is shown only for logged-in users, while onCampaignSelected runs either
                        // way.
                        target.campaign?.let {
                            if (SessionStore.isLoggedIn()) {
                                ViewUtils.show(target.binding.overlayLayout.root)
                            }
                            target.orderTypeView?.onCampaignSelected(it)
                        }
                    }
                } else {
                    SessionStore.getInstance().setCampaignPromo(null)
                    SessionStore.getInstance().setCampaignPromotionMenuItem(null)
                    SessionStore.getInstance().setCampaignId(null)
                    SessionStore.getInstance().clearCampaignItems()
                    SessionStore.getInstance().setBranchId("")
                    SessionStore.getInstance().setPromotionId(null)
                    SessionStore.getInstance().setSelectedBranch(null)
                    SessionStore.getInstance().setOrderType(OrderType.NONE)
                    SessionStore.getInstance().setPromotionCode(null)
                    SessionStore.getInstance().setPromotionDiscount(null)
                    SessionStore.getInstance().setPromotionType(null)
                    target.orderTypeView?.onRefresh()
                }
            }
            19 -> {
                val target = target as AddNumberDialogFragment
                val payload = payload as PhoneEntryBindingBase
                (target.requireActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                    ?.hideSoftInputFromWindow(view.windowToken, 0)
                var phoneNum = payload.phoneNumberEdit.text.toString()
                // An empty number shows the phone_number_required alert through the callback's
                // primary LoginFragment and goes no further.
                if (phoneNum.isEmpty()) {
                    target.callback?.let {
                        (it.primary as LoginFragment).showAlertDialog(
                            "",
                            SessionStore.getInstance().getTranslations(
                                "phone_number_required"
                            )
                        )
                    }
                } else {
                    // One leading zero is dropped only while the keyboard is open; replacing the
                    // first match of that first character removes exactly it, so 0501234567
                    // becomes 501234567.
                    if (target.keyboardOpen && phoneNum.startsWith("0")) {
                        phoneNum = phoneNum.replaceFirst(phoneNum.substring(0, 1), "")
                    }
                    target.callback?.let {
                        // The dial code text and the number are joined with no separator into one
                        // string for the task.
                        // The sheet's dial code is the view it names descriptionLabel ("+966").
                        val n = "${payload.descriptionLabel.text}$phoneNum"
                        // The callback's primary is the LoginFragment, which closes this number
                        // dialog before the task starts.
                        val loginFragment = it.primary as LoginFragment
                        loginFragment.dismissAddNumberDialog()
                        // The callback's secondary is a customer that may be null, and it is
                        // passed to the task unchanged.
                        val customer = it.secondary as Customer?
                        val model = loginFragment.getViewModel()
                        // The task runs in the view model's scope on its io dispatcher, so it is
                        // cancelled with the view model.
                        AppHelper.launch(model.viewModelScope, model.dispatchers.io,
                            ViewModelTask(n, model, customer, null, 20), 2)
                    }
                }
            }
            20 -> {
                val target = target as LoginFragment
                val payload = payload as SignupBindingBase
                // Unlike case 19, an empty number is not checked here and the task is started
                // regardless.
                target.hideKeyboard(((target.binding) as SignupBindingBase).root)
                var phoneNumber = payload.phoneNumberEdit.text.toString()
                // Same leading-zero rule as case 19, driven by the fragment's own keyboard flag.
                if (target.isKeyboardOpen && phoneNumber.startsWith("0")) {
                    phoneNumber = phoneNumber.replaceFirst(phoneNumber.substring(0, 1), "")
                }
                val model = target.getViewModel()
                // The dial code is passed to SignupTask as a separate argument, not joined to the
                // number as in case 19.
                val code = payload.mobileNumberDialCode.text.toString()
                AppHelper.launch(model.viewModelScope, model.dispatchers.io,
                    SignupTask(phoneNumber, model, code, null), 2)
            }
            //favorites
            21 -> {
                val tg = target as FavoriteViewHolder
                val pl = payload as Favorite
                (tg.itemView.context as BaseActivity).showLoadingDialog()
                val presenter = tg.presenter as FavoritesPresenter
                // Sends the user id and the favorite's id, and the result is handled by
                // RemoveFavoriteCallback built from the presenter and this favorite.
                ApiClient.getInstance().fetchOrderStatus(SessionStore2.getInstance().userId, pl.id, RemoveFavoriteCallback(presenter, pl))
            }
/* Left out of the build (README): unreached case; its names (cardnumber.a_2, app.payment.CardNumberState) match no project or served class.
            22 -> {
                val tg = target as a_2
                tg.invoke(payload as CardNumberState)
            }
*/
            23 -> {
                val tg = target as CartFragment
                val pl = payload as CartSummaryBinding?
                val cm = tg.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE)
                val cp = cm as ClipboardManager
                // The text stays empty when there is no clip, the clip has no items, or its first
                // item has no text, and then nothing more happens.
                var txt = ""
                if (cp.hasPrimaryClip() == true) {
                    val abc = cp.primaryClip
                    if (abc != null) {
                        if (abc.itemCount > 0) {
                            abc.getItemAt(0).text?.let { txt = it.toString() }
                        }
                    }
                }
                // The payload must be non-null whenever text was found, or the non-null assertion
                // throws.
                if(txt.isNotEmpty()) {
                    (pl!!.promoCodeEdit as TextInputEditText).setText(txt)
                    // Clicking the apply button in code runs the same handling a user tap would,
                    // using the pasted code.
                    pl.applyButton.performClick()
                }
            }
            24 -> {
                val section = payload as ExpandableSection?
                (target as CartFragment).activity?.let {
                    (it as? BaseActivity)?.showDeleteAlertDialog(
                        "",
                        SessionStore.getInstance().getTranslations("prompt_remove_item"),
                        SessionStore.getInstance().getTranslations("yes_caps"),
                        DialogClickListener(target, section),
                        SessionStore.getInstance().getTranslations("no_caps"),
                        DismissDialogListener.dismissFirst
                    )
                }
            }

            25 -> {
                val target = target as CouponsDialogFragment
                val dialog = payload as CouponsDialog
                target.accountHolder?.let {
                    // The coupons dialog's accountHolder target is the CartFragment; the cart's
                    // campaign dialog is dismissed before any navigation.
                    val cartFragment = it.target as CartFragment
                    cartFragment.campaign?.dismiss()
                    val findNav = NavHostFragment.findNavController(cartFragment)
                    val bundle = Bundle()
                    if (findNav != null) {
                        // Navigates only when the current destination has an action to the map
                        // fragment, its destination id is non-zero, and graph.findNode finds it.
                        // Otherwise nothing navigates and the coupons dialog still closes.
                        val currentDestination = findNav.currentDestination
                        if (currentDestination != null) {
                            val navigationTargetResId = R.id.hotspotsMapFragment
                            val navigationAction = currentDestination.getAction(navigationTargetResId)
                            if (navigationAction != null) {
                                val destinationId = navigationAction.destinationId
                                // A current destination that is itself a graph is searched
                                // directly. Otherwise its parent is searched.
                                val graph: NavGraph? = if (currentDestination is NavGraph) {
                                    currentDestination
                                } else {
                                    currentDestination.parent
                                }
                                if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null)
                                    findNav.navigate(navigationTargetResId, (bundle), null)
                            }
                        }
                    }
                }
                // The coupons dialog closes in every case, including when accountHolder is null or
                // navigation was skipped.
                dialog.dismiss()
            }

            26 -> {
                val tg = target as MenuItemDetailFragment
                val pl = payload as CustomButtonsToolbar?
                val b = tg.binding as MenuItemDetailBindingBase
                // The sheet is marked shown and the binding set to favorited before the icon and
                // request below.
                tg.bottomSheetShown = true
                b.setFavorited(true)
                // The icon reflects favorites as they stand before the request, so an item already
                // in favorites shows the filled icon.
                val fv = SessionStore.getInstance().getFavorites()
                if (fv.contains(tg.viewModel.selectedMenuItem?.id)) {
                    // The payload toolbar must be non-null here, or the non-null assertion throws.
                    pl!!.setRightButtonIcon(R.drawable.svg_favorite_fill)
                }
                else {
                    pl!!.setRightButtonIcon(R.drawable.svg_favorite_16)
                }
                val vm = tg.viewModel
                val menuItem = vm.selectedMenuItem
                // With no selected menu item only the icon is updated and no request is sent.
                if (menuItem != null) {
                    // An item not yet in favorites is added through addFavorite with JSON headers
                    // and a body built from the current language tag; ConceptsState with code 16
                    // handles the reply.
                    if (!SessionStore.getInstance().getFavorites().contains(menuItem.id)) {
                        val apiClient = ApiClient.getInstance()
                        val token = SessionStore2.getInstance().userId
                        val body = AddFavoriteItemBody.getCdn(DynamicHolder.getInstance().languageTag, vm.selectedMenuItem)
                        val callback = ConceptsState(16, menuItem, vm, false)
                        apiClient.enqueue(
                            (apiClient.service as ApiService).addFavorite(RequestHeaders.instance.buildJsonHeaders(), token, body),
                            callback
                        )
                    } else {
                        // An item already in favorites goes through fetchOrderStatus with the item
                        // id, handled by ApiResultCallback with code 21.
                        ApiClient.getInstance().fetchOrderStatus(SessionStore2.getInstance().userId, menuItem.id, ApiResultCallback(21, menuItem, vm))
                    }
                }
            }
            27 -> {
                (target as MenuItemDetailFragment).run {
                    (payload as ShowComboMealItemDetails).let {
                        val vm = viewModel
                        var isSelected = it.isSelected
                        var menuItemComponent = it.menuItemComponent
                        val menuItemComponentIndex = it.menuItemComponentIndex
                        var componentModifierItem = it.componentModifierItem
                        // Collected groups are null when there is no priceFormatter, and then a
                        // tapped item that has modifier groups is left unchanged.
                        var comboModifiersGroupsList = priceFormatter?.collectGroupItems()
                        // A maximum of 1 means single choice, and a minimum of 1 as well forces
                        // the tap to select, so a required single choice cannot be cleared.
                        if (menuItemComponent.maximum == 1) {
                            if (menuItemComponent.minimum == 1) isSelected = true
                            menuItemComponent.items.forEach { componentItem ->
                                if (componentItem.id == componentModifierItem.id) {
                                    // The tapped item's selection then depends on whether any
                                    // collected modifier is selected, and its price becomes its
                                    // base price plus those modifiers' price.
                                    if (componentItem.modifierGroups.isNotEmpty()) {
                                        if (comboModifiersGroupsList != null) {
                                            componentItem.selected =
                                                MenuItemDetailViewModel.hasSelectedModifiers(
                                                        comboModifiersGroupsList
                                                    )
                                            componentItem.attributes
                                                    .setPrice(
                                                            componentItem.price + MenuItemDetailViewModel.getModifiersPrice(
                                                                comboModifiersGroupsList
                                                            )
                                                    )
                                            // The item's groups are replaced by the collected
                                            // list, so it keeps the modifiers chosen in the sheet.
                                            componentItem.modifierGroups.clear()
                                            componentItem.modifierGroups.addAll(
                                                comboModifiersGroupsList
                                            )
                                        }
                                    } else {
                                        componentItem.selected = isSelected
                                        // A plain tapped item keeps its quantity but never drops
                                        // below 1.
                                        if (componentItem.quantity < 1)
                                            componentItem.quantity = 1
                                    }
                                } else {
                                    // Every other item is deselected with quantity 1, and all of
                                    // its modifier options are cleared, so only one item in the
                                    // component stays chosen.
                                    componentItem.selected = false
                                    componentItem.quantity = 1
                                    if (componentItem.modifierGroups.size > 0) {
                                        componentItem.modifierGroups.forEach { group ->
                                            group.modifierItems.forEach { option ->
                                                option.attributes.setQuantity(0)
                                                option.attributes.setSelected(false)
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Adds up the quantities of the selected items, so an item selected
                            // with quantity 2 counts twice.
                            val anyItemSelected =
                                menuItemComponent.items.sumOf { itemModifierComponet ->
                                    if (itemModifierComponet.selected) {
                                        itemModifierComponet.quantity
                                    } else {
                                        0
                                    }
                                }
                            // Only a new selection is checked against the maximum; with maximum 3
                            // and selected quantities 1 and 2, the sum 3 blocks another selection,
                            // while deselecting always passes.
                            if (isSelected && anyItemSelected >= menuItemComponent.maximum) {
                                // When the limit is reached, the error text is the component's
                                // localized name followed by the translated limit message, and no
                                // item changes.
                                vm.errorMessageLiveData.value =
                                    AppUtils.getLocalizedString(menuItemComponent.name) + " " +
                                            SessionStore.getInstance().translateOrDefault(
                                                "modifier_limit_reached",
                                                "Options limit reached"
                                            )
                            } else {
                                // map is used only for its side effects on the items; its result
                                // is discarded.
                                menuItemComponent.items.map { comboItem ->
                                    if (comboItem.id == componentModifierItem.id) {
                                        if (comboItem.modifierGroups.isNotEmpty()) {
                                            if (comboModifiersGroupsList != null) {
                                                comboItem.selected =
                                                    MenuItemDetailViewModel.hasSelectedModifiers(
                                                            comboModifiersGroupsList
                                                        )
                                                comboItem.attributes
                                                        .setPrice(
                                                                comboItem.price + MenuItemDetailViewModel.getModifiersPrice(
                                                                    comboModifiersGroupsList
                                                                )
                                                        )
                                                comboItem.modifierGroups.clear()
                                                comboItem.modifierGroups.addAll(
                                                    comboModifiersGroupsList
                                                )
                                            }
                                        } else {
                                            comboItem.selected = isSelected
                                        }
                                        // A deselected item's quantity goes back to 1.
                                        if (!isSelected) {
                                            comboItem.quantity = 1
                                        }
                                    }
                                }
                            }
                        }
                        // The component is stored at its index for the current combo only when a
                        // map already exists for that combo index; this and the two calls below
                        // also run when the limit was reached.
                        vm.comboComponentsByIndex[vm.selectedComboIndex]?.put(
                            menuItemComponentIndex,
                            menuItemComponent
                        )
                        // The view model is told of the change before the bottom sheet closes.
                        vm.onComboItemChanged(menuItemComponent, componentModifierItem)
                        dismissBottomSheet()
                    }
                }
            }
            28 -> {
                (target as NewHomeMenuAdapter).run {
                    (payload as MenuCategory).let { category ->
                        val fragment = callback as NewMenuHomePageFragment
                        // MenuRunnable with code 25 runs on the UI thread; a detached fragment has
                        // no activity, and then nothing runs.
                        fragment.activity?.runOnUiThread(MenuRunnable(25, fragment, category))
                    }
                }
            }
            else -> {
                (target as PopularMenuItemAdapter).let {
                    // Any action code not matched above lands here, so its target must be a
                    // PopularMenuItemAdapter and its payload a MenuItem, whose id is opened
                    // through the adapter's menuManager.
                    val obj = payload as MenuItem
                    it.menuManager.openMenuItem(obj.id)
                }
            }
        }
    }
}
