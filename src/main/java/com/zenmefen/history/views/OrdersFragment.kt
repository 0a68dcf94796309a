package com.zenmefen.history.views

import app.adapters2.OrderListAdapter
import bindings.CouponItemBinding
import app.checkout.config.CheckoutConfig
import app.dispatch.TaskRunner
import app.ui.components.BaseHostFragment
import app.order.DeferredAction
import app.order.OrderClickListener
import navigation.NavigationHelper as NavigationUtils
import realtime.AblyClientProvider
import app.dispatch3.RefreshListener
import app.menu.data.OrderTrackingPresenter
import app.menu.data.OrderTrackingView
import app.util.GeneralUtils.setButtonTextWithArgs as buttonText
import app.util.GeneralUtils.setTextWithArgs as translatedText
import views.ViewUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavGraph
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenmefen.R
import com.zenmefen.base.BaseActivity
import com.zenmefen.main.MainActivity
import com.zenmefen.utils.helper.AppHelper
import com.ixravel.solosdk.api.models.kotlin.DeliveryDriver
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderHistory
import com.ixravel.solosdk.api.models.objects.OrderStatus
import com.ixravel.solosdk.api.models.objects.Store
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Shows the order-history list through the OrderTrackingView callbacks: the presenter reports
 * results through methods such as showOrders and showOrderHistory, and this fragment updates views
 * bound by hand in onCreateView. Most of the tracking callbacks are empty here.
 */
class OrdersFragment : BaseHostFragment(), OrderTrackingView {

    /**
     * Created in onCreate and replaced by setPresenter. Because it is lateinit, any call made
     * before either has run throws UninitializedPropertyAccessException.
     */
    lateinit var ordersPresenter: OrderTrackingPresenter
    /**
     * Assigned only by onCreateView, and only once every required view has been found. Any method
     * that reads it before then throws.
     */
    private lateinit var binding: CouponItemBinding
    /**
     * Stays null until setupViews runs. showOrders dereferences it with !!, so if showOrders
     * arrives first it throws NullPointerException.
     */
    var ordersAdapter: OrderListAdapter? = null

    override fun showOrderItems(
        orderDetails: OrderDetails?,
        menuItems: ArrayList<*>
    ) {

    }

    override fun showPhone(phone: String?) {
    }

    override fun showStores(orderStatuses: ArrayList<*>?, reloadMap: Boolean) {

    }

    override fun showDriver(appDriver: DeliveryDriver) {

    }

    /**
     * orders is used only for its size. The adapter, which setupViews built over ordersPresenter,
     * is only told to redraw; it is not handed this list.
     */
    override fun showOrders(orders: ArrayList<*>, highlightRecent: Boolean) {
        if (highlightRecent)
            translatedText("newest_to_oldest", "Newest to oldest", binding.sortLabel)
        else
            translatedText("oldest_to_newest", "Oldest to newest", binding.sortLabel)

        // The presenter has answered, so this stops any pull-to-refresh spinner that the swipe
        // listener may have started.
        binding.swipeRefresh.isRefreshing = false
        ordersAdapter!!.notifyDataSetChanged()

        // With 0 orders the empty state shows and the card and list are hidden. With 3 orders it
        // is the other way round.
        if (orders.size > 0) {
            binding.emptyState.visibility = View.GONE
            binding.ordersCard.visibility = View.VISIBLE
            binding.ordersRecycler.visibility = View.VISIBLE
        } else {
            binding.emptyState.visibility = View.VISIBLE
            binding.ordersCard.visibility = View.GONE
            binding.ordersRecycler.visibility = View.GONE
        }

        (activity as BaseActivity?)?.dismissDialogs()
    }

    override fun showRouteBetween(
        startPoint: LatLng?,
        endPoint: LatLng?,
        storeId: Int?
    ) {

    }

    /**
     * The error text becomes the body of an alert with an empty title. Nothing is shown if the
     * fragment is not attached.
     */
    override fun showTitle(error: String) {
        (activity as BaseActivity?)?.showAlertDialog("", error)
    }

    /**
     * Messages share the same alert dialog as errors.
     */
    override fun showMessage(message: String) {
        showTitle(message)
    }


    override fun showSubtitle(message: String) {

    }

    /**
     * All three arguments are ignored; this only asks the presenter to fetch the order details
     * again.
     */
    override fun showOrderRoute(
        orderDetails: OrderDetails?,
        storeItem: Store?,
        customerDestination: Address?
    ) {
        ordersPresenter.fetchOrderDetails()
    }

    /**
     * Wraps progress in a DeferredAction and posts it to the UI thread. When the fragment is
     * detached, activity is null and the value is dropped.
     */
    override fun setProgress(progress: Int) {
        activity?.runOnUiThread(DeferredAction(progress, 0, this))
    }

    override fun setCartExpiry() {

    }

    override fun showMarker(position: LatLng?, label: String?) {
        TODO("Not yet implemented")
    }

    override fun showStatusTimeline(
        orderStatus: OrderStatus,
        ratings: List<*>
    ) {

    }

    /**
     * Logs an analytics event whose parameters come from CheckoutConfig.extras. It only logs when
     * the fragment is attached and extras is non-null.
     */
    override fun clearRoute() {
        if (activity != null && CheckoutConfig.extras != null) {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
            mFirebaseAnalytics.logEvent("add_to_cart_event", CheckoutConfig.extras)
        }
    }

    override fun hideLoading() {

    }

    /** Like [hideLoading], nothing: the list's swipe refresh shows the loading. */
    override fun showLoading() {
    }

    override fun logEvent(str: String?, param: HashMap<*, *>?, reason: String?, myStartTime: Double) {
    }

    /**
     * Opens the tracking screen and passes the order id under "order_id". If any check fails it
     * silently does nothing, which keeps navigate from throwing IllegalArgumentException when this
     * fragment is no longer the current destination, for example after a second quick tap.
     */
    override fun showOrderHistory(order: OrderHistory) {
        val navController = NavigationUtils.findNavController(this)
        val orderId = order.id
        if (navController != null) {
            val currentDestination = navController.currentDestination
            val action =
                currentDestination?.getAction(R.id.action_ordersFragment_to_orderTrackingFragment)
            if (currentDestination != null && action != null) {
                val destinationId = action.destinationId
                // The action is resolved from the current graph, or from the parent graph of the current destination
                val currentNode: NavGraph? = if (currentDestination is NavGraph) {
                    currentDestination
                } else {
                    currentDestination.parent
                }
                // A destinationId of 0 means the action has no target. findNode confirms that the
                // target exists in the graph that owns the current destination.
                if (destinationId != 0 && currentNode != null && currentNode.findNode(destinationId) != null) {
                    val bundle = Bundle()
                    bundle.putString("order_id", orderId)
                    navController.navigate(
                        R.id.action_ordersFragment_to_orderTrackingFragment,
                        bundle,
                        null
                    )
                }
            }
        }
    }


    override fun cancel() {

    }

    /**
     * Reads the cached value for key through AppHelper. Returns null when the fragment has no
     * activity.
     */
    override fun getLabel2(key: String): String? {
        return activity?.let { AppHelper.readCachedFile(it, key) }
    }

    /**
     * This is an unchecked cast: anything other than an OrderTrackingPresenter throws
     * ClassCastException.
     */
    override fun setPresenter(presenter: Any?) {
        ordersPresenter = presenter as OrderTrackingPresenter
    }

    /**
     * Dismisses any open dialogs, then posts a TaskRunner built with 7 to the UI thread. The cast
     * throws if the host activity is not a BaseActivity.
     */
    override fun refresh() {
        activity?.let {
            (it as BaseActivity).dismissDialogs()
            it.runOnUiThread(TaskRunner(7, it, this))
        }
    }


    /**
     * The presenter is built before any view exists, so it is ready when onViewCreated calls
     * setupView and fetchCustomerFeedbacks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ordersPresenter = OrderTrackingPresenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity?)?.showLoadingDialog()
        // setupView runs before the first fetch, so the fetch's results reach views that are
        // already prepared.
        ordersPresenter.setupView()


        // The list stays hidden until showOrders decides between the list and the empty state. The
        // empty state keeps its layout visibility until then.
        binding.ordersCard.visibility = View.GONE
        binding.ordersRecycler.visibility = View.GONE

        ordersPresenter.fetchCustomerFeedbacks()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binds the layout's views by id; a missing view is reported by its resource name
        val view = inflater.inflate(2131558672, container, false)
        // missingId always holds the id that is about to be looked up. When a lookup returns null,
        // the code falls through to the throw below with that id. For example, if emptyState is
        // found but emptyTitle is not, missingId still holds emptyTitle's id.
        var missingId = 2131362803
        val emptyState = ViewUtils.findChildViewById(2131362803, view) as LinearLayout?
        if (emptyState != null) {
            missingId = 2131362818
            val emptyTitle = ViewUtils.findChildViewById(2131362818, view) as TextView?
            if (emptyTitle != null) {
                missingId = 2131362820
                val emptyDescription = ViewUtils.findChildViewById(2131362820, view) as TextView?
                if (emptyDescription != null) {
                    missingId = 2131362823
                    val emptyHint = ViewUtils.findChildViewById(2131362823, view) as TextView?
                    if (emptyHint != null) {
                        missingId = 2131363066
                        val goToMenuButton =
                            ViewUtils.findChildViewById(2131363066, view) as MaterialButton?
                        if (goToMenuButton != null) {
                            // The inflated root is cast directly, so a layout whose root is not a
                            // ConstraintLayout throws ClassCastException here.
                            val rootLayout = view as ConstraintLayout
                            missingId = 2131364206
                            val ordersRecycler =
                                ViewUtils.findChildViewById(2131364206, view) as RecyclerView?
                            if (ordersRecycler != null) {
                                missingId = 2131364472
                                val ordersCard =
                                    ViewUtils.findChildViewById(2131364472, view) as MaterialCardView?
                                if (ordersCard != null) {
                                    missingId = 2131364473
                                    val sortLayout =
                                        ViewUtils.findChildViewById(2131364473, view) as ConstraintLayout?
                                    if (sortLayout != null) {
                                        missingId = 2131364474
                                        val sortLabel =
                                            ViewUtils.findChildViewById(2131364474, view) as TextView?
                                        if (sortLabel != null) {
                                            missingId = 2131364571
                                            val swipeRefresh =
                                                ViewUtils.findChildViewById(2131364571, view) as SwipeRefreshLayout?
                                            if (swipeRefresh != null) {
                                                // The binding gets the root plus the ten looked-up
                                                // views, and it is set only on this fully found
                                                // path.
                                                binding = CouponItemBinding(
                                                    rootLayout, emptyState, emptyTitle,
                                                    emptyDescription, emptyHint, goToMenuButton,
                                                    ordersRecycler, ordersCard, sortLayout,
                                                    sortLabel, swipeRefresh
                                                )
                                                return rootLayout
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. The resource name of missingId makes
        // the exception point at the first absent view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    /**
     * The empty MainActivity branch runs nothing, so every host activity gets the same wiring.
     */
    override fun setupViews() {
        if (activity is MainActivity) {

        }
        binding.goToMenuButton.setOnClickListener(
            OrderClickListener(this, 0)
        )
        binding.rootLayout.setOnClickListener(
            OrderClickListener(this, 1)
        )

        // Pull-to-refresh is handled by a RefreshListener. showOrders turns the spinner off once
        // results arrive.
        binding.swipeRefresh.setOnRefreshListener(
            RefreshListener(this, 9)
        )
        // The layout manager is set before the adapter so the RecyclerView can lay out items as
        // soon as the adapter supplies them.
        binding.ordersRecycler.layoutManager = LinearLayoutManager(context)

        // requireContext throws if the fragment is detached. The adapter must exist before
        // showOrders runs, because that method uses !! on it.
        ordersAdapter = OrderListAdapter(requireContext(), ordersPresenter, 1)
        binding.ordersRecycler.adapter = ordersAdapter
    }

    /**
     * The sort label starts at newest first. showOrders overwrites it according to
     * highlightRecent.
     */
    override fun setupTranslations() {
        translatedText("newest_to_oldest", "Newest to oldest", binding.sortLabel)

        // empty state
        translatedText("no_order_found", "No order found", binding.emptyTitle)
        translatedText(
            "you_will_see_your_order_history_here_if",
            "You will see your order history here if",
            binding.emptyDescription
        )
        translatedText(
            "you_buy_something_from_our_menu",
            "you buy something from our menu",
            binding.emptyHint
        )
        // The button text is set through the button helper rather than translatedText, with the
        // same key-and-fallback arguments.
        buttonText("go_to_menu", "GO TO MENU", binding.goToMenuButton)
    }

    override fun setupFonts() {

    }

    /**
     * Closes the instance returned by AblyClientProvider.getInstance(), so any other user of that
     * instance loses it when this fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        AblyClientProvider.getInstance().close()
    }


    /**
     * Status updates are ignored on this screen; the list only changes through showOrders.
     */
    override fun updateOrderStatus(orderDetails: OrderDetails?, orderStatus: OrderStatus?) {

    }
}
