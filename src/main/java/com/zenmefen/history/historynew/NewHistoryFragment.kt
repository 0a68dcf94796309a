/*
 * Shows a customer's orders: one in-progress order in a card at the top and every other order in a
 * recycler list. The presenter is created in onCreate and calls back through the OrderTrackingView
 * methods; setProgress, updateOrderStatus and onViewCreated all re-render from the presenter's
 * pendingItems through showOrders into renderOrders. When there is no in-progress order, an order
 * id saved in SessionStore preferences under "CurrentOrderID" is looked up in the list, and a
 * finished one is handed to the presenter to refresh. showStatusTimeline then opens a rating
 * dialog for that order, and the reply to a submitted rating comes back through showSubtitle,
 * which marks the row as rated. The adapter built in setupViews must exist before renderOrders
 * runs, since renderOrders writes into it.
 */
package com.zenmefen.history.historynew

import app.adapters.MultiTypeAdapter
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import app.databinding2.OrderLoadingBinding
import app.callback.MultiTaskDispatcher
import app.city.dialog.ActionClickListener
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.zenmefen.base.BaseActivity
import com.zenmefen.main.MainActivity
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.kotlin.DeliveryDriver
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderHistory
import com.ixravel.solosdk.api.models.objects.OrderStatus
import com.ixravel.solosdk.api.models.objects.OrderStatusType
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Store
import androidx.appcompat.app.AlertDialog
import app.history.fragments.NewHistoryFragmentBase
import app.history.fragments.RatingBarDialogFragment
import app.history.fragments.OrderEventListener
import com.ixravel.solosdk.api.models.objects.Rating
import app.order.utils.formatOrderDate
import app.order.utils.getMapPeekHeight
import app.order.utils.getOrderTypeLabel
import app.menu.data.OrderTrackingPresenter as OrderDetailsController
import app.menu.data.OrderTrackingView
import com.bumptech.glide.request.RequestOptions
import app.util.GeneralUtils.getTranslatedChecked
import app.util.GeneralUtils.setButtonTextWithArgs
import app.util.GeneralUtils.setTextViewWithArgs

class NewHistoryFragment : NewHistoryFragmentBase(), OrderTrackingView {
    var presenter: OrderDetailsController? = null
    lateinit var binding: OrderLoadingBinding
    private lateinit var historyListAdapter: MultiTypeAdapter
    /**
     * Holds the rows currently in the adapter: the orders minus the one shown in the card.
     * selectedPosition indexes into this list, not into the presenter's list.
     */
    var orderList = ArrayList<OrderHistory>()
    var selectedOrder: OrderHistory? = null
    /**
     * -1 means no order is selected; showSubtitle skips the rating update while it is -1.
     */
    var selectedPosition = -1

    /** The order presenter (the name the order row click reads). */
    val orderPresenter: OrderDetailsController?
        get() = presenter

    /** The list position of [selectedOrder] (the name the history row click sets). */
    var orderPos: Int
        get() = selectedPosition
        set(value) {
            selectedPosition = value
        }

    /**
     * Set to true by the rating dialog's submit and cleared by the next showSubtitle, so only one
     * reply marks a row as rated.
     */
    private var ratingPending = false
    private lateinit var ratingBarDialog: RatingBarDialogFragment

    /**
     * The empty-state container shows only when the presenter's list exists and has size 0; a null
     * presenter or list gives null == 0, which is false, so the container stays hidden.
     */
    private fun updateEmptyState() {
        binding.itemsContainer.visibility =
            if (presenter?.pendingItems?.size == 0) View.VISIBLE else View.GONE
    }

    /**
     * Catches the UninitializedPropertyAccessException raised when no rating dialog has been
     * created yet, as well as any failure from dismiss itself.
     */
    private fun dismissRatingDialog() = try {
        ratingBarDialog.dismiss()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    /**
     * The top bar and the shimmer act together as the loading placeholder and are always toggled
     * as a pair.
     */
    private fun setLoadingVisible(visible: Boolean) {
        binding.topBar.visibility = if (visible) View.VISIBLE else View.GONE
        binding.shimmerLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Loads the icon into logoImage only when the host is a BaseActivity; under any other host, or
     * with no activity attached, nothing is loaded.
     */
    private fun loadStatusIcon(@DrawableRes resId: Int) {
        try {
            activity?.let { act ->
                val baseActivity = act as? BaseActivity ?: return@let // cast if it's a BaseActivity
                Glide.with(baseActivity)
                    .load(resId)
                    .apply(RequestOptions.centerCropTransform())
                    .into(binding.logoImage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The progress value is ignored; each call re-renders the presenter's current list.
     */
    override fun setProgress(progress: Int) {
        showOrders(presenter?.pendingItems, true)
    }

    /**
     * Posts the refresh onto the UI thread only when the host is a MainActivity; under any other
     * host the call does nothing.
     */
    public override fun refresh() {
        val activity = this.activity
        if (activity != null) {
            val mainActivity = activity as? MainActivity
            mainActivity?.runOnUiThread(
                ActivityRunnable(
                    2,
                    mainActivity,
                    this,
                    false
                )
            )
        }
    }

    /**
     * Nothing to hide: the loading state is handled by setLoadingVisible inside renderOrders.
     */
    override fun hideLoading() {
    }

    /** Like [hideLoading], nothing: the list shows its own shimmer while it loads. */
    override fun showLoading() {
    }

    /** Messages show as the alert of [showTitle]. */
    override fun showMessage(message: String?) = showTitle(message)

    /**
     * Events reported by the presenter are not recorded here.
     */
    override fun logEvent(str: String?, param: HashMap<*, *>?, reason: String?, myStartTime: Double) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created before any view exists, so onViewCreated can call into it right
        // away.
        presenter = OrderDetailsController(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated unattached because the fragment manager adds the returned root to
        // the container.
        val viewBinding: OrderLoadingBinding = DataBindingUtil.inflate(inflater, com.zenmefen.history.R.layout.fragment_new_order_history, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.setupView()
        // With no items cached yet, the shimmer shows until the presenter delivers orders;
        // otherwise the cached items render at once.
        if (presenter?.pendingItems?.size == 0) {
            setLoadingVisible(true)
        } else {
            showOrders(presenter?.pendingItems, true)
        }

        // Starts the feedback fetch after the first render, whichever branch was taken.
        presenter?.fetchCustomerFeedbacks()
    }

    /**
     * The empty state and dialogs are updated even when there is no text to show; a null or empty
     * message stops after that.
     */
    override fun showTitle(str: String?) {
        updateEmptyState()
        dismissDialogs()
        val context = requireContext()
        val message = str ?: ""
        if (message.isEmpty()) return
        // Theme id 0 makes the builder use the context's default alert dialog theme.
        val builder = AlertDialog.Builder(context, 0)
        builder.setTitle("")
        // The message is parsed as HTML, so markup sent by the presenter renders as styled text.
        // The dialog cannot be cancelled, so only OK closes it.
        val spanned: Spanned = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
        builder.setMessage(spanned)
        builder.setCancelable(false)
        builder.setPositiveButton(context.getString(android.R.string.ok)) { _, _ -> }
        builder.create().show()
    }

    /** The contract passes the presenter's order list as a raw list of [OrderHistory]. */
    override fun showOrders(orders: ArrayList<*>?, more: Boolean) =
        renderOrders(orders as ArrayList<OrderHistory>?, more)

    /**
     * The first order with a sequence below FINISHED becomes the card order; every other order
     * goes to the list.
     */
    private fun renderOrders(orders: ArrayList<OrderHistory>?, animate: Boolean) {
        setLoadingVisible(false)
        dismissDialogs()
        updateEmptyState()

        // Quick exit if null or empty
        if (orders.isNullOrEmpty()) return

        // Find pending (current) order
        val pendingOrder = orders.firstOrNull { it.sequence < OrderStatusType.FINISHED.value }

        // Determine currentOrderId
        val currentOrderId = if (pendingOrder != null) {
            // Set current order card visibility and icons
            when {
                // An order counts as a delivery when its type matches the DELIVERY string or
                // "deliver", ignoring case; every other type takes the second branch.
                pendingOrder.attrType.equals(
                    OrderType.convertOrderTypeToString(OrderType.DELIVERY),
                    ignoreCase = true
                ) || pendingOrder.attrType.equals("deliver", ignoreCase = true) -> {
                    when {
                        // Sequences up to DISPATCHED get the first icon. Every later sequence gets
                        // the second one, whether or not it lies in the DELIVERY_IN_PROGRESS to
                        // ARRIVED_AT_CUSTOMER range.
                        pendingOrder.sequence <= OrderStatusType.DISPATCHED.value -> loadStatusIcon(
                            2131231956
                        )

                        pendingOrder.sequence >= OrderStatusType.DELIVERY_IN_PROGRESS.value
                                && pendingOrder.sequence <= OrderStatusType.ARRIVED_AT_CUSTOMER.value -> loadStatusIcon(
                            2131231255
                        )

                        else -> loadStatusIcon(2131231255)
                    }

                }

                else -> {
                    when {
                        // The same split as for delivery, with IN_KITCHEN as the cut-off and a
                        // different later icon, loaded by both remaining branches.
                        pendingOrder.sequence <= OrderStatusType.IN_KITCHEN.value -> loadStatusIcon(
                            2131231956
                        )

                        pendingOrder.sequence >= OrderStatusType.READY.value
                                && pendingOrder.sequence <= OrderStatusType.ARRIVED_AT_CUSTOMER.value -> loadStatusIcon(
                            2131231199
                        )

                        else -> loadStatusIcon(2131231199)
                    }
                }
            }

            binding.cardLayout.visibility = View.VISIBLE
            binding.labelOne.text = AppHelper.lock.logObject(pendingOrder.total)
            binding.subtitleText.text =
                getOrderTypeLabel(pendingOrder.attrType) + " - " + pendingOrder.locationName
            // The placeholder "(x)" is replaced by the number of menu images; three images give "3
            // items" with the default text.
            binding.labelTwo.text = getTranslatedChecked(
                "cart_item_count_label", "(x) items", "translateOrDefault(...)"
            ).replace("(x)", pendingOrder.menuImages.size.toString())
            binding.titleText.text = formatOrderDate(pendingOrder.createdAt, false)

            // Fall back to the order code, then the order id, when no display id is set
            var displayId = pendingOrder.displayId
            // The literal text "null" counts as missing. For example, a displayId of "null" with
            // code "A12" shows "Order # A12", and the id is used only if the code is also missing.
            if (displayId.isNullOrEmpty() || displayId.equals("null", ignoreCase = true)) {
                displayId = pendingOrder.code
            }
            if (displayId.isNullOrEmpty() || displayId.equals("null", ignoreCase = true)) {
                displayId = pendingOrder.id
            }
            // If the display id, code and id are all null, the !! throws here.
            binding.textTwo.text =
                SessionStore.getInstance().translateOrDefault("order_num", "Order #") + " " + displayId!!
            binding.textFour.text = pendingOrder.description
            // The Track Order button is bound to this pending order.
            binding.actionButton.setOnClickListener(ActionClickListener(12, this, pendingOrder))

            pendingOrder.id
        } else {
            null
        }

        // Prepare order list for RecyclerView
        val orderListToShow: ArrayList<OrderHistory>
        val isNewPending: Boolean

        // The card order's id is saved as the current order, and every entry with that id is left
        // out of the list so it does not appear twice.
        if (currentOrderId != null) {
            SessionStore.getInstance().setCurrentOrderId(currentOrderId)
            orderListToShow = ArrayList(orders.filter { it.id != currentOrderId })
            isNewPending = false  // No need to check pending order again
        } else {
            binding.cardLayout.visibility = View.GONE
            // Here the list is the same instance that was passed in, so orderList shares it with
            // the caller.
            orderListToShow = orders
            isNewPending = true
        }

        // Show the past orders label only when there are past orders
        binding.textThree.visibility = if (orderListToShow.isNotEmpty()) View.VISIBLE else View.GONE

        // Update RecyclerView adapter
        orderList = orderListToShow
        // The adapter's own backing list is replaced in place, then the whole list is redrawn.
        val adapterItems = historyListAdapter.data as ArrayList<Any?>
        adapterItems.clear()
        adapterItems.addAll(orderListToShow)
        historyListAdapter.notifyDataSetChanged()

        // Handle pending order tracking/rating
        if (isNewPending) {
            val pendingId = SessionStore.getInstance().preferences.getString("CurrentOrderID", null)
            // A stored id not found among the shown orders clears selectedOrder and changes
            // nothing else.
            if (pendingId != null) {
                val selectedOrderModel = orderListToShow.find { it.id == pendingId }
                selectedOrder = selectedOrderModel
                if (selectedOrderModel != null) {
                    // A finished order is remembered by its index in orderList and refreshed
                    // through the presenter; selectedOrder and selectedPosition are later read by
                    // showStatusTimeline and showSubtitle. Any other sequence clears the stored
                    // id.
                    if (selectedOrderModel.sequence == OrderStatusType.FINISHED.value) {
                        selectedPosition = orderList.indexOfFirst { it.id == pendingId }
                        // The refresh is requested only while the fragment is attached to an
                        // activity.
                        activity?.let { presenter?.refreshOrder(pendingId) }
                    } else {
                        SessionStore.getInstance().setCurrentOrderId(null)
                    }
                }
            }
        }
    }


    override fun showStores(stores: ArrayList<*>?, animate: Boolean) {}
    override fun setCartExpiry() {}
    override fun showOrderHistory(orderHistory: OrderHistory?) {}
    override fun showDriver(appDriver: DeliveryDriver) {}
    override fun showPhone(phone: String?) {}
    override fun showRouteBetween(origin: LatLng?, destination: LatLng?, routeOption: Int?) {}
    override fun showMarker(position: LatLng?, title: String?) {}
    override fun clearRoute() {}
    /**
     * Returns the cached file content for the key; a null key or a detached fragment gives null.
     */
    override fun getLabel2(key: String?): String? = key?.let { k -> activity?.let { AppHelper.readCachedFile(it, k) } }

    override fun showSubtitle(str: String?) {
        dismissDialogs()
        // ratingPending is set only by the rating submit, so this runs once after a submitted rating. It
        // marks the rated order (found at selectedPosition by showOrders) with averageRating 1.0,
        // hands the list back to the presenter, and rebuilds the adapter.
        if (ratingPending && selectedPosition != -1) {
            ratingPending = false
            dismissRatingDialog()
            orderList[selectedPosition].averageRating = 1.0
            presenter?.pendingItems = orderList
            val adapterItems = historyListAdapter.data as ArrayList<Any?>
            adapterItems.clear()
            adapterItems.addAll(orderList)
            historyListAdapter.notifyDataSetChanged()
        }

        // The toast shows for every subtitle, whether or not a rating was being handled.
        activity?.let {
            Toast.makeText(it, str, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showOrderItems(orderDetails: OrderDetails?, orderItems: ArrayList<*>?) {}
    override fun showOrderRoute(orderDetails: OrderDetails?, store: Store?, address: Address?) {}

    /**
     * A null ratings list only closes the open dialogs.
     */
    override fun showStatusTimeline(orderStatus: OrderStatus?, ratings: List<*>?) {
        dismissDialogs()
        if (ratings == null) return

        dismissRatingDialog()
        // Clearing the stored id means the next render will not look up this order and ask for
        // another refresh.
        SessionStore.getInstance().setCurrentOrderId(null)

        val activity = activity ?: return
        // The dialog needs the order that renderOrders selected; without one, nothing is shown.
        val currentOrder = selectedOrder ?: return

        val orderCreatedAtDate = currentOrder.createdAt
        val orderTypeLabel = getOrderTypeLabel(currentOrder.attrType)
        val locationName = currentOrder.locationName
        val mapPeekHeight = getMapPeekHeight(activity)

        // The dialog's submit hands over the typed feedback and the rating rows; its close only
        // dismisses it.
        val ratingListener = object : OrderEventListener {
            // ratingPending is set before submitting so that the presenter's reply in showSubtitle
            // updates the row. A null text becomes "", and entries that are not Rating are
            // dropped.
            override fun onItemsLoaded(orderCount: String?, items: List<*>?) {
                ratingPending = true
                presenter?.submitFeedback(currentOrder.id, orderCount.orEmpty(), items.orEmpty().filterIsInstance<Rating>())
            }

            override fun onClosed() {
                dismissRatingDialog()
            }
        }

        ratingBarDialog = RatingBarDialogFragment().apply {
            this.ratingListener = ratingListener
            // Null entries are removed before the dialog receives the rows.
            this.items = ratings.filterNotNull() // Safe copy
            this.topMargin = mapPeekHeight
            this.orderDate = orderCreatedAtDate
            this.ratingMessage = orderTypeLabel
            this.customerName = locationName
        }

        // Showing the dialog after the state is saved would make the fragment transaction commit
        // throw, so in that case the dialog is skipped.
        if (!activity.isFinishing && !activity.supportFragmentManager.isStateSaved) {
            ratingBarDialog.show(activity.supportFragmentManager, RatingBarDialogFragment::class.java.simpleName)
        }
    }

    override fun cancel() {}
    override fun setPresenter(presenter: Any?) {
        // A value that is not a presenter of this type throws ClassCastException here.
        this.presenter = presenter as OrderDetailsController?
    }

    override fun setupFonts() {}
    /**
     * Each view gets its translated text by key, with the English text as the fallback.
     */
    override fun setupTranslations() {
        setTextViewWithArgs("my_orders", "My Orders", binding.textSix)
        setTextViewWithArgs("past_orders", "Past Orders", binding.textThree)
        setTextViewWithArgs(
            "tap_track_order", "Tap on “Track Order” for detailed tracking.",
            binding.textFive
        )
        setTextViewWithArgs("in_progress", "In Progress", binding.headerText)
        setButtonTextWithArgs("track_order", "Track Order", binding.actionButton)
        setTextViewWithArgs("no_orders_found", "No orders found.", binding.textOne)
    }

    override fun setupViews() {
        // Back finishes the whole host activity, not just this fragment.
        binding.backButton.setOnClickListener { requireActivity().finish() }
        // The adapter starts empty; row clicks are routed through the dispatcher that holds this
        // fragment.
        historyListAdapter = MultiTypeAdapter(1, ArrayList<OrderHistory>(), MultiTaskDispatcher(this, 10))
        binding.listRecycler.adapter = historyListAdapter
    }

    /**
     * The arguments are ignored; the list re-renders from the presenter's items.
     */
    override fun updateOrderStatus(details: OrderDetails?, model: OrderStatus?) {
        showOrders(presenter?.pendingItems, true)
    }
}
