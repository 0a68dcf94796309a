/*
 * Shows one order's tracking. onCreate reads the order id and builds an OrderTrackingPresenter
 * with this fragment as its view. onViewCreated shows the loading view, has the presenter set up
 * the view and fetch the order, and the presenter's answers come back through the
 * OrderTrackingView callbacks, many of which are empty here. Route and status updates are posted
 * to the UI thread as DispatchTask and BackgroundTaskRunner jobs. The chronometer stops with the
 * view, and the presenter's tracking stops with the fragment.
 */
package com.zenmefen.history.views

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.handlers.SwitchCallback
import app.dispatch.DispatchRunnable
import app.measurement.store.DispatchTask
import app.menu.data.OrderTrackingPresenter
import app.menu.data.OrderTrackingView
import app.order.CancelOrderAction
import app.order.CancelOrderDialog
import app.order.MapReadyCallback
import app.order.OrderFragmentClickListener
import app.ordertracker.binding.FragmentOrderBinding
import app.tasks2.BackgroundTaskRunner
import app.ui.components.BaseHostFragment
import callbacks.ResultDispatcher
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.ixravel.solosdk.api.models.kotlin.DeliveryDriver
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderHistory
import com.ixravel.solosdk.api.models.objects.OrderStatus
import com.ixravel.solosdk.api.models.objects.Store
import com.zenmefen.R
import com.zenmefen.base.BaseActivity
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore

/**
 * Tracking screen of one order, opened from the orders list with its "order_id" argument.
 */
class OrderFragment : BaseHostFragment(), OrderTrackingView, CancelOrderAction {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentOrderBinding
    /**
     * Built in onCreate, before onViewCreated first uses it; setPresenter can replace it.
     */
    lateinit var ordersPresenter: OrderTrackingPresenter

    /**
     * Each fetch and the driver subscription use this value.
     */
    var orderId: String = ""

    // Number waiting for the CALL_PHONE answer; ResultDispatcher calls it once granted.
    var pendingId: String? = null
    var driverMobile: String? = null

    // Grand total of the shown order, reported with the refund event after a cancellation.
    var total: Double = 0.0

    /**
     * Null until assigned, since nothing in this class assigns it; map only reads it.
     */
    var eventLogger: GoogleMap? = null
    val map: GoogleMap?
        get() = eventLogger
    var deliveryMarker: Marker? = null
    var activeMarker: Marker? = null

    var orderActionsHelper: CancelOrderDialog? = null
    var statusAdapter: RecyclerView.Adapter<*>? = null

    /**
     * Registered while the fragment is constructed, as registerForActivityResult requires before
     * the fragment is created. The cast lets the permission contract's Boolean answer reach
     * ResultDispatcher kind 2.
     */
    @Suppress("UNCHECKED_CAST")
    private val callPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission() as ActivityResultContract<String, Any?>,
        ResultDispatcher(this, 2)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves orderId empty rather than null.
        orderId = arguments?.getString("order_id") ?: ""
        ordersPresenter = OrderTrackingPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment manager attaches the view this method
        // returns.
        binding = FragmentOrderBinding.bind(inflater.inflate(R.layout.fragment_order, container, false))
        return binding.mainLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading view shows before the first fetch. That fetch passes false as the third
        // argument, where refresh and cancel pass true.
        showLoading()
        ordersPresenter.setupView()
        ordersPresenter.fetchOrder(orderId, -1, false, false)
    }

    override fun onDestroyView() {
        // The chronometer belongs to the view, so it stops with the view rather than with the
        // fragment.
        binding.chronometer.stop()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Tracking lasts the fragment's life, not the view's, so it continues across view
        // recreation and ends here.
        ordersPresenter.stopTracking()
        super.onDestroy()
    }

    /**
     * Calls through the phone app once CALL_PHONE is granted; otherwise the number is kept in
     * pendingId and the permission is asked for.
     */
    fun callDriver(phone: String?) {
        // A null or empty number returns before pendingId changes.
        if (phone.isNullOrEmpty()) return
        pendingId = phone
        // pendingId is already set, so with no context the number is still kept.
        val context = context ?: return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            // The ends are trimmed and the spaces removed, so " +20 123 456" dials
            // "tel:+20123456".
            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone.trim().replace(" ", ""))))
        } else {
            callPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
        }
    }

    /**
     * Keeps the driver's number and follows the driver's position once per screen.
     */
    fun trackDriver(mobile: String?) {
        driverMobile = mobile
        // The flag keeps repeated driver updates from subscribing a second time.
        if (!ordersPresenter.driverLocationSubscribed) {
            ordersPresenter.subscribeDriverLocation(orderId)
        }
    }

    override fun setupViews() {
        // Modes 0, 2 and 3 tell OrderFragmentClickListener which of the three views was tapped.
        binding.tvDriverPhone.setOnClickListener(OrderFragmentClickListener(this, 0))
        binding.cancelOrderButton.setOnClickListener(OrderFragmentClickListener(this, 2))
        binding.reorderButton.setOnClickListener(OrderFragmentClickListener(this, 3))

        val mapFragment = OrderSupportMapFragment()
        childFragmentManager.beginTransaction()
            .replace(R.id.orderMapContainer, mapFragment)
            .commitNow()
        mapFragment.getMapAsync(MapReadyCallback(this, mapFragment))
    }

    override fun setupTranslations() {
        binding.cancelOrderButton.text = SessionStore.getInstance().translateOrDefault("cancel_order", "CANCEL ORDER")
        binding.reorderButton.text = SessionStore.getInstance().translateOrDefault("reorder", "REORDER")
    }

    override fun setupFonts() {
    }

    override fun setPresenter(presenter: Any?) {
        // Any other presenter type throws ClassCastException.
        ordersPresenter = presenter as OrderTrackingPresenter
    }

    override fun logEvent(str: String?, param: HashMap<*, *>?, reason: String?, myStartTime: Double) {
    }

    override fun setCartExpiry() {
    }

    override fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // A detached fragment does nothing. Dialogs are dismissed only for a BaseActivity host,
        // while the posted job runs for any host.
        val activity = activity ?: return
        (activity as? BaseActivity)?.dismissDialogs()
        activity.runOnUiThread(DispatchRunnable(this, 8))
    }

    override fun refresh() {
        // The same fetch as onViewCreated, with the third flag true.
        ordersPresenter.fetchOrder(orderId, -1, true, false)
    }

    /**
     * After a cancellation the refund is reported with this order's total, then the order is
     * loaded again so its new status shows.
     */
    override fun cancel() {
        // Without a BaseActivity host, nothing happens: no dismissal, no refund report and no
        // reload.
        val activity = activity as? BaseActivity ?: return
        activity.dismissDialogs()
        // Runs before the reload, so the report uses the total from the order as last shown by
        // showOrderItems.
        SwitchCallback(this, 9).invoke(activity)
        ordersPresenter.fetchOrder(orderId, -1, true, false)
    }

    override fun getLabel2(text: String): String? {
        // Returns null while the fragment is not attached.
        return activity?.let { AppHelper.readCachedFile(it, text) }
    }

    override fun setProgress(progress: Int) {
    }

    override fun showDriver(deliveryDriver: DeliveryDriver?) {
    }

    override fun showMarker(poolingLatLng: LatLng?, address: String?) {
    }

    override fun showOrderHistory(orderHistory: OrderHistory?) {
    }

    override fun showOrderItems(orderDetails: OrderDetails?, itemsList: ArrayList<*>?) {
        // With no order details the total falls back to 0.0, and a later cancel reports that
        // value.
        total = orderDetails?.total ?: 0.0
    }

    /**
     * The store is marked as the active point and the customer's location as the delivery point.
     */
    override fun showOrderRoute(orderDetails: OrderDetails?, store: Store?, address: Address?) {
        if (orderDetails == null || store == null) return
        // Passes a null routeType; showRouteBetween does not read that argument.
        showRouteBetween(
            LatLng(store.attributes.lat, store.attributes.lng),
            LatLng(orderDetails.customerLat, orderDetails.customerLng),
            null
        )
    }

    override fun showOrders(orders: ArrayList<*>?, more: Boolean) {
    }

    override fun showPhone(phone: String?) {
        // Kept as well as shown, so driverMobile matches the text in tvDriverPhone.
        driverMobile = phone
        binding.tvDriverPhone.text = phone
    }

    override fun showRouteBetween(origin: LatLng?, destination: LatLng?, routeType: Int?) {
        val activity = activity as? BaseActivity ?: return
        // Both ends are required. runOnUiThread runs the job at once when already on the UI thread
        // and queues it otherwise.
        if (origin == null || destination == null) return
        activity.runOnUiThread(DispatchTask(origin, this, destination, activity, 6))
    }

    override fun showStatusTimeline(orderStatus: OrderStatus?, list: List<*>?) {
    }

    override fun showStores(stores: ArrayList<*>?, more: Boolean) {
    }

    override fun showSubtitle(actionText: String?) {
    }

    /**
     * The text is shown as the alert's message under an empty title.
     */
    override fun showTitle(actionText: String?) {
        (activity as BaseActivity?)?.showAlertDialog("", actionText)
    }

    override fun showMessage(message: String) {
        // Messages use the same untitled alert as showTitle.
        showTitle(message)
    }

    override fun updateOrderStatus(orderDetails: OrderDetails?, orderStatus: OrderStatus?) {
        // A missing order or status drops the update, and a detached fragment drops it too,
        // because activity is null.
        if (orderDetails == null || orderStatus == null) return
        activity?.runOnUiThread(BackgroundTaskRunner(orderDetails, this, orderStatus, 11))
    }
}
