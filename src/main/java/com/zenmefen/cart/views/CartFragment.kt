/*
 * Runs the cart screen: a Fragment that builds its view binding by hand from the inflated layout
 * and then serves as the OrderView that a CartPresenter calls back. Data comes from the presenter
 * and from the singleton SessionStore: cart items, totals, coupons, upsells, store, order type and
 * translations. Most callbacks either move to the main thread and hand the work to a small task
 * object, or write straight into the binding. Lifecycle order matters. setPresenter must run
 * before onViewCreated, and onCreateView assigns binding before setupViews, setupFonts,
 * setupTranslations and update use it. Flags such as suppressUpdate, couponPending and
 * promotionFlag carry state from one presenter round to the next, and onResume runs update again
 * whenever CartRefreshFlags asks for it.
 */
package com.zenmefen.cart.views

import com.zenmefen.cart.views.CouponErrorTask
import app.analytics.AnalyticsEvent
import json.GsonProvider
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavGraph
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.adapter.MenuItemAdapter
import cartbinding.FragmentZenmefenCartBinding
import cartbinding.CartPaymentSummaryBinding
import cartbinding.ItemCouponsBinding
import cartbinding.UpsellPlaceholderBinding
import app.cart.CartPresenter
import app.cart.CartView
import app.cart.OrderView
import app.cart.ui.DialogTask as AlertTask
import app.cart.ui.CartActionRunner
import app.cart.ui.CartClickListener
import app.cart.ui.CartFragmentArgs
import app.cart.ui.CartItemAction
import app.cart.ui.CartResultHandler
import app.cart.ui.CartSummaryUpdater
import app.cart.ui.CouponsDialogFragment
import app.cart.ui.CartOrderTypeUpdater as DelayedUpdateTask
import app.cart.ui.RemoveFromCartAnalytics
import app.cart.ui.CartMessageRunner as MessageTask
import app.cart.ui.InjectableFragment
import app.cart.ui.CartTotalUpdater as ShowTotalTask
import app.city.dialog.ActionClickListener as ClickAction
import app.cart.ui.ActionCartToMenuItem
import app.cart.ui.ActionCartToOrderType
import com.garvatro.components.rememberme.ActionFunction
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import cartbinding.CartOrderTypeBinding
import com.zenmefen.account.AccountCarPicker
import com.zenmefen.auth.views.AuthActivity
import com.zenmefen.base.BaseActivity
import app.cart.ui.DismissDialogListener
import app.cart.ui.QuantityDialogListener
import com.zenmefen.cart.R
import com.zenmefen.common.component.EmptyStateView
import com.zenmefen.common.toolbar.TitleToolbar
import com.zenmefen.main.MainActivity
import com.zenmefen.main.NavigationActivity
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Store
import tasks.FragmentTask
import lazyargs.FragmentOwnerProvider as FragmentViewModelOwner
import androidx.fragment.app.setFragmentResultListener
import com.zenmefen.cart.views.CartBadgeTask as IndexedTask
import mapping.AnalyticsItemMapper
import app.menu.helper.MenuHelper
import cartbinding.CartOrderDetailsBinding
import placeholderbinding.CartPlaceholderBinding
import refresh.CartRefreshFlags
import io.reactivex.disposables.Disposable
import callbacks.ResultDispatcher as LauncherCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.api.SoloApi
import threading.MainThreadExecutor
import translations.TranslationUtils
import upsellbinding.UpsellBinding
import com.zenmefen.cart.views.OrderDetailsRevealTask as ViewTask
import views.ViewUtils
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Objects

/**
 * Implements OrderView so CartPresenter can drive the screen. The integer given to each listener
 * or task object (CartClickListener, CartActionRunner, ActionFunction and others) selects the
 * behaviour inside that class; this fragment only passes it through, so a changed number changes
 * which action runs.
 */
class CartFragment : InjectableFragment(), OrderView, OnMonthChangedListener {

    /**
     * Assigned only at the end of onCreateView. Any callback that reaches it earlier throws
     * UninitializedPropertyAccessException, so presenter calls must arrive after the view exists.
     */
    lateinit var binding: FragmentZenmefenCartBinding

    /**
     * Typed as CartView but cast to CartPresenter in most methods. setPresenter stores only a
     * CartPresenter, so those casts hold as long as setPresenter is the only writer.
     */
    lateinit var cartPresenter: CartView

    /**
     * The last CouponsDialogFragment built by showCouponDialog. It is kept so that a second coupon
     * reply refreshes the open dialog's adapter instead of opening another dialog, and so that
     * dismissCouponDialog can close it.
     */
    var couponDialog: CouponsDialogFragment? = null

    /**
     * Set to the current moment by setupViews when it is still null and an activity is attached.
     */
    var preOrderDate: Date? = null

    /**
     * Adapter for the cart rows, created in setupViews. It stays null before that, or if that
     * setup throws, which is why most callers reach it through ?.
     */
    var cartAdapter: MenuItemAdapter? = null

    /**
     * The cart list showCartItems hands over (ActionFunction 11): the rows cartAdapter shows are the presenter's
     * cartItems, so a list other than that one replaces them.
     */
    fun setCartItems(items: List<*>) {
        val presenter = cartPresenter as CartPresenter
        // Identity check, not equality. Handing back the presenter's own list does nothing. Any
        // other list is copied and non-MenuItem elements are dropped, so [item, null] becomes
        // [item].
        if (items !== presenter.cartItems) {
            presenter.cartItems = ArrayList(items.filterIsInstance<MenuItem>())
        }
    }

    /**
     * Starts from the skipReload argument in onCreate. While it is true, update skips fetchCart
     * and only recomputes totals, showMenuItems skips recalculateItems, and showCouponDialog
     * swallows one call. Both showMenuItems and showCouponDialog reset it, so it covers a single
     * round.
     */
    var suppressUpdate = false
    var pendingAmount = 0.0
    var addressUpdated = false

    var pendingRequest: Disposable? = null

    /**
     * Cleared on sign-in, on the way back to the menu, and on coupon and validation errors. While
     * it is set, showMenuItems leaves the progress dialog open.
     */
    var couponPending = false
    /**
     * The first argument of applyItemPromotion in update. It starts from skipReload, update forces
     * it true when a campaign item or saved cart items exist, and update resets it to false right
     * after each use.
     */
    var promotionFlag = false
    /**
     * Adapter for the suggested items, created in setupViews with the presenter-only constructor.
     */
    var upsellAdapter: MenuItemAdapter? = null
    /**
     * Holder of CartFragmentArgs for this fragment. onCreate reads its value and casts it, so the
     * arguments must exist by the time onCreate runs.
     */
    val viewModel = DynamicHolder(CartFragmentArgs::class, FragmentViewModelOwner(this, 29))
    val isEnabled = true

    /**
     * Registered as a property initializer, which meets the Activity Result API's rule that a
     * launcher be registered before the fragment is created. navigateToSignIn launches through it,
     * and LauncherCallback with kind 8 receives the result.
     */
    val checkoutLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LauncherCallback<ActivityResult>(this, 8))

    override fun setPresenter(presenter: Any?) {
        // Casting here makes a non-CartPresenter fail immediately, rather than at a later cast in
        // some other callback.
        this.cartPresenter = (presenter as CartPresenter)
    }

    override fun showTotal(total: Double) {
        // Callers may be on any thread. The display work is queued through MainThreadExecutor.
        MainThreadExecutor.execute { ShowTotalTask(this, total).invoke() }
    }

    /**
     * Wires adapters and click listeners onto the binding, so it must run after onCreateView. The
     * two try blocks print and swallow exceptions, so a failure in date or list setup still lets
     * the later listener wiring run.
     */
    override fun setupViews() {
        try {
            if (activity != null) {
                val store = SessionStore.getInstance().getConcept()
                val preOrder: Date?
                val maxOrderDays = store.getMaxDaysAllowedInAdvanceOrder()
                val preCalendar: Calendar = GregorianCalendar()
                preCalendar.set(Calendar.HOUR_OF_DAY, 23)
                preCalendar.set(Calendar.MINUTE, 59)
                preCalendar.set(Calendar.SECOND, 59)
                preOrder = preCalendar.time
                val minSchedulableDate: Date = Calendar.getInstance().time
                // Only fills an empty value, so a date chosen earlier survives later calls.
                if (preOrderDate == null) preOrderDate = minSchedulableDate
                SessionStore.getInstance().getConcept().getMaxDaysAllowedInAdvanceOrder()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Each CartClickListener gets this fragment and a kind number. The number selects the tap
        // action inside that class.
        binding.toolbarTitle.setNavButtonAction(CartClickListener(this, 4))

        binding.orderType.orderTypeLayout.setOnClickListener(CartClickListener(this, 5))
        try {
            // Skipped when the fragment is detached. In that case cartAdapter stays null and the
            // cart list gets no adapter.
            activity?.let { navigator ->
                val layoutManager = LinearLayoutManager(navigator)

                binding.orderDetails.cartItemsList.layoutManager = layoutManager
                val itemAnimator = binding.orderDetails.cartItemsList.itemAnimator
                // Throws NullPointerException when the list has no animator. The catch below
                // swallows it before the cast is reached.
                Objects.requireNonNull(itemAnimator)
                (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
                // Built from the activity, the presenter and a 0 argument. The suggestion adapter
                // below uses a different, presenter-only constructor.
                cartAdapter = MenuItemAdapter(navigator, cartPresenter, 0)
                binding.orderDetails.cartItemsList.adapter = cartAdapter
            }
        } catch (x: Exception) {
            x.printStackTrace()
        }
        binding.placeOrder.setOnClickListener(CartClickListener(this, 6))
        val upsell = binding.upsellContainer
        // Created outside the try block and the activity check, so the suggestion list gets its
        // adapter even when detached. The cast fails if the presenter is not a CartPresenter.
        upsellAdapter = MenuItemAdapter(cartPresenter as CartPresenter)
        upsell.upsellItems.adapter = upsellAdapter
        upsell.upsellItems.isNestedScrollingEnabled = true
        // A fixed size lets RecyclerView skip re-measuring the list when only the suggestion
        // contents change.
        upsell.upsellItems.setHasFixedSize(true)

        val paymentSummary = binding.paymentSummary
        // Unlike the CartClickListener wiring, this listener also receives the payment summary
        // binding, together with its kind 23.
        paymentSummary.pasteButton.setOnClickListener(ClickAction(23, this, paymentSummary))
        binding.paymentSummary.viewCouponsButton.setOnClickListener(CartClickListener(this, 0))
        binding.orderDetails.addMoreButton.setOnClickListener(CartClickListener(this, 1))
        binding.paymentSummary.applyButton.setOnClickListener(CartClickListener(this, 2))
    }

    /**
     * Before leaving the screen it closes the coupon dialog and the progress and clears
     * couponPending. It registers the fragment result listener (CartResultHandler kind 1) before
     * launching auth, so a result posted on return has a receiver.
     */
    override fun navigateToSignIn() {
        dismissCouponDialog()
        hideProgress()
        couponPending = false
        setFragmentResultListener("fragmentResult", CartResultHandler(this, 1))
        val getCustomerCards = ""
        // The session's stored customer cards are overwritten before sign-in starts.
        SessionStore.getInstance().setCustomerCards(getCustomerCards)

        val intent = Intent(requireActivity(), AuthActivity::class.java)
        // Opens auth in sign-in mode for checkout, not as a guest and not for elvetro.
        intent.putExtra("sign_in", true)
        intent.putExtra("guest", false)
        intent.putExtra("elvetro", false)
        intent.putExtra("checkout", true)
        // The result of this launch goes to LauncherCallback through the registered launcher, not
        // to onActivityResult.
        checkoutLauncher.launch(intent)
    }

    /**
     * The alert is shown on the UI thread through AlertTask with kind 0. Nothing appears while
     * detached or when the host is not a BaseActivity.
     */
    fun showAlertDialog(title: String?, message: String) {
        activity?.let {
            (it as? BaseActivity)?.let { baseActivity ->
                baseActivity.runOnUiThread(AlertTask(baseActivity, message, 0))
            }
        }
    }

    /**
     * Mirrors navigateToSignIn's cleanup: it closes the coupon dialog and clears couponPending,
     * then registers CartResultHandler kind 0 before navigating.
     */
    override fun navigateToCartMenu(clearCart: Boolean) {
        dismissCouponDialog()
        couponPending = false
        setFragmentResultListener("fragmentResult", CartResultHandler(this, 0))

        // The category id comes from the session. A missing id falls back to an empty string,
        // because ActionCartToOrderType takes a non-null value.
        var categoryId = SessionStore.getCategoryId()
        if (categoryId == null)
            categoryId = ""

        val navController = AnalyticsItemMapper.findNavController(this)
        val action = ActionCartToOrderType(false, false, clearCart, categoryId)
        // Navigate only when the current destination offers the action and its target is in the graph
        if (navController != null) {
            val destination = navController.currentDestination
            if (destination != null) {
                val navAction = destination.getAction(R.id.cart_fragment)
                if (navAction != null) {
                    val destinationId = navAction.destinationId
                    // A NavGraph searches its own nodes. Any other destination searches its parent
                    // graph, so a target that sits beside the current screen is still found.
                    val graph = if (destination is NavGraph) destination else destination.parent
                    // A destinationId of 0 means the action has no target. These checks avoid the
                    // IllegalArgumentException that NavController.navigate throws for an action
                    // the current destination does not know.
                    if (destinationId != 0 && graph != null && graph.findNodeComprehensive(destinationId, null, false) != null) {
                        navController.navigate(action)
                    }
                }
            }
        }
    }

    /**
     * Each call pairs a translation key with an English fallback. The total label and the checkout
     * button are each written twice, and the later keys ("total", "checkout") give the text that
     * stays.
     */
    override fun setupTranslations() {
        TranslationUtils.translateButton("paste", "Paste", binding.paymentSummary.pasteButton)
        TranslationUtils.translateButton("apply_label", "Apply", binding.paymentSummary.applyButton)
        TranslationUtils.translateText("enter_coupon_code", "Enter coupon code?", binding.paymentSummary.enterCouponLabel)
        binding.toolbarTitle.title = (
            SessionStore.getInstance().translateOrDefault(
                "your_bag",
                "Your Bag"
            )
        )
        TranslationUtils.translateText("total_label", "Total", binding.paymentSummary.totalLabel)
        TranslationUtils.translateText("subtotal", "Subtotal", binding.paymentSummary.subtotalLabel)
        TranslationUtils.translateText("delivery_charge", "Delivery charge", binding.paymentSummary.deliveryChargeLabel)
        TranslationUtils.translateText("discount", "Discount", binding.paymentSummary.discountLabel)
        TranslationUtils.translateButton("checkout_label", "Checkout", binding.placeOrder)
        TranslationUtils.translateLabel("total_is_inclusive_vat", "Total is inclusive of VAT", binding.totalVatLabel)
        TranslationUtils.translateLabel(
            "would_you_like_to_add",
            "Would you like to add these?",
            binding.upsellContainer.upsellLabel
        )
        TranslationUtils.translateText("apply_a_coupon", "Apply a coupon", binding.paymentSummary.applyCouponLabel)

        TranslationUtils.translateButton("view_coupons", "View Coupons", binding.paymentSummary.viewCouponsButton)
        TranslationUtils.translateButton("add_more_items", "Add more items", binding.orderDetails.addMoreButton)
        binding.orderDetails.emptyCartView.setTitle(
            SessionStore.getInstance().translateOrDefault(
                "your_cart_is_empty",
                "Your cart is empty"
            )
        )
        val paymentSummary = binding.paymentSummary
        TranslationUtils.translateLabel("payment_summary", "Payment Summary", paymentSummary.paymentSummaryLabel)
        TranslationUtils.translateText("total", "Total", paymentSummary.totalLabel)
        TranslationUtils.translateButton("checkout", "Checkout", binding.placeOrder)
    }

    /**
     * Either refreshes the open coupons dialog or builds a new one. Building consumes one
     * suppressUpdate, and the new dialog appears only on the cart dialog host. Exceptions are
     * printed and ignored.
     */
    override fun showCouponDialog(couponIndex: Int, digitalCoupons: List<*>) {
        hideProgress()
        try {
            // When the dialog is already on screen, only its adapter data changes, and
            // notifyDataSetChanged redraws every coupon row.
            if (couponDialog != null && couponDialog!!.dialog != null) {
                if (couponDialog!!.dialog!!.isShowing) {
                    val adapter = couponDialog?.adapter
                    if (adapter != null) {
                        adapter.data = digitalCoupons
                        adapter.notifyDataSetChanged()
                    }
                    return
                }
            }
            // A pending suppressUpdate consumes this call: the flag is reset and no dialog opens.
            if (suppressUpdate) {
                suppressUpdate = false
                return
            }
            val listener = AccountCarPicker(this, 4)
            val presenter = cartPresenter
            val dialog = CouponsDialogFragment()
            // Null coupons are filtered out, and the dialog gets its own mutable list.
            dialog.coupons = digitalCoupons.filterNotNull().toMutableList()
            dialog.listener = listener
            dialog.presenter = presenter
            couponDialog = dialog
            // Not cancelable, so back presses and outside taps do not close it. Only the dialog's
            // own controls or dismissCouponDialog can.
            dialog.isCancelable = false

            val activity = activity
            if (activity != null) {
                var hostId: Int? = null
                // The MainActivity result can be overwritten on the next line, so a host that is
                // also a NavigationActivity ends up with its requestedNavId.
                getActivity()?.let { (it as? MainActivity)?.let { main -> hostId = main.selectedMenuId } }
                getActivity()?.let { (it as? NavigationActivity)?.let { navigation -> hostId = navigation.requestedNavId } }

                // Shown only when the host id equals cart_dialog_host. Otherwise the dialog is
                // built and stored in couponDialog but never displayed.
                if (hostId == R.id.cart_dialog_host) {
                    couponDialog?.show(
                        activity.supportFragmentManager,
                        CouponsDialogFragment::class.java.toString()
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs CHECKOUT_START with the presenter's subtotal and items, mapped by AnalyticsItemMapper,
     * and only then posts CartActionRunner kind 2 to the main thread, so the event always comes
     * first.
     */
    override fun onCheckoutStart() {
        val eventName = AnalyticsEvent.CHECKOUT_START.eventName
        val subtotal = (cartPresenter as CartPresenter).calculateSubtotal()
        val menuItems = (cartPresenter as CartPresenter).cartItems
        GsonProvider.logEvent(AnalyticsItemMapper.mapCheckout(subtotal, menuItems), eventName)
        MainThreadExecutor.execute(CartActionRunner(this, 2))
    }

    /**
     * The loading dialog belongs to a BaseActivity host. With any other host, or none, nothing
     * shows. The call does not switch threads itself.
     */
    fun showLoading() {
        activity?.let {
            (it as? BaseActivity)?.showLoadingDialog()
        }
    }

    override fun showToast(message: String) {
        // MessageTask kind 0 is for normal messages. showErrorToast uses kind 1 for errors. Both
        // run on the UI thread.
        activity?.runOnUiThread(MessageTask(this, message, 0))
    }

    override fun hideProgress() {
        // Posted through MainThreadExecutor, so it can be called from presenter threads.
        // CartActionRunner kind 0 does the hiding.
        MainThreadExecutor.execute(CartActionRunner(this, 0))
    }

    override fun showUpsells(upsells: ArrayList<*>) {
        // ActionFunction kind 8 receives the suggestion list on the main thread.
        MainThreadExecutor.execute { ActionFunction(8, this, upsells).invoke() }
    }

    /**
     * Handles the loaded cart. It recalculates on a full load, always refreshes totals, gates
     * checkout on the list size, rebuilds the count header and closes the progress unless a coupon
     * step is still due.
     */
    override fun showMenuItems(menuItems: List<*>, updateItem: Boolean, updateCoupons: Boolean) {
        val cartItems: ArrayList<MenuItem?> = ArrayList()
        // Unchecked cast: every element must be a MenuItem or null. Anything else fails later,
        // when an element is read as a MenuItem.
        cartItems.addAll(menuItems as Collection<MenuItem?>)
        // Recalculation runs only for a full list load (updateItem false) that is not suppressed.
        // The loading dialog is shown first.
        if (!updateItem && !suppressUpdate) {
            showLoading()
            (cartPresenter as CartPresenter).recalculateItems(cartItems as ArrayList<MenuItem>)
        }
        // Reset on every call, so a skipReload start suppresses only the first load.
        suppressUpdate = false
        (cartPresenter as CartPresenter).updateTotals(false, false)
        // An empty list disables checkout, and any item enables it.
        binding.placeOrder.isEnabled = menuItems.size > 0
        updateItemCount(menuItems)
        // Progress stays up while a coupon update is due or pending, leaving it to a later reply
        // to close.
        if (!updateCoupons && !couponPending) {
            hideProgress()
        }
    }

    override fun showCampaign(campaign: Campaign?) {
        // ActionFunction kind 12 receives the campaign, which may be null, on the main thread.
        MainThreadExecutor.execute { ActionFunction(12, this, campaign).invoke() }
    }

    override fun navigateToHome() {
        // CartActionRunner kind 3 carries out the move home on the main thread.
        MainThreadExecutor.execute(CartActionRunner(this, 3))
    }

    override fun navigateToItemEditor(position: Int, item: MenuItem) {
        val navController = AnalyticsItemMapper.findNavController(this)
        val itemId = item.id
        // Arguments: the item id, the category id as a String, two false flags and the item's
        // isUpsell value.
        val action = ActionCartToMenuItem(
            itemId,
            item.attributes.categoryId.toString(),
            false, false,
            item.attributes.isUpsell,
        )
        // Navigate only when the current destination offers the action and its target is in the graph
        if (navController != null) {
            val destination = navController.currentDestination
            if (destination != null) {
                val navAction = destination.getAction(action.actionId)
                if (navAction != null) {
                    val destinationId = navAction.destinationId
                    val graph = if (destination is NavGraph) destination else destination.parent
                    if (destinationId != 0 && graph != null && graph.findNodeComprehensive(destinationId, null, false) != null) {
                        navController.navigate(action)
                    }
                }
            }
        }
    }

    override fun reloadCartItems() {
        hideProgress()
        (cartPresenter as CartPresenter).itemCount
    }

    /**
     * Runs CartActionRunner kind 4 only when no coupon code is saved (null, empty or blank such as
     * "  ") and no campaign promo is stored. Otherwise nothing runs.
     */
    override fun checkCouponState() {
        val couponCode = SessionStore.getInstance().getCouponCode()
        if (couponCode.isNullOrBlank() && SessionStore.getInstance().getCampaignPromo() == null) {
            MainThreadExecutor.execute(CartActionRunner(this, 4))
        }
    }

    override fun showErrorToast(error: String) {
        // The same UI-thread path as showToast, with MessageTask kind 1.
        activity?.runOnUiThread(MessageTask(this, error, 1))
    }

    override fun showMessage(message: String) {
        // Silent while detached or for an empty message. The alert is given an empty title.
        if (context != null && message.isNotEmpty())
            showAlertDialog("", message)
    }

    /**
     * Hides the order details and starts the shimmer. updateItemCount later shows the details
     * again and sets the shimmer to GONE.
     */
    override fun showPlaceholder() {
        val orderDetails = binding.orderDetails
        orderDetails.orderDetailsLayout.visibility = View.GONE
        val placeholder = orderDetails.placeholderBinding
        placeholder.shimmerLayout.visibility = View.VISIBLE
        placeholder.shimmerLayout.startShimmer()
    }

    override fun removeItem(menuItem: MenuItem) {
        MainThreadExecutor.execute { ActionFunction(10, this, menuItem).invoke() }
    }

    override fun getTranslation(key: String): String? {
        // Returns null while detached. Otherwise AppHelper looks the key up.
        val activity = activity
        return if (activity != null) AppHelper.getTranslation(
            key
        ) else null
    }

    /**
     * Sums the quantities in items and both session promotion items, then shows either the list or
     * the empty state. Example: rows of quantity 2 and 1 plus a campaign promotion item of
     * quantity 1 give 4, so the header reads "Your Order (4)".
     */
    fun updateItemCount(items: List<*>) {
        var quantity = 0
        for (item in items) {
            // Every element is cast to MenuItem, so a different element type throws
            // ClassCastException.
            quantity += (item as MenuItem).attributes.quantity
        }

        // Promotion items held in the session are not in the list, so their quantities are added
        // here. A campaign with no menu item adds 0.
        val campaignToAdd = SessionStore.getInstance().getCampaignPromotionMenuItem()
        if (campaignToAdd != null) {
            quantity += campaignToAdd.attributes.quantity
        }

        val campaignToAddFromItem = SessionStore.getInstance().getCampaignToAdd()
        if (campaignToAddFromItem != null) {
            quantity += campaignToAddFromItem.menuItem?.attributes?.quantity ?: 0
        }

        val binding1 = binding.orderDetails
        val orderDetailsLayout = binding1.orderDetailsLayout
        val emptyCart = binding1.emptyCartView
        val yourOrderLabel = binding1.yourOrderLabel
        val shimmer: View = binding1.placeholderBinding.shimmerLayout
        val cartItems = binding1.cartItemsList

        // The details layout is shown on both paths, which ends the placeholder state set by
        // showPlaceholder.
        ViewUtils.show(orderDetailsLayout)
        // Any positive sum shows the list. A sum of 0 or less shows the empty-cart view with
        // "(0)".
        if (quantity > 0) {
            shimmer.visibility = View.GONE
            yourOrderLabel.text =
                SessionStore.getInstance().translateOrDefault(
                    "your_order_template",
                    "Your Order (x)"
                ).replace("(x)", quantity.toString())
            ViewUtils.hide(emptyCart)
            ViewUtils.show(cartItems)
            // Viewing coupons is only enabled on this path. The empty path leaves the button's
            // state unchanged.
            binding.paymentSummary.viewCouponsButton.isEnabled = true
            // ViewTask kind 22 is queued on the list view with the order-details binding rather
            // than run at once.
            MainThreadExecutor.postOnView(cartItems, ViewTask(binding1, 22))
            // All rows are redrawn, because the count may have changed without any row-level
            // notification.
            cartAdapter?.notifyDataSetChanged()
            return
        }
        yourOrderLabel.text = SessionStore.getInstance().translateOrDefault(
            "your_order_template",
            "Your Order (x)"
        ).replace("(x)", "0")
        ViewUtils.show(emptyCart)
        ViewUtils.hide(cartItems)
        shimmer.visibility = View.GONE
    }

    override fun showCartItems(menuItems: List<*>) {
        // ActionFunction kind 11 receives the list on the main thread. setCartItems is the entry
        // that replaces the presenter's rows.
        MainThreadExecutor.execute { ActionFunction(11, this, menuItems).invoke() }
    }

    override fun updateBadge(count: Int) {
        // IndexedTask gets the count, kind 1 and this fragment, and runs on the main thread.
        MainThreadExecutor.execute(IndexedTask(count, 1, this))
    }

    /**
     * Only closes the dialog window. couponDialog keeps its reference, so showCouponDialog's
     * is-showing test then fails and it builds a fresh dialog.
     */
    fun dismissCouponDialog() {
        val dialog = couponDialog?.dialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Confirms with a translated toast, then redraws every row, because positions after the
     * removed one have shifted.
     */
    override fun onItemRemoved(position: Int) {
        val text = SessionStore.getInstance().translateOrDefault("removed_item_cart_successfully", "Item removed from cart")
        showToast(message = text)
        cartAdapter!!.notifyDataSetChanged()
        if (position > 0) binding.placeOrder.performClick()
    }

    /**
     * -1 redraws all rows, and any other value redraws only that position. Either way the
     * presenter then recalculates its items and the count header is rebuilt from its cartItems.
     */
    override fun refreshItem(itemPosition: Int) {
        if (itemPosition != -1) cartAdapter?.notifyItemChanged(itemPosition)
        else {
            cartAdapter?.notifyDataSetChanged()
        }
        showLoading()
        (cartPresenter as CartPresenter).recalculateItems((cartPresenter as CartPresenter).cartItems)
        updateItemCount((cartPresenter as CartPresenter).cartItems)
    }

    /**
     * Delivery puts the new address on the branch line. NONE resets both lines to their prompts.
     * Any other order type keeps the store text that onStoreUpdated set.
     */
    override fun onAddressChanged(address: String) {
        if (binding.orderType.orderTypeText != null) {
            val type = SessionStore.getInstance().getOrderType()
            if (type == OrderType.DELIVERY) {
                binding.orderType.branchName.text = address
            } else if (type == OrderType.NONE) {
                binding.orderType.orderTypeText.text = SessionStore.getInstance().getTranslation("select_order_type")
                binding.orderType.branchName.text = SessionStore.getInstance().getTranslation("selected_address")
            }
        }
    }

    /**
     * The store is read from the session, not from the argument. Pickup, elvetro and drive-thru
     * share the pickup text. Dine-in and pickup also show the store name, while delivery keeps the
     * address line. Every type uses promisedTimeDelta.delivery, so a value of 30 gives "Pickup in
     * 30 mins". Order types not listed change nothing.
     */
    override fun onStoreUpdated(store: Store) {
        val selectedStore = SessionStore.getInstance().getSelectedStore()
        val type = SessionStore.getInstance().getOrderType()
        // Without an order type or a selected store, control drops to the end, where both lines
        // show the translated prompts.
        if (type != OrderType.NONE && selectedStore != null) {
            if (type != OrderType.PICKUP && type != OrderType.ELVETRO && type != OrderType.DRIVE_THRU) {
                if (type == OrderType.DINE_IN) {
                    // Example: dine-in with a promised delivery delta of 15 shows "Dine In in 15
                    // mins".
                    binding.orderType.orderTypeText.text = TranslationUtils.translatedText(
                        "dine_in_x_mins",
                        "Dine In in (x) mins",
                        "getTranslations(...)"
                    ).replace("(x)", selectedStore.attributes.promisedTimeDelta.delivery.toString())
                    // The store name is read from the session again. It is the same store as
                    // selectedStore above.
                    binding.orderType.branchName.text = SessionStore.getInstance().getSelectedStore().attributes.name
                    return
                }
                if (type == OrderType.DELIVERY) {
                    binding.orderType.orderTypeText.text = TranslationUtils.translatedText(
                        "delivery_in_x_mins",
                        "Delivery in (x) mins",
                        "getTranslations(...)"
                    ).replace("(x)", selectedStore.attributes.promisedTimeDelta.delivery.toString())
                }
                // Order types other than dine-in and delivery return here without touching either
                // line.
                return
            }
            binding.orderType.orderTypeText.text = TranslationUtils.translatedText(
                "pickup_in_x_mins",
                "Pickup in (x) mins",
                "getTranslations(...)"
            ).replace("(x)", selectedStore.attributes.promisedTimeDelta.delivery.toString())
            binding.orderType.branchName.text = SessionStore.getInstance().getSelectedStore().attributes.name
            return
        }
        binding.orderType.orderTypeText.text = SessionStore.getInstance().getTranslation("select_order_type")
        binding.orderType.branchName.text = SessionStore.getInstance().getTranslation("selected_address")
    }

    override fun onMonthChanged(view: MaterialCalendarView?, calendarDay: CalendarDay) {
        // Date selection always fails on this screen
        throw NullPointerException()
    }

    fun loadCart() {
        (cartPresenter as CartPresenter).fetchCart()
    }

    /**
     * Consumes the session's initial campaign once. Item-type promotions first go through an API
     * call. All other campaigns apply through the presenter at once.
     */
    fun applyCampaign() {
        // Needs both an initial campaign and a passing isCampaignApplicable. Otherwise nothing
        // happens, not even the loading dialog.
        if (SessionStore.getInstance().getInitialCampaign() == null || !SessionStore.isCampaignApplicable()) return
        activity?.let {
            (it as? BaseActivity)?.showLoadingDialog()
        }
        val presenter = cartPresenter as CartPresenter
        // A saved coupon code blocks the campaign. The user sees the remove-coupon message, and
        // the initial campaign stays stored for a later attempt.
        if (SessionStore.getInstance().getCouponCode() != null) {
            presenter.view.showToast(
                SessionStore.getInstance().translateOrDefault(
                    "remove_coupon_message",
                    "Please remove coupon code first before applying another promo."
                )
            )
            return
        }

        // Read again after the coupon check. The method returns if the campaign has been cleared
        // in the meantime.
        val initialCampaign = SessionStore.getInstance().getInitialCampaign() ?: return

        // Cleared before the order type test, so the campaign is used up even when no order type
        // is chosen, and update will not apply it again.
        SessionStore.getInstance().setInitialCampaign(null)
        if (SessionStore.getInstance().getOrderType() == OrderType.NONE) return

        // Earlier promotion state is reset before the new campaign applies.
        presenter.resetPromotion()

        val campaignsPromotion = initialCampaign.promotion
        // The type "item" matches case-insensitively, so "ITEM" qualifies. Such promotions call
        // SoloApi.fetchAllergens with the promotion's itemId, and a DynamicHolder of kind 17
        // carries the promotion, the presenter and the campaign to the reply.
        if ((campaignsPromotion != null) && campaignsPromotion.attributes.type.equals(
                "item",
                true
            )
        ) {
            val promotion = initialCampaign.promotion
            if (promotion != null) {
                SoloApi.getInstance().fetchAllergens(
                    promotion.attributes.itemId,
                    DynamicHolder(
                        promotion,
                        presenter,
                        initialCampaign,
                        17
                    )
                )
            }
        } else {
            // Applies directly, with true as the flag. This covers every other promotion type, and
            // a campaign without a promotion object.
            presenter.applyItemPromotion(true, initialCampaign)
        }
    }

    /**
     * The button is re-enabled only when the presenter still holds items. The error is shown only
     * on BaseActivity hosts.
     */
    // The screen's parts under the names the coupon and suggestion tasks (ActionFunction kinds 8-13) read them by.
    val couponsDialog: CouponsDialogFragment? get() = couponDialog
    /** The open coupons ("campaign") dialog, as the dialog's own map action closes it (ActionClickListener 25). */
    val campaign: CouponsDialogFragment? get() = couponDialog
    /** Set once the screen has asked for the cart's coupons (the coupon banner asks on its first bind, ActionFunction 12). */
    var couponsLoaded = false

    /**
     * The coupon banner's first bind: the cart's coupons (the presenter's campaigns, which the cart calculation answers
     * with) are asked for once, through the presenter's refreshCoupons (the saved cart reloaded; its update recalculates).
     */
    fun loadCoupons() {
        couponsLoaded = true
        (cartPresenter as CartPresenter).refreshCoupons()
    }
    /** The presenter as the deferred campaign apply reads it (DeferredAction 5); getPresenter() stays for the payment side. */
    @get:JvmName("presenterProperty")
    val presenter: CartView get() = cartPresenter
    /** The checkout result handler sets it when checkout is requested again after signing in. */
    var showErrorAlert = false
    /** The alert DialogTask shows; the button styling of cart dialogs reads it. */
    var alertDialog: androidx.appcompat.app.AlertDialog? = null
    /** isEnabled, as the checkout step reads it (false opens checkout as scheduled). */
    val enabled: Boolean get() = isEnabled
    /**
     * A second name for upsellAdapter; read-only.
     */
    val suggestionsAdapter: MenuItemAdapter? get() = upsellAdapter
    /**
     * The presenter property's getter is renamed presenterProperty on the JVM, which lets this
     * getPresenter() exist beside it without a signature clash.
     */
    fun getPresenter(): CartView = cartPresenter
    /**
     * A null message becomes an empty one before it reaches onCouponError.
     */
    fun showCouponError(message: String?) = onCouponError(message ?: "")

    /**
     * Checkout's step before it opens (CartActionRunner 2): the cart asks for one update when it resumes after
     * checkout (onResume reads and clears the flag).
     */
    fun refreshCart() {
        CartRefreshFlags.refreshRequested = true
    }

    /**
     * Clears couponPending and sets checkout by the presenter's item count before showing the
     * error, so the button recovers even on non-BaseActivity hosts where no error appears.
     */
    override fun onCouponError(error: String) {
        couponPending = false
        binding.placeOrder.isEnabled = (cartPresenter as CartPresenter).itemCount > 0
        val activity = activity
        if (activity != null) {
            val baseActivity = activity as? BaseActivity
            val action = CouponErrorTask(11, error, this)
            if (baseActivity != null) {
                action.invoke(baseActivity)
            }
        }
    }

    override fun onItemQuantityChanged(position: Int, menuItem: MenuItem) {
        // CartItemAction runs on the main thread with the changed item and its position.
        MainThreadExecutor.execute { CartItemAction(this, menuItem, position).invoke() }
    }

    override fun showPriceBreakdown(
        subtotal: Double,
        discount: Double,
        vat: Double,
        applyVat: Boolean,
        deliveryCharge: Double,
        charges: ArrayList<*>
    ) {
        // The values go to CartSummaryUpdater on the UI thread in the order discount, vat,
        // subtotal, applyVat, deliveryCharge. Because all but one are Doubles, a reordering on
        // either side would still compile.
        activity?.runOnUiThread(CartSummaryUpdater(this, discount, vat, subtotal, applyVat, deliveryCharge))
    }

    /**
     * Joins the errors into one bulleted alert. Example: ["Too far", "Closed"] becomes "- Too
     * far", a blank line, then "- Closed". Each element is cast to String.
     */
    override fun showValidationErrors(errors: ArrayList<*>) {
        couponPending = false
        // Here checkout follows the session's cart quantity, while onCouponError uses the
        // presenter's item count.
        binding.placeOrder.isEnabled = SessionStore.getInstance().getCartQuantity() > 0
        val builder = StringBuilder("")
        val size = errors.size
        var index = 0
        while (index < size) {
            builder.append("- ")
            builder.append(errors[index] as String)
            index++
            if (index != errors.size) {
                builder.append("\n\n")
            }
        }
        showAlertDialog("", builder.toString())
    }

    /**
     * Logs two add-to-cart events: an app event carrying the price from MenuHelper, and an
     * AnalyticsItemMapper event. Nothing is logged while detached.
     */
    override fun addToCart(menuItem: MenuItem) {
        val context = activity
        if (context != null) {
            app.menu.util.MenuItemAppEvents.logAddToCart(context, menuItem, MenuHelper.calculateItemPrice(menuItem))
            val eventName = AnalyticsEvent.ADD_TO_CART.eventName
            GsonProvider.logEvent(AnalyticsItemMapper.mapItem(menuItem), eventName)
        }
    }

    /**
     * RemoveFromCartAnalytics runs with the item and quantity, and only on a BaseActivity host.
     */
    override fun onItemAdded(menuItem: MenuItem, quantity: Double) {
        val activity = activity
        if (activity != null) {
            val baseActivity = activity as? BaseActivity
            val action = RemoveFromCartAnalytics(menuItem, quantity)
            if (baseActivity != null) {
                action.invoke(baseActivity)
            }
        }
    }

    override fun applyCoupon(couponCode: String, couponCampaignId: String?) {
        // FragmentTask kind 10 runs the coupon apply on the main thread, with the code and the
        // optional campaign id.
        MainThreadExecutor.execute(FragmentTask(this, couponCode, couponCampaignId, 10))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 999 is passed to SessionStore. Results from checkoutLauncher never
        // arrive here.
        if (requestCode == 999) {
            SessionStore.getInstance().handleRequestResult()
        }
    }

    /**
     * Runs before onCreateView and onViewCreated, so both flags hold the skipReload value before
     * update first reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = viewModel
        suppressUpdate = (args.value as CartFragmentArgs).skipReload
        promotionFlag = (args.value as CartFragmentArgs).skipReload
    }

    /**
     * Builds the binding by hand. Each required child is looked up inside its included layout, and
     * a missing one throws NullPointerException with a message that names the resource.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_zenmefen_cart, container, false)

        // Fails the way generated view bindings do when the layout lacks a required view
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Some views are only checked, not kept. The layout must still contain them or the screen
        // fails here.
        if (ViewUtils.findChildViewById(R.id.center, view) as Guideline? == null) missingView(view, R.id.center)
        // The inflated root must be a ConstraintLayout, or the cast throws ClassCastException.
        val rootLayout = view as ConstraintLayout
        val dashed = ViewUtils.findChildViewById(R.id.dashed, view) ?: missingView(view, R.id.dashed)
        if (ViewUtils.findChildViewById(R.id.footer, view) as ConstraintLayout? == null) missingView(view, R.id.footer)
        val footerTotalPrice = ViewUtils.findChildViewById(R.id.footer_total_price, view) as AppCompatTextView?
            ?: missingView(view, R.id.footer_total_price)
        val footerIcon = ViewUtils.findChildViewById(R.id.iv_footer, view) as ImageView?
            ?: missingView(view, R.id.iv_footer)
        val minimumCartLayout = ViewUtils.findChildViewById(R.id.ln_minimum_cart_amount, view) as LinearLayout?
            ?: missingView(view, R.id.ln_minimum_cart_amount)
        if (ViewUtils.findChildViewById(R.id.nsv_details, view) as NestedScrollView? == null) {
            missingView(view, R.id.nsv_details)
        }
        // The lookups below are scoped to the order-details include, so ids such as cv_image can
        // repeat in the item coupons and placeholder layouts without clashing.
        val orderDetailsView = ViewUtils.findChildViewById(R.id.order_details_container, view)
            ?: missingView(view, R.id.order_details_container)

        // Order details
        val addMore = ViewUtils.findChildViewById(R.id.add_more, orderDetailsView) as MaterialButton?
            ?: missingView(orderDetailsView, R.id.add_more)
        val orderDetailsLayout = ViewUtils.findChildViewById(R.id.cl_order_details, orderDetailsView) as ConstraintLayout?
            ?: missingView(orderDetailsView, R.id.cl_order_details)
        val emptyCart = ViewUtils.findChildViewById(R.id.empty_cart, orderDetailsView) as EmptyStateView?
            ?: missingView(orderDetailsView, R.id.empty_cart)
        val itemCouponsContainer = ViewUtils.findChildViewById(R.id.fm_item_coupons, orderDetailsView) as FrameLayout?
            ?: missingView(orderDetailsView, R.id.fm_item_coupons)
        val itemCouponsView = ViewUtils.findChildViewById(R.id.layout_item_coupons, orderDetailsView)
            ?: missingView(orderDetailsView, R.id.layout_item_coupons)

        // Item coupons
        if (ViewUtils.findChildViewById(R.id.container, itemCouponsView) as ConstraintLayout? == null) {
            missingView(itemCouponsView, R.id.container)
        }
        // The item coupons include's root is itself the ConstraintLayout kept in
        // ItemCouponsBinding.
        val itemCouponsLayout = itemCouponsView as ConstraintLayout
        if (ViewUtils.findChildViewById(R.id.cv_image, itemCouponsView) as MaterialCardView? == null) {
            missingView(itemCouponsView, R.id.cv_image)
        }
        if (ViewUtils.findChildViewById(R.id.cv_notes, itemCouponsView) as MaterialCardView? == null) {
            missingView(itemCouponsView, R.id.cv_notes)
        }
        val delete = ViewUtils.findChildViewById(R.id.delete, itemCouponsView) as FrameLayout?
            ?: missingView(itemCouponsView, R.id.delete)
        val edit = ViewUtils.findChildViewById(R.id.edit, itemCouponsView) as TextView?
            ?: missingView(itemCouponsView, R.id.edit)
        val notesLayout = ViewUtils.findChildViewById(R.id.fl_notes, itemCouponsView) as FrameLayout?
            ?: missingView(itemCouponsView, R.id.fl_notes)
        val modifiersDropDownIcon = ViewUtils.findChildViewById(R.id.icModifierItemsDropDown, itemCouponsView) as ImageView?
            ?: missingView(itemCouponsView, R.id.icModifierItemsDropDown)
        val image = ViewUtils.findChildViewById(R.id.image, itemCouponsView) as AppCompatImageView?
            ?: missingView(itemCouponsView, R.id.image)
        val editSeparator = ViewUtils.findChildViewById(R.id.line_sep_edit, itemCouponsView)
            ?: missingView(itemCouponsView, R.id.line_sep_edit)
        val modifiersDropDown = ViewUtils.findChildViewById(R.id.ln_modifiers_dropdown, itemCouponsView) as LinearLayout?
            ?: missingView(itemCouponsView, R.id.ln_modifiers_dropdown)
        val minus = ViewUtils.findChildViewById(R.id.minus, itemCouponsView) as FrameLayout?
            ?: missingView(itemCouponsView, R.id.minus)
        if (ViewUtils.findChildViewById(R.id.modifierItemName, itemCouponsView) as TextView? == null) {
            missingView(itemCouponsView, R.id.modifierItemName)
        }
        if (ViewUtils.findChildViewById(R.id.modifierItemPrice, itemCouponsView) as TextView? == null) {
            missingView(itemCouponsView, R.id.modifierItemPrice)
        }
        val modifierSeparator = ViewUtils.findChildViewById(R.id.modifierLineSeparator, itemCouponsView)
            ?: missingView(itemCouponsView, R.id.modifierLineSeparator)
        if (ViewUtils.findChildViewById(R.id.modifiers_flow, itemCouponsView) as Flow? == null) {
            missingView(itemCouponsView, R.id.modifiers_flow)
        }
        val name = ViewUtils.findChildViewById(R.id.name, itemCouponsView) as TextView?
            ?: missingView(itemCouponsView, R.id.name)
        val plus = ViewUtils.findChildViewById(R.id.plus, itemCouponsView) as FrameLayout?
            ?: missingView(itemCouponsView, R.id.plus)
        val quantity = ViewUtils.findChildViewById(R.id.quantity, itemCouponsView) as AppCompatTextView?
            ?: missingView(itemCouponsView, R.id.quantity)
        val quantityLayout = ViewUtils.findChildViewById(R.id.quantity_layout, itemCouponsView) as MaterialCardView?
            ?: missingView(itemCouponsView, R.id.quantity_layout)
        val totalPrice = ViewUtils.findChildViewById(R.id.total_price, itemCouponsView) as TextView?
            ?: missingView(itemCouponsView, R.id.total_price)
        val modifiers = ViewUtils.findChildViewById(R.id.tv_modifiers, itemCouponsView) as TextView?
            ?: missingView(itemCouponsView, R.id.tv_modifiers)
        val notes = ViewUtils.findChildViewById(R.id.tv_notes, itemCouponsView) as TextView?
            ?: missingView(itemCouponsView, R.id.tv_notes)
        if (ViewUtils.findChildViewById(R.id.txtAddOn, itemCouponsView) as TextView? == null) {
            missingView(itemCouponsView, R.id.txtAddOn)
        }
        val addOnTotal = ViewUtils.findChildViewById(R.id.txtAddOnTotal, itemCouponsView) as TextView?
            ?: missingView(itemCouponsView, R.id.txtAddOnTotal)
        // Positional constructor with eighteen views. Several share a type (FrameLayout,
        // TextView), so a swapped argument still compiles and binds the wrong view.
        val itemCoupons = ItemCouponsBinding(
            itemCouponsLayout, delete, edit, notesLayout, modifiersDropDownIcon, image, editSeparator,
            modifiersDropDown, minus, modifierSeparator, name, plus, quantity, quantityLayout, totalPrice,
            modifiers, notes, addOnTotal
        )
        val placeholderView = ViewUtils.findChildViewById(R.id.placeholder_order_details, orderDetailsView)
            ?: missingView(orderDetailsView, R.id.placeholder_order_details)

        // Order details placeholder
        if (ViewUtils.findChildViewById(R.id.cv_image, placeholderView) as MaterialCardView? == null) {
            missingView(placeholderView, R.id.cv_image)
        }
        if (ViewUtils.findChildViewById(R.id.cv_image_2, placeholderView) as MaterialCardView? == null) {
            missingView(placeholderView, R.id.cv_image_2)
        }
        if (ViewUtils.findChildViewById(R.id.cv_image_3, placeholderView) as MaterialCardView? == null) {
            missingView(placeholderView, R.id.cv_image_3)
        }
        val placeholderModifier1 = ViewUtils.findChildViewById(R.id.placeholder_modifier_1, placeholderView)
            ?: missingView(placeholderView, R.id.placeholder_modifier_1)
        val placeholderModifier2 = ViewUtils.findChildViewById(R.id.placeholder_modifier_2, placeholderView)
            ?: missingView(placeholderView, R.id.placeholder_modifier_2)
        val placeholderModifier21 = ViewUtils.findChildViewById(R.id.placeholder_modifier_2_1, placeholderView)
            ?: missingView(placeholderView, R.id.placeholder_modifier_2_1)
        val placeholderModifier22 = ViewUtils.findChildViewById(R.id.placeholder_modifier_2_2, placeholderView)
            ?: missingView(placeholderView, R.id.placeholder_modifier_2_2)
        val placeholderModifier23 = ViewUtils.findChildViewById(R.id.placeholder_modifier_2_3, placeholderView)
            ?: missingView(placeholderView, R.id.placeholder_modifier_2_3)
        val placeholderModifier3 = ViewUtils.findChildViewById(R.id.placeholder_modifier_3, placeholderView)
            ?: missingView(placeholderView, R.id.placeholder_modifier_3)
        val placeholderModifier31 = ViewUtils.findChildViewById(R.id.placeholder_modifier_3_1, placeholderView)
            ?: missingView(placeholderView, R.id.placeholder_modifier_3_1)
        val placeholderModifier32 = ViewUtils.findChildViewById(R.id.placeholder_modifier_3_2, placeholderView)
            ?: missingView(placeholderView, R.id.placeholder_modifier_3_2)
        val placeholderModifier33 = ViewUtils.findChildViewById(R.id.placeholder_modifier_3_3, placeholderView)
            ?: missingView(placeholderView, R.id.placeholder_modifier_3_3)
        val placeholderName = ViewUtils.findChildViewById(R.id.placeholder_name, placeholderView)
            ?: missingView(placeholderView, R.id.placeholder_name)
        val placeholderName2 = ViewUtils.findChildViewById(R.id.placeholder_name_2, placeholderView)
            ?: missingView(placeholderView, R.id.placeholder_name_2)
        val placeholderName3 = ViewUtils.findChildViewById(R.id.placeholder_name_3, placeholderView)
            ?: missingView(placeholderView, R.id.placeholder_name_3)
        // The placeholder include's root must be the ShimmerFrameLayout that showPlaceholder
        // starts and updateItemCount hides.
        val placeholderShimmer = placeholderView as ShimmerFrameLayout
        val placeholder = CartPlaceholderBinding(
            placeholderModifier1, placeholderModifier2, placeholderModifier21, placeholderModifier22,
            placeholderModifier23, placeholderModifier3, placeholderModifier31, placeholderModifier32,
            placeholderModifier33, placeholderName, placeholderName2, placeholderName3, placeholderShimmer
        )
        if (ViewUtils.findChildViewById(R.id.promotion_description, orderDetailsView) as AppCompatTextView? == null) {
            missingView(orderDetailsView, R.id.promotion_description)
        }
        val cartItems = ViewUtils.findChildViewById(R.id.rv_cart_items, orderDetailsView) as RecyclerView?
            ?: missingView(orderDetailsView, R.id.rv_cart_items)
        val yourOrderLabel = ViewUtils.findChildViewById(R.id.your_order_label, orderDetailsView) as AppCompatTextView?
            ?: missingView(orderDetailsView, R.id.your_order_label)
        // Ties together the views that updateItemCount, showPlaceholder and setupViews reach
        // through binding.orderDetails.
        val orderDetails = CartOrderDetailsBinding(
            addMore, orderDetailsLayout, emptyCart, itemCouponsContainer, itemCoupons, placeholder, cartItems,
            yourOrderLabel
        )

        // Order type
        val orderTypeView = ViewUtils.findChildViewById(R.id.order_type_container, view)
            ?: missingView(view, R.id.order_type_container)
        val branchName = ViewUtils.findChildViewById(R.id.branch_name, orderTypeView) as AppCompatTextView?
            ?: missingView(orderTypeView, R.id.branch_name)
        if (ViewUtils.findChildViewById(R.id.fm_order_type_icon, orderTypeView) as FrameLayout? == null) {
            missingView(orderTypeView, R.id.fm_order_type_icon)
        }
        val orderTypeLayout = ViewUtils.findChildViewById(R.id.order_type, orderTypeView) as ConstraintLayout?
            ?: missingView(orderTypeView, R.id.order_type)
        val orderTypeIcon = ViewUtils.findChildViewById(R.id.order_type_icon, orderTypeView) as AppCompatImageView?
            ?: missingView(orderTypeView, R.id.order_type_icon)
        val orderTypeText = ViewUtils.findChildViewById(R.id.order_type_text, orderTypeView) as AppCompatTextView?
            ?: missingView(orderTypeView, R.id.order_type_text)
        // These four views are the ones onAddressChanged and onStoreUpdated write the order type
        // and branch text into.
        val orderType = CartOrderTypeBinding(branchName, orderTypeLayout, orderTypeIcon, orderTypeText)
        val originalPrice = ViewUtils.findChildViewById(R.id.original_price, view) as AppCompatTextView?
            ?: missingView(view, R.id.original_price)
        val paymentView = ViewUtils.findChildViewById(R.id.payment_summary_container, view)
            ?: missingView(view, R.id.payment_summary_container)

        // Payment summary
        if (ViewUtils.findChildViewById(R.id.applied_coupon_container, paymentView) as LinearLayout? == null) {
            missingView(paymentView, R.id.applied_coupon_container)
        }
        if (ViewUtils.findChildViewById(R.id.applied_coupon_label, paymentView) as TextView? == null) {
            missingView(paymentView, R.id.applied_coupon_label)
        }
        if (ViewUtils.findChildViewById(R.id.apply_coupon_container, paymentView) as LinearLayout? == null) {
            missingView(paymentView, R.id.apply_coupon_container)
        }
        val applyCouponLabel = ViewUtils.findChildViewById(R.id.apply_coupon_label, paymentView) as TextView?
            ?: missingView(paymentView, R.id.apply_coupon_label)
        val applyButton = ViewUtils.findChildViewById(R.id.btn_apply, paymentView) as MaterialButton?
            ?: missingView(paymentView, R.id.btn_apply)
        val pasteButton = ViewUtils.findChildViewById(R.id.btn_paste, paymentView) as MaterialButton?
            ?: missingView(paymentView, R.id.btn_paste)
        if (ViewUtils.findChildViewById(R.id.coupon_amount, paymentView) as AppCompatTextView? == null) {
            missingView(paymentView, R.id.coupon_amount)
        }
        val couponDiscount = ViewUtils.findChildViewById(R.id.coupon_discount, paymentView) as TextView?
            ?: missingView(paymentView, R.id.coupon_discount)
        val couponDiscountLabel = ViewUtils.findChildViewById(R.id.coupon_discount_label, paymentView) as TextView?
            ?: missingView(paymentView, R.id.coupon_discount_label)
        if (ViewUtils.findChildViewById(R.id.coupon_icon, paymentView) as AppCompatImageView? == null) {
            missingView(paymentView, R.id.coupon_icon)
        }
        if (ViewUtils.findChildViewById(R.id.coupon_name, paymentView) as AppCompatTextView? == null) {
            missingView(paymentView, R.id.coupon_name)
        }
        if (ViewUtils.findChildViewById(R.id.cv_coupon_container, paymentView) as MaterialCardView? == null) {
            missingView(paymentView, R.id.cv_coupon_container)
        }
        val deliveryCharge = ViewUtils.findChildViewById(R.id.delivery_charge, paymentView) as TextView?
            ?: missingView(paymentView, R.id.delivery_charge)
        val deliveryChargeLabel = ViewUtils.findChildViewById(R.id.delivery_charge_label, paymentView) as TextView?
            ?: missingView(paymentView, R.id.delivery_charge_label)
        val deliveryLayout = ViewUtils.findChildViewById(R.id.delivery_layout, paymentView) as LinearLayout?
            ?: missingView(paymentView, R.id.delivery_layout)
        val discountLayout = ViewUtils.findChildViewById(R.id.discount_layout, paymentView) as LinearLayout?
            ?: missingView(paymentView, R.id.discount_layout)
        val couponIcon = ViewUtils.findChildViewById(R.id.iv_coupon, paymentView) as AppCompatImageView?
            ?: missingView(paymentView, R.id.iv_coupon)
        if (ViewUtils.findChildViewById(R.id.ln_coupons_content, paymentView) as LinearLayout? == null) {
            missingView(paymentView, R.id.ln_coupons_content)
        }
        if (ViewUtils.findChildViewById(R.id.ln_payment_details, paymentView) as LinearLayoutCompat? == null) {
            missingView(paymentView, R.id.ln_payment_details)
        }
        if (ViewUtils.findChildViewById(R.id.main_coupon_container, paymentView) as ConstraintLayout? == null) {
            missingView(paymentView, R.id.main_coupon_container)
        }
        if (ViewUtils.findChildViewById(R.id.payment_summary_container, paymentView) as ConstraintLayout? == null) {
            missingView(paymentView, R.id.payment_summary_container)
        }
        val paymentSummaryLabel = ViewUtils.findChildViewById(R.id.payment_summary_label, paymentView) as AppCompatTextView?
            ?: missingView(paymentView, R.id.payment_summary_label)
        if (ViewUtils.findChildViewById(R.id.remove_coupon, paymentView) as TextView? == null) {
            missingView(paymentView, R.id.remove_coupon)
        }
        val subtotal = ViewUtils.findChildViewById(R.id.subtotal, paymentView) as TextView?
            ?: missingView(paymentView, R.id.subtotal)
        val subtotalLabel = ViewUtils.findChildViewById(R.id.subtotal_label, paymentView) as TextView?
            ?: missingView(paymentView, R.id.subtotal_label)
        val couponInput = ViewUtils.findChildViewById(R.id.tie_coupon, paymentView) as TextInputEditText?
            ?: missingView(paymentView, R.id.tie_coupon)
        if (ViewUtils.findChildViewById(R.id.til_coupon, paymentView) as MaterialCardView? == null) {
            missingView(paymentView, R.id.til_coupon)
        }
        val total = ViewUtils.findChildViewById(R.id.total, paymentView) as TextView?
            ?: missingView(paymentView, R.id.total)
        val totalLabel = ViewUtils.findChildViewById(R.id.total_label, paymentView) as TextView?
            ?: missingView(paymentView, R.id.total_label)
        val couponDescription = ViewUtils.findChildViewById(R.id.tv_coupon_description, paymentView) as TextView?
            ?: missingView(paymentView, R.id.tv_coupon_description)
        val enterCouponLabel = ViewUtils.findChildViewById(R.id.tv_enter_coupon, paymentView) as TextView?
            ?: missingView(paymentView, R.id.tv_enter_coupon)
        val viewCoupons = ViewUtils.findChildViewById(R.id.view_coupon, paymentView) as MaterialButton?
            ?: missingView(paymentView, R.id.view_coupon)
        // Nineteen views in positional order. Many are TextView, so a reordering compiles but puts
        // labels and amounts in the wrong places.
        val paymentSummary = CartPaymentSummaryBinding(
            applyCouponLabel, applyButton, pasteButton, couponDiscount, couponDiscountLabel, deliveryCharge,
            deliveryChargeLabel, deliveryLayout, discountLayout, couponIcon, paymentSummaryLabel, subtotal,
            subtotalLabel, couponInput, total, totalLabel, couponDescription, enterCouponLabel, viewCoupons
        )
        val placeOrder = ViewUtils.findChildViewById(R.id.place_order, view) as MaterialButton?
            ?: missingView(view, R.id.place_order)
        val toolbarTitle = ViewUtils.findChildViewById(R.id.toolbar_title, view) as TitleToolbar?
            ?: missingView(view, R.id.toolbar_title)
        val totalVatLabel = ViewUtils.findChildViewById(R.id.total_vat_label, view) as AppCompatTextView?
            ?: missingView(view, R.id.total_vat_label)
        val minimumCart = ViewUtils.findChildViewById(R.id.tv_minimum_cart, view) as TextView?
            ?: missingView(view, R.id.tv_minimum_cart)
        val upsellView = ViewUtils.findChildViewById(R.id.upsell_container, view)
            ?: missingView(view, R.id.upsell_container)

        // Upsells
        val upsellLayout = ViewUtils.findChildViewById(R.id.cl_upsell, upsellView) as ConstraintLayout?
            ?: missingView(upsellView, R.id.cl_upsell)
        val upsellPlaceholderView = ViewUtils.findChildViewById(R.id.placeholder_upsell, upsellView)
            ?: missingView(upsellView, R.id.placeholder_upsell)
        if (ViewUtils.findChildViewById(R.id.cv_upsell_1, upsellPlaceholderView) as MaterialCardView? == null) {
            missingView(upsellPlaceholderView, R.id.cv_upsell_1)
        }
        if (ViewUtils.findChildViewById(R.id.cv_upsell_2, upsellPlaceholderView) as MaterialCardView? == null) {
            missingView(upsellPlaceholderView, R.id.cv_upsell_2)
        }
        if (ViewUtils.findChildViewById(R.id.cv_upsell_3, upsellPlaceholderView) as MaterialCardView? == null) {
            missingView(upsellPlaceholderView, R.id.cv_upsell_3)
        }
        val modifierItems1 = ViewUtils.findChildViewById(R.id.modifier_items_1, upsellPlaceholderView)
            ?: missingView(upsellPlaceholderView, R.id.modifier_items_1)
        val modifierItems2 = ViewUtils.findChildViewById(R.id.modifier_items_2, upsellPlaceholderView)
            ?: missingView(upsellPlaceholderView, R.id.modifier_items_2)
        val modifierItems3 = ViewUtils.findChildViewById(R.id.modifier_items_3, upsellPlaceholderView)
            ?: missingView(upsellPlaceholderView, R.id.modifier_items_3)
        val name1 = ViewUtils.findChildViewById(R.id.name_1, upsellPlaceholderView)
            ?: missingView(upsellPlaceholderView, R.id.name_1)
        val name2 = ViewUtils.findChildViewById(R.id.name_2, upsellPlaceholderView)
            ?: missingView(upsellPlaceholderView, R.id.name_2)
        val name3 = ViewUtils.findChildViewById(R.id.name_3, upsellPlaceholderView)
            ?: missingView(upsellPlaceholderView, R.id.name_3)
        // The suggestion placeholder include's root must also be a ShimmerFrameLayout.
        val upsellShimmer = upsellPlaceholderView as ShimmerFrameLayout
        val totalPrice1 = ViewUtils.findChildViewById(R.id.total_price_1, upsellPlaceholderView)
            ?: missingView(upsellPlaceholderView, R.id.total_price_1)
        val totalPrice2 = ViewUtils.findChildViewById(R.id.total_price_2, upsellPlaceholderView)
            ?: missingView(upsellPlaceholderView, R.id.total_price_2)
        val totalPrice3 = ViewUtils.findChildViewById(R.id.total_price_3, upsellPlaceholderView)
            ?: missingView(upsellPlaceholderView, R.id.total_price_3)
        val upsellPlaceholder = UpsellPlaceholderBinding(
            modifierItems1, modifierItems2, modifierItems3, name1, name2, name3, upsellShimmer,
            totalPrice1, totalPrice2, totalPrice3
        )
        val upsellItems = ViewUtils.findChildViewById(R.id.rv_upsell_items, upsellView) as RecyclerView?
            ?: missingView(upsellView, R.id.rv_upsell_items)
        val upsellLabel = ViewUtils.findChildViewById(R.id.upsell_label, upsellView) as AppCompatTextView?
            ?: missingView(upsellView, R.id.upsell_label)
        val upsell = UpsellBinding(upsellLayout, upsellPlaceholder, upsellItems, upsellLabel)

        // The root layout fills the first two arguments. binding is assigned last, only after
        // every lookup has succeeded, so any failure above leaves it uninitialised.
        binding = FragmentZenmefenCartBinding(
            rootLayout, rootLayout, dashed, footerTotalPrice, footerIcon, minimumCartLayout, orderDetails,
            orderType, originalPrice, paymentSummary, placeOrder, toolbarTitle, totalVatLabel, minimumCart, upsell
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // On MainActivity hosts the badge shows the session's cart quantity each time the screen
        // returns.
        activity?.let {
            (it as? MainActivity)?.setCartCount(SessionStore.getInstance().getCartQuantity())
        }

        // A stored transaction amount above 0 triggers a totals update. A missing key reads as
        // 0.0f and skips it.
        val amount = SessionStore.getInstance().preferences.getFloat("MukafaaTransactionAmount", 0.0f).toDouble()
        if (amount.coerceAtLeast(0.0) > 0.0) {
            (cartPresenter as CartPresenter).updateTotals(false, false)
        }
        // This only enables checkout. An empty cart leaves the button as it was.
        if (((cartPresenter as CartPresenter).itemCount > 0)) {
            binding.placeOrder.isEnabled = true
        }
        // Either flag triggers update. Both are cleared before update runs, so one request
        // produces one update.
        if (!CartRefreshFlags.refreshRequested && !CartRefreshFlags.reloadRequested) {
            return
        }
        CartRefreshFlags.refreshRequested = false
        CartRefreshFlags.reloadRequested = false
        update()
    }

    override fun showSpannedText(string: SpannedString) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading dialog opens before the first update. Later hideProgress calls close it.
        activity?.let {
            (it as? BaseActivity)?.showLoadingDialog()
        }
        binding.container.setBackgroundResource(2131100570)
        // Setup goes through the presenter's view in a fixed order: listeners and adapters, then
        // fonts, then texts, and finally update loads data.
        val screen = (cartPresenter as CartPresenter).view
        screen.setupViews()
        screen.setupFonts()
        screen.setupTranslations()
        update()
    }

    override fun setupFonts() {
    }

    /**
     * Handles campaigns first, then loads or re-checks the cart, redraws the rows and schedules a
     * delayed task.
     */
    override fun update() {
        super.update()

        // Get initial campaign
        val campaign = SessionStore.getInstance().getInitialCampaign()
        // Three exclusive paths: an applicable initial campaign, else a stored campaign promo,
        // else (only when suppressed) a totals refresh.
        if ((campaign != null) && SessionStore.isCampaignApplicable()) {
            applyCampaign()
        } else if (SessionStore.getInstance().getCampaignPromo() != null) {
            // Example: a stored promo with saved cart items applies with true even when skipReload
            // set promotionFlag false.
            if ((SessionStore.getInstance().getCampaignToAdd() != null) ||
                (SessionStore.getInstance().getCartMenuItems() != null)
            ) promotionFlag = true
            (cartPresenter as CartPresenter).applyItemPromotion(
                promotionFlag,
                SessionStore.getInstance().getCampaignPromo()
            )
            // Reset so that a forced true lasts for only one apply.
            promotionFlag = false
        } else {
            if (suppressUpdate) (cartPresenter as CartPresenter).updateTotals(false, false)
        }
        // A normal start fetches the cart. A suppressed start keeps the current items and only
        // gates checkout on their count.
        if (!suppressUpdate) {
            (cartPresenter as CartPresenter).fetchCart()
        } else {
            // If the cart is empty, disable the button; otherwise, enable it.
            binding.placeOrder.isEnabled = (cartPresenter as CartPresenter).itemCount > 0
        }
        cartAdapter?.notifyDataSetChanged()

        // DelayedUpdateTask kind 0 runs 100 ms later on the main looper, after all the synchronous
        // work above.
        Handler(Looper.getMainLooper()).postDelayed(DelayedUpdateTask(0, this), 100L)
    }

    // OrderView's callbacks, as CartPresenter calls them, mapped onto the cart screen's own ones.
    // Like the other order views, the cart leaves the callbacks it draws no part for empty.

    override fun showTotals(
        menuTotal: Double,
        discountTotal: Double,
        totalAmount: Double,
        isTaxIncluded: Boolean,
        taxTotal: Double,
        taxes: ArrayList<*>?,
    ) = showPriceBreakdown(menuTotal, discountTotal, totalAmount, isTaxIncluded, taxTotal, taxes ?: ArrayList<Any>())

    // A row's bin (CartPresenter.removeItem(position, false)): asked as the cart's other removals are (ActionClickListener
    // 24); the yes removes the row from the cart (QuantityDialogListener: CartPresenter.removeItem(position, true)).
    override fun removeItem(itemPosition: Int) {
        (activity as? BaseActivity)?.showDeleteAlertDialog(
            "",
            SessionStore.getInstance().getTranslations("prompt_remove_item"),
            SessionStore.getInstance().getTranslations("yes_caps"),
            QuantityDialogListener(this, itemPosition),
            SessionStore.getInstance().getTranslations("no_caps"),
            DismissDialogListener.dismissFirst
        )
    }

    // The order address was just set (CallbackAdapter 3 / DispatchRunnable 21): the place-order tap runs again with it, as
    // onItemRemoved re-runs it.
    override fun proceedWithAddress() {
        binding.placeOrder.performClick()
    }

    // The presenter passes the changed row, or -1 after the whole list was replaced.
    override fun setItemCount(qty: Int) = refreshItem(qty)

    /**
     * The changed MenuItem is not used. Only the position reaches refreshItem.
     */
    override fun updateItem(itemPosition: Int, menuItem: MenuItem?) = refreshItem(itemPosition)

    override fun refreshList() {
        cartAdapter?.notifyDataSetChanged()
    }

    override fun showError(message: String?) {
        // A null message shows nothing.
        if (message != null) showErrorToast(message)
    }

    /**
     * A null description becomes an empty message. Unlike showMessage, this path has no
     * empty-message check.
     */
    override fun showDialog(title: String?, description: String?) = showAlertDialog(title, description ?: "")

    override fun showMenuItem(item: MenuItem?) {
        // Logs the add-to-cart events for the item. Null is ignored.
        if (item != null) addToCart(item)
    }

    // The removed upsells are offered again.
    override fun showModifierGroups(modifierGroups: ArrayList<*>?) = showUpsells(modifierGroups ?: ArrayList<Any>())

    override fun showStore(store: Store?) {
        // A null store leaves the order type lines unchanged.
        if (store != null) onStoreUpdated(store)
    }

    override fun showHtmlText(spanned: SpannedString?) {
        if (spanned != null) showSpannedText(spanned)
    }

    /**
     * setSubtotal and showTotal drive the same total display.
     */
    override fun setSubtotal(cartTotal: Double) = showTotal(cartTotal)

    override fun showProgress() = showLoading()

    override fun dismissDialog() = hideProgress()

    /**
     * The same pair as showProgress and dismissDialog: true shows the loading dialog, false queues
     * hideProgress.
     */
    override fun setLoading(loading: Boolean) = if (loading) showLoading() else hideProgress()

    override fun showRetryPrompt() {}

    override fun showEmptyState() {}

    override fun showItemDetails(item: MenuItem?) {}

    override fun addItemWithPrice(item: MenuItem?, price: Double) { if (item != null) onItemAdded(item, price) }

    override fun showCategories(categories: ArrayList<*>?) {}

    override fun showDescription(description: String?) {}

    // The digital coupons' reply (CampaignResponseHandler): the coupons dialog lists them.
    override fun updateModifiers(itemPosition: Int, modifierGroups: List<*>?) = showCouponDialog(itemPosition, modifierGroups ?: ArrayList<Any>())

    override fun replaceItem(index: Int, newItem: MenuItem?) {}

    override fun setTitle(title: String?) {}

    /**
     * Returns null for every input, so callers get no formatted price from this view.
     */
    override fun formatPrice(originalPrice: String?): String? = null

    // The cart reloaded after clearCart (CartLoadFunction): the coupon summary goes back to "Apply a coupon" once no
    // coupon or campaign is left. Checked on the main thread, where a campaign applied meanwhile shows its Remove.
    override fun clearCart() = MainThreadExecutor.execute { checkCouponState() }

    override fun setQuantity(quantity: Int) {}

    // A guest's checkout tap (CartClickListener): the sign-in screen, opened for checkout.
    override fun showOffers() = navigateToSignIn()

    // The loaded cart (CartLoadFunction, refreshCart): the cart screen's showMenuItems, the one callback of this form it has.
    override fun showItems(items: List<*>?, showEmptyState: Boolean, showProceedButton: Boolean) = showMenuItems(items ?: ArrayList<Any>(), showEmptyState, showProceedButton)

    override fun logEvent(str: String?, param: HashMap<*, *>?, reason: String?, myStartTime: Double) {}
}
