/*
 * Shows one past order, loaded by the id from the navigation arguments, and handles reordering and
 * rating it. onCreate makes the presenter, and onViewCreated starts it and asks it to load the
 * order. The presenter then calls back into the OrderTrackingView methods here: showOrderRoute
 * fills the summary and stores the order, store and address, showOrderItems fills the item list,
 * and showTitle and showSubtitle report messages. showStatusTimeline and the rating dialog read
 * the state that showOrderRoute stored, so they do nothing useful before it has run. A submitted
 * rating is flagged through ratingSubmitted, and the next showSubtitle then switches the buttons
 * to the rated layout and reloads the order.
 */
package com.zenmefen.history.historynew

import app.dispatch2.MultiTypeCallback
import adapters.ItemsAdapter
import app.databinding2.OrderDetailsBinding
import views.gone
import views.show
import app.history.fragments.NewOrderDetailsFragmentArgs
import app.history.fragments.NewOrderDetailsFragmentBase
import app.history.fragments.RatingBarDialogFragment
import app.menu.data.OrderTrackingPresenter
import app.menu.data.OrderTrackingView
import app.order.utils.formatOrderDate
import app.order.utils.getMapPeekHeight
import app.order.utils.getOrderTypeLabel
import app.adapters2.ChargesRatingsAdapter
import app.util.GeneralUtils.setButtonTextWithArgs
import app.util.GeneralUtils.setTextViewWithArgs
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenmefen.analytics.firebase.FirebaseService
import com.zenmefen.base.BaseActivity
import com.zenmefen.history.R
import com.zenmefen.main.MainActivity
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.AppHelper
import com.ixravel.solosdk.api.models.kotlin.DeliveryDriver
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderHistory
import com.ixravel.solosdk.api.models.objects.OrderStatus
import com.ixravel.solosdk.api.models.objects.OrderStatusType
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.PaymentType
import com.ixravel.solosdk.api.models.objects.Store
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import java.util.ArrayList
import java.util.Locale

/**
 * Many OrderTrackingView callbacks have empty bodies here, so the presenter can call them without
 * any visible effect.
 */
class NewOrderDetailsFragment :
    NewOrderDetailsFragmentBase(),
    OrderTrackingView {
    /**
     * Every call goes through ?., so calls made while this is null are skipped. It is created in
     * onCreate and can be replaced through setPresenter.
     */
    var presenter: OrderTrackingPresenter? = null
    private lateinit var binding: OrderDetailsBinding

    /**
     * Stays null until the first showOrderRoute; showSubtitle and showStatusTimeline skip their
     * order-dependent work while it is null.
     */
    private var orderDetails: OrderDetails? = null

    /**
     * Kept with store so that showRatingUi can put the delivery line1 or the store line1 into the
     * rating dialog.
     */
    private var deliveryAddress: Address? = null
    private var store: Store? = null

    /**
     * Only the ratingSubmitted setter sets this to true, and showSubtitle clears it, so it lasts
     * from a rating submit until the next subtitle callback that finds an order.
     */
    private var reordering: Boolean = false

    /** Set when a rating is submitted (the rating listener's name for [reordering]). */
    var ratingSubmitted: Boolean
        get() = reordering
        set(value) {
            reordering = value
        }
    /**
     * Set only by the rate button and cleared in the unrated branch of showStatusTimeline, so a
     * timeline that arrives without a button press never opens the dialog.
     */
    private var ratingRequested = false
    /**
     * Assigned only in showRatingUi; until then any read throws
     * UninitializedPropertyAccessException, which dismissRatingDialog catches.
     */
    private lateinit var ratingBarDialog: RatingBarDialogFragment

    private lateinit var orderMenuItemsAdapter: ItemsAdapter

    /**
     * The arguments are read lazily, on first use in onViewCreated.
     */
    private val viewModel by navArgs<NewOrderDetailsFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before any view exists, so presenter callbacks that touch binding must not
        // arrive before onCreateView.
        presenter = OrderTrackingPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_order_details, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is started before the loading dialog and the load request; the meaning of
        // -1 and the two false flags is left to loadOrder.
        presenter?.start()
        (activity as BaseActivity?)?.showLoadingDialog()
        presenter?.loadOrder(viewModel.orderId, -1, false, false)
    }

    override fun setupFonts() {
    }

    /**
     * Each call pairs a translation key and its fallback text with the view that receives it.
     */
    override fun setupTranslations() {
        binding.apply {
            setTextViewWithArgs("you_rated_this_order", "Your rated this order.", youRatedLabel)
            setTextViewWithArgs("order_details", "Order Details", totalPrice)
            setTextViewWithArgs("order_items", "Order Items", deliverLabel)
            setTextViewWithArgs("payment_summary", "Payment Summary", discountTotal)
            setTextViewWithArgs("payment_method", "Payment Method", discountLabel)
            setButtonTextWithArgs("reorder_label", "Reorder", reOrderButton)
            setButtonTextWithArgs("reorder_label", "Reorder", reOrderButtonFull)
            setButtonTextWithArgs("rate_label", "Rate", rateButton)
            setTextViewWithArgs("subtotal", "Subtotal", totalLabel)
            setTextViewWithArgs("delivery_charge", "Delivery Charges", locationName)
            setTextViewWithArgs("discount", "Discount", orderNumberText)
            setTextViewWithArgs("total", "Total", paymentMethodLabel)
            setTextViewWithArgs("mokafaa_points", "Mokafa’a Points", subtotalLabel)
        }
    }

    override fun setupViews() {
        binding.apply {
            backButton.setOnClickListener {
                requireActivity().onBackPressed()
            }
            // Reorder button (visible when order is not rated)
            reOrderButton.setOnClickListener {
                reorder()
            }
            // Reorder button (visible when order is rated)
            reOrderButtonFull.setOnClickListener {
                reorder()
            }
            // Rate button (visible when order is not rated)
            rateButton.setOnClickListener {
                // The dialog is not opened here: it opens from showStatusTimeline once the
                // timeline answer arrives, and only if this flag is still set.
                ratingRequested = true
                presenter?.fetchOrderStatusTimeline()
            }
        }

        // Starts empty; showOrderItems later changes this adapter's list in place, so it depends
        // on this assignment having run first.
        orderMenuItemsAdapter = ItemsAdapter(1, ArrayList())
        binding.itemsList.adapter = orderMenuItemsAdapter
    }

    override fun showTitle(title: String?) {
        dismissDialogs()
        val context = requireContext()
        // A null or empty title dismisses the dialogs and shows nothing more.
        val message = title ?: ""
        if (message.isEmpty()) return

        // The message is parsed as HTML, and setCancelable(false) means only the OK button closes
        // the alert.
        MaterialAlertDialogBuilder(context, 0)
            .setTitle("")
            .setMessage(HtmlCompat.fromHtml(message, 0))
            .setCancelable(false)
            .setPositiveButton(context.getString(android.R.string.ok)) { _, _ -> }
            .create()
            .show()
    }

    override fun showSubtitle(subtitle: String?) {
        dismissDialogs()

        // If the flag is set but no order is stored yet, the flag stays set until a later subtitle
        // callback finds an order.
        if (reordering) {
            orderDetails?.let {
                binding.run {
                    // the rating was submitted: only the reorder action stays visible
                    reOrderButtonFull.visibility = View.VISIBLE
                    reOrderButton.visibility = View.GONE
                    rateButton.visibility = View.GONE
                    reordering = false
                    dismissRatingDialog()
                    // Marks the stored copy as rated, so the averageRating > 0.0 checks in
                    // showOrderRoute and showStatusTimeline treat it as rated until refreshOrder
                    // loads new data.
                    it.averageRating = 1.0
                    presenter?.refreshOrder(it.id)
                }
            }
        }

        // The toast appears on every subtitle, whether or not a rating was just handled.
        activity?.let {
            Toast.makeText(it, subtitle, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showOrderRoute(
        orderDetails: OrderDetails,
        store: Store?,
        deliveryAddress: Address?,
    ) {
        dismissDialogs()

        binding.apply {
            // These fields are stored before anything is drawn, for later use by
            // showStatusTimeline and showRatingUi.
            this@NewOrderDetailsFragment.orderDetails = orderDetails
            this@NewOrderDetailsFragment.deliveryAddress = deliveryAddress
            this@NewOrderDetailsFragment.store = store

            topBar.gone()

            // set date
            dateAndTimeText.text = formatOrderDate(orderDetails.createdAt, false)

            // set order id
            deliverTotal.text = "${SessionStore.getInstance().getTranslations("order_num", "Order #")} ${orderDetails.getDisplayOrderId()}"

            // This comparison is case-sensitive and matches only "deliver" or "delivery"; every
            // other order type shows the store name and line1 instead.
            if (orderDetails.orderType.equals("deliver") || orderDetails.orderType.equals("delivery")) {
                if (deliveryAddress != null) {
                    riderNameText.text = deliveryAddress.attributes.label
                    orderItemsLabel.text = deliveryAddress.attributes.line1
                }
                statusImage.setImageResource(R.drawable.yellow_delivery_type)
            } else {
                if (store != null) {
                    riderNameText.text = store.attributes.name
                    orderItemsLabel.text = store.attributes.line1
                }
                statusImage.setImageResource(R.drawable.yellow_pickup_type_v2)
            }

            // The status word depends on the sequence range: from CANCELLED_BY_CUSTOMER to
            // CANCELLED_BY_EMPLOYEE inclusive it reads Cancelled, any sequence above that reads
            // Failed, and below it the lowercased order type picks Delivered, Dine In or Picked.
            // For example, a delivered order gives "Delivered, " followed by the formatted
            // creation date.
            paymentSummaryLabel.text =
                buildString {
                    if (orderDetails.orderStatus.sequence >= OrderStatusType.CANCELLED_BY_CUSTOMER.value &&
                        orderDetails.orderStatus.sequence <= OrderStatusType.CANCELLED_BY_EMPLOYEE.value
                        ) {
                        append(SessionStore.getInstance().getTranslations("cancelled", "Cancelled").plus(", "))
                    } else if (orderDetails.orderStatus.sequence > OrderStatusType.CANCELLED_BY_EMPLOYEE.value) {
                        append(SessionStore.getInstance().getTranslations("failed", "Failed").plus(", "))
                    } else {
                        append(
                            when (OrderType.fromString(orderDetails.orderType.lowercase(Locale.getDefault()))) {
                                OrderType.DELIVERY -> SessionStore.getInstance().getTranslations("delivered", "Delivered").plus(", ")
                                OrderType.DINE_IN -> SessionStore.getInstance().getTranslations("dine_in", "Dine In").plus(", ")
                                else -> SessionStore.getInstance().getTranslations("picked", "Picked").plus(", ")
                            },
                        )
                    }
                }.plus(formatOrderDate(orderDetails.createdAt, true))

            mukafaaLabel.text = AppHelper.currencyFormatter.formatCurrency(orderDetails.subtotal)
            if (orderDetails.deliveryCharge > 0.0) {
                locationLayout.visibility = View.VISIBLE
                locationAddress.text = AppHelper.currencyFormatter.formatCurrency(orderDetails.deliveryCharge)
            } else {
                locationLayout.visibility = View.GONE
            }

            // This is the transaction amount only when findAlrajhiTransaction returns a
            // transaction and isAlrajhiAllowed is true; otherwise it is 0.0, which is also the
            // value when the presenter is null.
            val alrajhiAmount =
                presenter?.let { orderPresenter ->
                    val alrajhiTransaction = orderPresenter.findAlrajhiTransaction()
                    if (alrajhiTransaction != null && orderPresenter.isAlrajhiAllowed()) {
                        loyaltyLayout.show()
                        alrajhiTransaction.attributes.amount.also {
                            // The replace turns a doubled minus into one, so a formatted amount of
                            // "-5.00" is shown as "-5.00" rather than "--5.00".
                            priceSubtotal.text = "-${AppHelper.currencyFormatter.formatCurrency(it)}".replace("--", "-")
                        }
                    } else {
                        loyaltyLayout.gone()
                        0.0
                    }
                } ?: 0.0

            // The amount shown on its own row is taken out of the discount row. For example, a
            // discount of 20 with a transaction of 15 shows -5, while 15 and 15 leaves 0 and hides
            // the row.
            val finalDiscount = orderDetails.discount - alrajhiAmount
            if (finalDiscount > 0.0) {
                statusLayout.visibility = View.VISIBLE
                statusDateAndTimeText.text = "-${AppHelper.currencyFormatter.formatCurrency(finalDiscount)}"
            } else {
                statusLayout.visibility = View.GONE
            }

            // show a loyalty points card in the order summary when loyalty points were redeemed
            if (orderDetails.loyaltyActualPointsRedeemed > 0) {
                // When the presenter is null, subtotalLayout keeps whatever visibility it had.
                presenter?.let { orderPresenter ->
                    val loyaltyPointsTransaction = orderPresenter.findCapillaryRedeemTransaction()
                    if (loyaltyPointsTransaction != null || orderDetails.loyaltyPointsRedeemed > 0
                    ) {
                        subtotalLayout.show()
                        loyaltyPointsTransaction?.let {
                            // The redeem transaction takes priority. Without it, the amount falls
                            // back to loyaltyPointsRedeemed and the point count to
                            // loyaltyActualPointsRedeemed.
                            primaryLabel.text =
                                AppHelper.currencyFormatter.formatCurrency(
                                    it.attributes.amount,
                                    true,
                                )

                            // replace swaps every lowercase x in the translated text, so "Loyalty
                            // points (x)" with 120 points becomes "Loyalty points (120)".
                            elvetroLabel.text = SessionStore.getInstance().getTranslations("loyalty_points_x", "Loyalty points (x)")
                                .replace("x", it.attributes.points.toString())
                        } ?: run {
                            primaryLabel.text =
                                AppHelper.currencyFormatter.formatCurrency(
                                    orderDetails.loyaltyPointsRedeemed,
                                    true,
                                )

                            elvetroLabel.text = SessionStore.getInstance().getTranslations("loyalty_points_x", "Loyalty points (x)")
                                .replace("x", orderDetails.loyaltyActualPointsRedeemed.toString())
                        }
                    } else {
                        subtotalLayout.gone()
                    }
                }
            } else {
                subtotalLayout.gone()
            }

            cardNumber.text = AppHelper.currencyFormatter.formatCurrency(orderDetails.total)

            // Show/hide buttons based on rating
            val hasRating = orderDetails.averageRating > 0.0
            reOrderButtonFull.visibility = if (hasRating) View.VISIBLE else View.GONE
            rateButton.visibility = if (hasRating) View.GONE else View.VISIBLE
            reOrderButton.visibility = if (hasRating) View.GONE else View.VISIBLE

            // When payment is null the method icon and text keep their previous values, and each
            // method comparison below ignores case.
            orderDetails.payment?.let {
                if (it.attributes.method.equals(PaymentType.CASH.value, true)) {
                    locationImage.setImageResource(R.drawable.yellow_payment_cash)
                    titleText.text = SessionStore.getInstance().getTranslations("cash_on_pickup", "Cash")
                } else if (orderDetails.payment.attributes.method.equals(
                        PaymentType.CARD_ON_DELIVERY.value,
                        true,
                    )
                ) {
                    locationImage.setImageResource(R.drawable.yellow_payment)
                    titleText.text = SessionStore.getInstance().getTranslations("card_on_delivery", "Card on Delivery")
                } else if (orderDetails.payment.attributes.method.equals(PaymentType.CARD_ON_PICKUP.value, true)) {
                    locationImage.setImageResource(R.drawable.yellow_payment)
                    titleText.text = SessionStore.getInstance().getTranslations("card_on_pickup", "Card on Pickup")
                } else if (orderDetails.payment.attributes.method.equals(PaymentType.APPLE_PAY.value, true)) {
                    locationImage.setImageResource(R.drawable.yellow_payment)
                    titleText.text = SessionStore.getInstance().getTranslations("apple_pay", "Apple Pay")
                } else {
                    // This applies only when both brand and last4Digits are present, giving text
                    // such as "Visa **** 1234"; the visa logo is used only when the brand is
                    // "visa" in any case.
                    if (orderDetails.payment.attributes.brand != null &&
                        orderDetails.payment.attributes.last4Digits != null
                        ) {
                        if (orderDetails.payment.attributes.brand
                                .equals(
                                    "visa",
                                    ignoreCase = true,
                                )
                        ) {
                            locationImage.setImageResource(
                                R.drawable.visa_logo,
                            )
                        } else {
                            locationImage.setImageResource(
                                R.drawable.yellow_payment,
                            )
                        }
                        titleText.text =
                            "${orderDetails.payment.attributes.brand} **** ${orderDetails.payment.attributes.last4Digits}"
                    } else {
                        locationImage.setImageResource(R.drawable.yellow_payment)
                        titleText.text = SessionStore.getInstance().getTranslations("card", "Card")
                    }
                }
            }
        }
    }

    override fun showOrderHistory(orderHistory: OrderHistory) {
    }

    override fun updateOrderStatus(
        orderDetails: OrderDetails,
        orderStatus: OrderStatus,
    ) {
    }

    /**
     * Nothing happens unless a list arrives and showOrderRoute has already stored an order.
     */
    override fun showStatusTimeline(
        orderStatus: OrderStatus?,
        list: List<*>?,
    ) {
        // The contract passes the rating items as a raw list.
        val items = list as List<Any>?
        binding.apply {
            val orderData = orderDetails
            if (items != null && orderData != null) {
                // Show rating UI if rated, otherwise show rating dialog if requested
                if (orderData.averageRating > 0.0) {
                    // A rated order shows its ratings inline in the order screen instead of in the
                    // dialog.
                    val adapter = ChargesRatingsAdapter(items.toList(), 2)
                    ratingsListInner.adapter = adapter
                    ratingLayoutInner.visibility = View.VISIBLE
                    reOrderButtonFull.visibility = View.VISIBLE
                    rateButton.visibility = View.GONE
                    reOrderButton.visibility = View.GONE
                } else {
                    if (ratingRequested) {
                        showRatingUi(items, orderData)
                    }
                    ratingRequested = false
                }
            }
        }
    }

    /**
     * A null list keeps the items shown before; otherwise the adapter's own list is cleared and
     * refilled, and orderData is not used.
     */
    override fun showOrderItems(
        orderData: OrderDetails?,
        items: ArrayList<Any>?,
    ) {
        if (items != null) {
            val adapterItems = orderMenuItemsAdapter.items
            adapterItems.clear()
            adapterItems.addAll(items)
            orderMenuItemsAdapter.notifyDataSetChanged()
        }
    }

    override fun showOrders(
        orders: ArrayList<Any>?,
        append: Boolean,
    ) {
    }

    override fun showPhone(phone: String?) {
    }

    /**
     * Returns null when time is null or the fragment has no activity; otherwise it returns the
     * cached file read under the key given in time.
     */
    override fun getLabel2(time: String?): String? = time?.let { key -> activity?.let { AppHelper.readCachedFile(it, key) } }

    override fun showStores(
        stores: ArrayList<Any>?,
        append: Boolean,
    ) {
    }

    override fun showDriver(appDriver: DeliveryDriver) {
    }

    override fun cancel() {
    }

    override fun setCartExpiry() {
    }

    override fun showMarker(
        latLng: LatLng,
        orderType: String?,
    ) {
    }

    override fun showRouteBetween(
        latLng: LatLng,
        destinationLatLng: LatLng,
        padding: Int?,
    ) {
    }

    override fun clearRoute() {
    }

    /**
     * Only a MainActivity host is used. The keyboard is hidden on the UI thread, and nothing
     * happens if the fragment has no view at that moment.
     */
    override fun refresh() {
        activity.let {
            val act = if (it is MainActivity) it else null
            act?.runOnUiThread { BaseActivity.hideKeyboardFrom(act, view ?: return@runOnUiThread) }
        }
    }

    override fun setProgress(progress: Int) {
    }

    override fun hideLoading() {
    }

    /** Like [hideLoading], nothing: the order shows as it arrives. */
    override fun showLoading() {
    }

    /** Messages show as the alert of [showTitle]. */
    override fun showMessage(message: String?) = showTitle(message)

    override fun logEvent(str: String?, param: HashMap<*, *>?, reason: String?, myStartTime: Double) {
    }

    override fun setPresenter(presenter: Any?) {
        // A null value is accepted, but any other type makes the cast throw ClassCastException.
        this.presenter = presenter as OrderTrackingPresenter?
    }

    private fun showRatingUi(
        items: List<Any>,
        orderData: OrderDetails,
    ) {
        // Any earlier dialog is closed first, so only one rating dialog is open at a time.
        dismissRatingDialog()
        activity?.let {
            val orderDate = orderData.createdAt
            // Despite its name, this holds the label for the order type, which the dialog shows as
            // its rating message.
            val currentDate = getOrderTypeLabel(orderData.orderType)
            // Uses the same case-sensitive delivery test as showOrderRoute and falls back to an
            // empty string when the address or store is missing.
            val storeAddress: String =
                if (orderData.orderType.equals("deliver") || orderData.orderType.equals("delivery")) {
                    val address = deliveryAddress
                    if (address != null) address.attributes.line1 else ""
                } else {
                    val orderStore = store
                    if (orderStore != null) orderStore.attributes.line1 else ""
                }
            val topMargin = getMapPeekHeight(it)

            val dialog = RatingBarDialogFragment()
            // The rating listener (MultiTypeCallback's OrderEventListener role): submit sends the
            // feedback only when a rating is non-zero and sets ratingSubmitted first, so the
            // following subtitle callback switches to the rated layout; close dismisses the dialog.
            dialog.ratingListener = MultiTypeCallback(7, this@NewOrderDetailsFragment, orderData)
            dialog.items = items.toList()
            dialog.topMargin = topMargin
            dialog.orderDate = orderDate
            dialog.ratingMessage = currentDate
            dialog.customerName = storeAddress
            ratingBarDialog = dialog
            // The class's simple name serves as the fragment manager tag for the dialog.
            ratingBarDialog.show(it.supportFragmentManager, RatingBarDialogFragment::class.java.simpleName)
        }
    }

    /**
     * Also called by showSubtitle after a rating, which may happen before any dialog was made; the
     * catch logs the failure instead of letting it end the rating flow.
     */
    fun dismissRatingDialog() {
        try {
            ratingBarDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called by both reorder buttons.
     */
    fun reorder() {
        // While the menu-only setting is on, reordering stops here with a notification and no loading dialog.
        if (
            SessionStore.getInstance().application.attributes.menuOnly
            ) {
            val message =
                SessionStore.getInstance().getTranslations(
                    "menu_only_message",
                    "Sorry, ordering is not available at the moment",
                )
            // binding.backButton supplies the context, so this needs the view to exist.
            FirebaseService.showNotification(binding.backButton.context, message)
            return
        }

        (activity as? BaseActivity)?.showLoadingDialog()
        // No reorder request is made here: the presenter is only asked for order details after the
        // loading dialog is shown.
        presenter?.fetchOrderDetails()
    }
}
