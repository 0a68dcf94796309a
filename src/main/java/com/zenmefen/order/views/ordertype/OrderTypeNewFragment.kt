package com.zenmefen.order.views.ordertype

import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import app.list.adapter.MultiViewAdapter
import app.dispatch8.ActionRunnable
import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Typeface
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import app.ui.components.BaseHostFragment
import app.handlers.SwitchCallback
import app.listeners2.ClickHandler
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.AppFonts
import com.zenmefen.auth.views.AuthActivity
import com.zenmefen.base.BaseActivity
import com.zenmefen.branches.MapReadyHandler
import com.zenmefen.elvetro.curbsidenew.ElvetroNewActivity
import com.zenmefen.main.MainActivity
import com.zenmefen.main.NavigationActivity
import com.zenmefen.order.OrderView
import com.zenmefen.order.StoresPresenter
import com.zenmefen.order.views.DineInTableNumberDialogFragment
import com.zenmefen.ordertype.R
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.ordertype.ImageRadioButton
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.Favorite
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderStatus
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Store
import app.checkout.config.CheckoutConfig
import ordertype.binding.OrderTypeBinding2 as OrderTypeBinding
import menuitem.DialogClickListener as AddressDialogClickListener
import extensions.CommonExtensions
import images.ImageLoadCallback
import kotlin.jvm.internal.Ref
import app.feedback.listeners.DialogClickListener
import location.LocationHelper
import json.GsonProvider as IconFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import navigation.NavigationHelper as NavHostUtils
import navigation.NavigationHelper as NavigationUtils
import app.ordertype.ActionOrderTypeToMenuItem
import app.ordertype.OrderTypeCallbacks as LocationSettingsCallback
import app.ordertype.OrderTypeBackKeyListener
import app.ordertype.OrderTypeCheckedListener
import app.ordertype.OrderTypeClickListener2
import app.ordertype.OrderTypeDialogClickListener
import app.ordertype.OrderTypeMessageRunnable
import app.ordertype.OrderTypeNewFragmentArgs
import app.ordertype.OrderTypeResultHandler
import app.ordertype.OrderTypeRunnable
import app.ordertype.OrderTypeSelectionDialogFragment
import app.order.utils.buildGreatCirclePolyline
import logging.Logger2 as RouteNavigator
import app.adapters3.StoreAdapter
import tasks.UiRunnable
import app.util.GeneralUtils as TranslationUtils
import views.ViewUtils
import app.util2.AppUtils
import java.util.Locale

class OrderTypeNewFragment : BaseHostFragment(), OrderView {

    /**
     * Comes from the host intent's "selectedOrderType" extra in onViewCreated. 0 means no type was
     * requested, so the session order type is used instead; any other value goes through
     * OrderType.fromInt.
     */
    var selectedOrderTypeIndex = 0

    /**
     * Read from the session in onViewCreated. handleOrderTypeChange asks before clearing a
     * delivery cart only while this is true.
     */
    var deliveryEnabled: Boolean = false

    /**
     * One-shot flag: the next showCurrentAddress resets it to false and then calls
     * navigateAfterSelection(true, false), so a single set leads to a single navigation.
     */
    var pendingMapUpdate = false

    /**
     * Assigned in onCreateView; every view method here reads it, so none of them may run before
     * the view is inflated, or the lateinit access throws.
     */
    lateinit var binding: OrderTypeBinding

    /**
     * A Kotlin property named isCartCleared gets a JVM setter called setCartCleared, the same name
     * this property's setter would get, so this setter is renamed to avoid the clash. It is set to
     * true by handleOrderTypeChange when leaving delivery with an empty cart.
     */
    @set:JvmName("setCartClearedValue")
    var cartCleared = false

    /** [cartCleared] under the name the address dialog sets it by. */
    var isCartCleared: Boolean
        get() = cartCleared
        set(value) {
            cartCleared = value
        }

    /**
     * May never be assigned in this class, which is why dismissPickupTypeDialog checks
     * isInitialized before dismissing it.
     */
    lateinit var choosePickupTypeDialog: OrderTypeSelectionDialogFragment

    /**
     * Created in onCreate, so it exists before onViewCreated calls into it. setPresenter can
     * replace it later.
     */
    lateinit var orderPresenter: StoresPresenter

    /**
     * Set by showDriverLocation. selectStore uses it to fit the camera around both points and to
     * draw the route line. While it is null, the camera zooms on the store alone and no line is
     * drawn.
     */
    var userLatLng: LatLng? = null

    /**
     * The single line from the user to the selected store. selectStore removes it before drawing
     * the next one, so at most one line from that path is on the map.
     */
    var routeLine: Polyline? = null

    /**
     * The store last passed to showStoreStatus, kept even when the adapter ends up with no
     * selection.
     */
    var selectedStore: Store? = null

    // set when at most one order type is offered
    var hasMultipleTypes: Boolean = false

    /**
     * In this class hasDelivery, hasPickup and hasDineIn are only ever set to true (by
     * showSelectedItems). Once set, they stay true across later update() calls.
     */
    var hasDelivery = false
    /**
     * Unlike the other flags, this one is reassigned from the application's order types in
     * onViewCreated and update, so it can become false again.
     */
    var hasElvetro = false

    var hasPickup = false
    var hasDineIn = false

    /**
     * Null until a map is assigned. showDriverLocation reaches it through safe calls, but
     * selectStore's camera moves use !!, so the map must be set before a matching store marker is
     * selected.
     */
    var googleMap: GoogleMap? = null

    /**
     * Must be assigned before onItemsUpdated runs, since that method replaces its items and
     * selection.
     */
    lateinit var deliveryAddressAdapter: MultiViewAdapter

    /**
     * Holds the list for every mode except pickup. updateOrderTypeUi puts it in the stores list
     * for dine-in, and selectStore, showStoreStatus and showCurrentAddress read its selection
     * whenever isPickupMode is false.
     */
    var deliveryStoresAdapter: StoreAdapter? = null
    /**
     * Shown by showPickupMode, which the PICKUP and ELVETRO branches of updateOrderTypeUi both
     * use.
     */
    var pickupStoresAdapter: StoreAdapter? = null

    /**
     * The resolved type last applied by updateOrderTypeUi. handleOrderTypeChange may narrow PICKUP
     * to DRIVE_THRU or ELVETRO here and writes the value to the session.
     */
    var orderType: OrderType? = null

    /**
     * The user-location marker. showDriverLocation removes it and adds a new one on each call.
     */
    var currentMarker: Marker? = null

    /**
     * showDeliveryMode, showPickupMode and the DINE_IN branch of updateOrderTypeUi each set
     * exactly one of these three to true and the other two to false. ELVETRO goes through
     * showPickupMode and so counts as pickup.
     */
    var isDeliveryMode = false
    var isPickupMode = false
    var isDineInMode = false
    /**
     * Set by showMessage outside delivery mode. While it is true, showCurrentAddress selects
     * pickup position 0 instead of the adapter's selection. selectStore clears it when a pickup
     * store is chosen.
     */
    var pendingStoreSelection = false

    /**
     * The explicit getOrderViewModel() function would clash on the JVM with this property's
     * default getter of the same name, so the getter is renamed.
     */
    @get:JvmName("orderViewModelValue")
    val orderViewModel: OrderTypeNewFragmentArgs by navArgs()

    /**
     * selectStore finds the selected store's marker by comparing its title with the position, then
     * rewrites every title to the marker's index in this list. Entries that are null are skipped.
     */
    val storeMarkers = ArrayList<Marker?>()

    /**
     * Launchers are registered as properties at construction; registering once the fragment is
     * started throws. The index passed to OrderTypeResultHandler tells apart the three launchers
     * that share the same contract argument.
     */
    val addressPickerLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), OrderTypeResultHandler(this, 0))

    /**
     * Asks for ACCESS_FINE_LOCATION when checkLocationPermission finds it missing.
     */
    val locationLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), OrderTypeResultHandler(this, 1))

    val storeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), OrderTypeResultHandler(this, 2))

    /**
     * Started by openElvetroOrAuth when a customer is signed in; authLauncher (below) is started
     * when none is.
     */
    val elvetroLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), OrderTypeResultHandler(this, 3))

    val authLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), OrderTypeResultHandler(this, 4))

    companion object {
        // The previous session type is read before anything is written, so the checks below
        // compare the old type with the new one. A PICKUP fragment type is first narrowed to
        // DRIVE_THRU or ELVETRO when that was requested.
        @JvmStatic
        fun handleOrderTypeChange(
            fragment: OrderTypeNewFragment,
            activity: BaseActivity,
            type: OrderType
        ) {
            // Shown before any branch runs. This method itself never dismisses it, including on
            // the early returns.
            activity.showLoadingDialog()
            val orderType = SessionStore.getInstance().getOrderType()
            // Only a PICKUP fragment type is narrowed. For example, with fragment.orderType PICKUP
            // and type ELVETRO, it becomes ELVETRO; with type DELIVERY it stays PICKUP; with any
            // other fragment type, the argument is ignored.
            if (fragment.orderType == OrderType.PICKUP) {
                if (type == OrderType.DRIVE_THRU) {
                    fragment.orderType = OrderType.DRIVE_THRU
                } else if (type == OrderType.ELVETRO) {
                    fragment.orderType = OrderType.ELVETRO
                }
            }
            // Only a switch from delivery to PICKUP or DRIVE_THRU reaches here; ELVETRO skips
            // this check. With items in the cart, the user is asked first and the session type is
            // not written yet.
            if (fragment.deliveryEnabled && orderType == OrderType.DELIVERY) {
                if (fragment.orderType == OrderType.PICKUP || fragment.orderType == OrderType.DRIVE_THRU) {
                    if (SessionStore.getInstance().getCartMenuItems().size > 0) {
                        val message = TranslationUtils.getTranslatedChecked(
                            "change_pickup_instead_label",
                            "Your current Delivery order will be removed from cart. Would you like to proceed and pick up your order instead?",
                            "getTranslations(...)"
                        )
                        val onClickListener = OrderTypeDialogClickListener(fragment, 1)
                        fragment.showConfirmDialog(
                            message,
                            onClickListener,
                            DialogClickListener(activity, 8) as DialogInterface.OnClickListener
                        )
                        // Leaving here keeps the old session type until the user answers the
                        // dialog.
                        return
                    }
                    // With an empty cart there is nothing to confirm: the menu is loaded again (its
                    // end confirms the selection), cartCleared is flagged and the new type is stored.
                    fragment.orderPresenter.saveAddressToDb(null)
                    fragment.cartCleared = true
                    SessionStore.getInstance().setOrderType(fragment.orderType)
                    return
                }
            }
            // Every remaining path stores the new type before the menu reload or the confirmation
            // reads it.
            SessionStore.getInstance().setOrderType(fragment.orderType)
            // For example, old NONE and new DELIVERY reloads the menu and returns, while old
            // PICKUP and new DELIVERY, or a new type of NONE, goes straight to
            // showCurrentAddress(null).
            if (fragment.orderType != OrderType.NONE) {
                // Coming from NONE the menu for the new type is loaded first; its end confirms the
                // selection (MenuSyncTask calls showCurrentAddress).
                if (orderType == OrderType.NONE) {
                    fragment.orderPresenter.saveAddressToDb(null)
                    return
                }
                fragment.showCurrentAddress(null)
            } else {
                fragment.showCurrentAddress(null)
            }
        }

        @JvmStatic
        fun navigateToResult(fragment: OrderTypeNewFragment) {
            // Compared with the session store id to fill "is_same_branch". A missing session id is
            // compared as an empty string.
            val branchId = fragment.getOrderViewModel().storeId
            val storeId = SessionStore.getStoreId() ?: ""
            val checkout = fragment.getOrderViewModel().checkout

            // The bundle is posted under the "fragmentResult" key, carrying the args' checkout
            // flag along with the branch comparison.
            CommonExtensions.setResult(
                bundleOf(
                    Pair("checkout", checkout),
                    Pair("is_same_branch", branchId == storeId)
                ),
                fragment,
                "fragmentResult"
            )
            // As NavigationActivity's start (opened for the choice) there is nothing to go up to: it closes.
            if (!NavHostUtils.findNavController(fragment).navigateUp()) fragment.activity?.finish()
        }
    }

    /**
     * Shows the translated removal message, asks the presenter to reload the cart, then passes the
     * session cart quantity to MainActivity.setCartCount when that is the host.
     */
    override fun onRetry() {
        val successMessage = SessionStore.getInstance().getTranslations("removed_item_cart_successfully", "Item removed from cart")
        showSuccessMessage(successMessage)
        orderPresenter.reloadCart()

        val activity = getActivity()
        activity?.let {
            val mainActivity = it as? MainActivity
            mainActivity?.setCartCount(SessionStore.getInstance().getCartQuantity())
        }

        val activity2 = getActivity()
        activity2?.let {
            val navigationActivity = it as? NavigationActivity
            navigationActivity?.let {
                SessionStore.getInstance().getCartQuantity()
            }
        }
    }

    /**
     * storeName is not read. In delivery mode nothing changes. Otherwise the confirm bar and
     * continue button are enabled, and the pending flag makes the next showCurrentAddress select
     * pickup position 0.
     */
    override fun showMessage(storeName: String) {
        if (!this.isDeliveryMode) {
            pendingStoreSelection = true
            binding.confirmContainer.visibility = View.VISIBLE
            binding.continueButton.isFocusable = true
            binding.continueButton.isClickable = true
            return
        }
    }

    override fun showOrderDetails(order: OrderDetails) {
    }

    /**
     * The loading dialog appears on both paths. With showMap the presenter picks the address;
     * otherwise the confirmation runs at once through showCurrentAddress.
     */
    override fun showAddress(address: Address?, showMap: Boolean) {
        val activity = getActivity()
        if (activity is BaseActivity) {
            activity.showLoadingDialog()
        }

        if (showMap) {
            orderPresenter.selectAddress(address)
            return
        }

        showCurrentAddress(address)
    }

    override fun showTitle(s: String?) {
        val activity = getActivity()
        // Posting to runOnUiThread keeps the runnable's view work on the main thread whatever
        // thread calls this; without an activity nothing runs. A null title is passed as an empty
        // string.
        activity?.runOnUiThread(OrderTypeMessageRunnable(this, s.orEmpty(), 3))
    }

    override fun showOrderStatuses(orderStatuses: ArrayList<*>) {
    }

    override fun showStore(store: Store, error: String) {
        val activity = getActivity()
        // Nothing runs while the fragment is detached.
        activity?.runOnUiThread(UiRunnable(this, store, error))
    }

    override fun hideProgress() {
        val activity = getActivity()
        if (activity != null) {
            // The cast is unchecked, so the host must be a BaseActivity. Dialogs are dismissed
            // before the UiRunnable is queued.
            val baseActivity = activity as BaseActivity
            dismissDialogs()
            baseActivity.runOnUiThread(UiRunnable(6, this, baseActivity))
        }
    }

    override fun onAddressUpdated(address: Address?) {
    }

    /**
     * The dialog asks whether to switch the pickup order to delivery. The yes listener receives
     * the address, and the no listener is OrderTypeDialogClickListener with index 2.
     */
    override fun showSavedAddress(address: Address) {
        val message = SessionStore.getInstance().getTranslations("change_delivery_instead_label", "Your current Pickup order will be removed from cart. Would you like to proceed and have your order delivered instead?")
        val onClickListener = AddressDialogClickListener(2, this, address)
        val onClickListener2 = OrderTypeDialogClickListener(this, 2)
        showConfirmDialog(message, onClickListener, onClickListener2)
    }

    override fun showEmptyState() {
        // Nothing is posted while detached.
        activity?.runOnUiThread(OrderTypeRunnable(this, 6))
    }

    /**
     * The ETA text is not read; this only dismisses the host's dialogs.
     */
    override fun showEta(address: String) {
        val activity = getActivity()
        if (activity is BaseActivity) {
            activity.dismissDialogs()
        }
    }

    override fun showCurrentAddress(address: Address?) {
        // The presenter syncs any pending address before either branch runs.
        this.orderPresenter.syncPendingAddress()
        // The delivery path runs if either the session type is DELIVERY or delivery mode is on.
        // Other types select a store: dine-in uses deliveryStoresAdapter's selection with a second
        // argument of true, and pickup uses false.
        if (SessionStore.getInstance().getOrderType() != OrderType.DELIVERY && !this.isDeliveryMode) {
            if (this.isDineInMode) {
                deliveryStoresAdapter?.let { this.orderPresenter.selectStore(it.selectedPosition, true) }
            } else {
                // For example, with pendingStoreSelection true and a pickup selection of 3, store
                // 0 is selected. If it is false and pickupStoresAdapter is null, no store is
                // selected. A selection of -1 is passed on as it stands.
                val selectedPos = if (pendingStoreSelection) 0 else pickupStoresAdapter?.selectedPosition
                selectedPos?.let { this.orderPresenter.selectStore(it, false) }
            }
        } else {
            this.orderPresenter.validateAddress(address)
        }
        // This runs after either branch, so the store or address request above has already been
        // made before navigating.
        if (this.pendingMapUpdate) {
            this.pendingMapUpdate = false
            navigateAfterSelection(true, false)
        }
    }

    override fun showLocation(lng: LatLng?) {
    }

    override fun onItemsUpdated(bookmarkedAddresses: ArrayList<*>, otherAddresses: ArrayList<*>) {
        // The empty card depends only on the bookmarked list: an empty list shows it.
        binding.deliveryLayout.emptyStateCard.visibility = if (bookmarkedAddresses.isEmpty()) View.VISIBLE else View.GONE
        // The adapter's items are replaced in place, not reassigned, and then redrawn.
        deliveryAddressAdapter.items.apply { clear(); addAll(bookmarkedAddresses) }
        deliveryAddressAdapter.notifyDataSetChanged()
        // The session's order address id becomes the adapter selection, and a second redraw shows
        // it. With no session address, the old selection stays.
        SessionStore.getInstance().getOrderAddress()?.let {
            deliveryAddressAdapter.selection = it.id
            deliveryAddressAdapter.notifyDataSetChanged()
        }
    }

    override fun showDeliveryInfo(address: Address, showMap: Boolean) {
        // Same flow as showAddress, but with a non-null address.
        val activity = getActivity()
        if (activity is BaseActivity) {
            activity.showLoadingDialog()
        }

        if (showMap) {
            orderPresenter.selectAddress(address)
            return
        }

        showCurrentAddress(address)
    }

    override fun showStoreName(error: String) {
    }

    override fun showErrorMessage(error: String) {
        val activity = getActivity()
        // Message kind 1 of OrderTypeMessageRunnable. showCoupon, showSuccessMessage and showTitle
        // use kinds 0, 2 and 3.
        activity?.runOnUiThread(OrderTypeMessageRunnable(this, error, 1))
    }

    override fun showRouteMap(
        orderType: OrderType,
        startLocation: LatLng,
        endLocation: LatLng,
        bounds: LatLngBounds?
    ) {
    }

    override fun showSuccessMessage(message: String) {
        val activity = getActivity()
        activity?.runOnUiThread(OrderTypeMessageRunnable(this, message, 2))
    }

    /**
     * Despite its name, this dismisses nothing. It only logs "add_to_cart_event" with
     * CheckoutConfig.extras as the parameters.
     */
    override fun dismissDialog() {
        val activity = getActivity()
        // Analytics is logged only when the shared event bundle exists.
        if (activity != null && CheckoutConfig.extras != null) {
            FirebaseAnalytics.getInstance(activity)
                .logEvent("add_to_cart_event", CheckoutConfig.extras)
        }
    }

    override fun showDriverLocation(latLng: LatLng?, address: String) {
        try {
            // The old marker is removed first. If latLng is null, the !! below throws into the
            // outer catch, so the old marker is gone, no new one is added and userLatLng keeps its
            // previous value.
            this.currentMarker?.remove()
            val options = MarkerOptions()
            options.position(latLng!!)

            try {
                val activity = getActivity()
                if (activity != null) {
                    // A failure while building the icon is only logged, and the marker is still
                    // added with the default icon.
                    options.icon(ViewUtils.drawableResToImage(activity, R.drawable.icon_current_location))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Stored before the map is touched, so selectStore can use the location even when the
            // map is null and no marker is added.
            this.userLatLng = latLng
            options.anchor(0.5f, 0.5f)

            val googleMap = this.googleMap
            // With no map, currentMarker becomes null, and the next call has nothing to remove.
            this.currentMarker = googleMap?.addMarker(options)

            // Zoom 11 centres the map on the new location.
            this.googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng!!, 11.0f))
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
    }

    override fun showFeedback(list1: ArrayList<Any>?, list2: ArrayList<Any>?) {
        val activity = getActivity()
        // Kind 5 of ActionRunnable, posted with both lists on the main thread.
        activity?.runOnUiThread(ActionRunnable(this, list1, list2, 5))
    }

    override fun showDialog(title: String?, desc: String?) {
        val activity = getActivity()
        // Title and description are not read. The host must be a BaseActivity, since the cast is
        // unchecked.
        if (activity != null) {
            (activity as BaseActivity).dismissDialogs()
            getOrderViewModel()
        }
    }

    override fun showNotice(time: String) {
        val branch_closed_message = SessionStore.getInstance().getTranslations("branch_is_closed_error", "This branch is closed. It opens (x).")
        // The "(x)" placeholder is replaced by the opening time. For example, "This branch is
        // closed. It opens (x)." with time "9:00" becomes "This branch is closed. It opens 9:00."
        binding.infoText.text = branch_closed_message.replace("(x)", time)

        binding.branchClosedLayout.setVisibility(View.VISIBLE)
        // OrderTypeRunnable kind 1 runs 2000 ms after the notice is shown.
        Handler(Looper.getMainLooper()).postDelayed(OrderTypeRunnable(this, 1), 2000L)
    }

    override fun showStoreStatus(position: Int, store: Store, isItemNote: Boolean) {
        // Kept even if the adapter below ends up with no selection.
        selectedStore = store

        // Delivery and dine-in modes both work on deliveryStoresAdapter; only pickup mode uses
        // pickupStoresAdapter.
        if (!isPickupMode) {
            deliveryStoresAdapter?.setSelectedPosition(position)

            // A selection of -1 (none) hides the confirm bar and makes the continue button neither
            // focusable nor clickable.
            if (deliveryStoresAdapter?.selectedPosition == -1) {
                binding.confirmContainer.visibility = View.GONE
            } else {
                binding.confirmContainer.visibility = View.VISIBLE
            }

            binding.continueButton.isFocusable = deliveryStoresAdapter?.selectedPosition != -1
            binding.continueButton.isClickable = deliveryStoresAdapter?.selectedPosition != -1

            // The table prompt appears only on a direct store choice (isItemNote false) in dine-in
            // mode, and only when the store's flag is exactly 1.
            if (!isItemNote && isDineInMode) {
                val hasPromptForTableNumber = store.attributes.hasPromptForTableNumber
                // A store that asks for the table number opens the table number dialog (its confirm stores it).
                if (hasPromptForTableNumber == 1) DineInTableNumberDialogFragment().show(requireActivity().supportFragmentManager, DineInTableNumberDialogFragment::class.java.simpleName)
            }

        } else {
            pickupStoresAdapter?.setSelectedPosition(position)

            if (pickupStoresAdapter?.selectedPosition == -1) {
                binding.confirmContainer.visibility = View.GONE
            } else {
                binding.confirmContainer.visibility = View.VISIBLE
            }

            binding.continueButton.isFocusable = pickupStoresAdapter?.selectedPosition != -1
            binding.continueButton.isClickable = pickupStoresAdapter?.selectedPosition != -1

        }

        // With navigate false, selectStore sets the same position again, scrolls to it and
        // restyles the map markers.
        selectStore(position, false)
    }

    override fun showStatus(orderStatus: OrderStatus) {
    }

    override fun showCoupon(address: String) {

        val activity = getActivity()
        // Message kind 0 of OrderTypeMessageRunnable, carrying the given text.
        activity?.runOnUiThread(OrderTypeMessageRunnable(this, address, 0))

    }

    /**
     * Opens driving directions to the store in whichever app handles ACTION_VIEW for the built
     * address. The path is maps/dir plus an empty segment, with api=1 and travelmode=driving as
     * query parameters.
     */
    override fun showStoreDetails(store: Store) {

        // Build deep link URL
        val uriBuilder = Uri.Builder()
            .scheme("https")
            .authority("www.google.com")
            .appendPath("maps")
            .appendPath("dir")
            .appendPath("") // Must be an empty segment
            .appendQueryParameter("api", "1")
            .appendQueryParameter("travelmode", "driving")

        // For example, a store with lat "24.1" and lng "46.2" gives a destination of "24.1,46.2".
        // The strings are used as they are, without parsing.
        uriBuilder.appendQueryParameter("destination", "${store.attributes.lat},${store.attributes.lng}")

        // The origin is the session's order coordinates, added only when AppUtils reports that a
        // location is available.
        if (AppUtils.isLocationAvailable()) {
            uriBuilder.appendQueryParameter("origin", "${SessionStore.getInstance().getOrderLatitude()},${SessionStore.getInstance().getOrderLongitude()}")
        }

        // Create intent
        val intent = Intent(Intent.ACTION_VIEW, uriBuilder.build())
        startActivity(intent)
    }

    override fun showStatusHistory(
        orderStatus: OrderStatus,
        ratings: List<Any?>
    ) {
    }

    override fun showAddressPicker(address: Address?) {
    }

    override fun showMenuItem(item: MenuItem) {
        val navController = NavigationUtils.findNavController(this)
        val id = item.id
        // The generated action carries the menu item id as its argument.
        navController.navigate(ActionOrderTypeToMenuItem(id))
    }

    /** The favourite went into the cart: the screen goes on as its favourites branch does. */
    override fun onAddedToCart() = navigateAfterSelection(true, true)

    override fun showItemNote(itemId: String?, storeId: String?) {
        val activity = getActivity()
        // The activity, not the fragment, is passed to ActionRunnable kind 6 with both ids.
        activity?.runOnUiThread(ActionRunnable(activity, itemId, storeId, 6))
    }

    override fun preloadImage(
        tag: String?,
        requestOptions: ImageLoadCallback
    ) {
        val activity = getActivity()
        // Kind 7 of ActionRunnable, again given the activity together with the tag and callback.
        activity?.runOnUiThread(ActionRunnable(activity, tag, requestOptions, 7))
    }

    /**
     * Maps a requested type to one this brand offers, using the has* flags from showSelectedItems.
     * NONE falls back in the order delivery, elvetro, pickup, dine-in. For example, with only
     * pickup offered, DELIVERY resolves to PICKUP. A type that is not offered never resolves to
     * itself. ELVETRO, DRIVE_THRU and null are returned unchanged.
     */
    fun resolveOrderType(initial: OrderType?): OrderType? {
        // With no flag set, DELIVERY and PICKUP both fall through to DINE_IN, DINE_IN falls to
        // PICKUP and NONE stays NONE. So the result can be a type that is also not offered.
        return when (initial) {
            OrderType.NONE -> {
                when {
                    hasDelivery -> OrderType.DELIVERY
                    hasElvetro -> OrderType.ELVETRO
                    hasPickup -> OrderType.PICKUP
                    hasDineIn -> OrderType.DINE_IN
                    else -> initial
                }
            }

            OrderType.DELIVERY -> {
                if (hasDelivery) initial
                else when {
                    hasElvetro -> OrderType.ELVETRO
                    hasPickup -> OrderType.PICKUP
                    else -> OrderType.DINE_IN
                }
            }

            OrderType.PICKUP -> {
                if (hasPickup) initial
                else if (hasDelivery) OrderType.DELIVERY
                else if (hasElvetro) OrderType.ELVETRO
                else OrderType.DINE_IN
            }

            OrderType.DINE_IN -> {
                if (hasDineIn) initial
                else if (hasDelivery) OrderType.DELIVERY
                else if (hasElvetro) OrderType.ELVETRO
                else OrderType.PICKUP
            }

            else -> initial
        }
    }

    /**
     * navArgs reads the fragment's arguments lazily on first access and throws if the fragment has
     * none.
     */
    fun getOrderViewModel(): OrderTypeNewFragmentArgs {
        return orderViewModel
    }

    /**
     * If the permission is granted, the presenter gets a LocationHelper and OrderTypeRunnable kind
     * 2 runs 5000 ms later. If not, the request is launched, and its answer reaches
     * OrderTypeResultHandler index 1. Nothing happens while detached.
     */
    fun checkLocationPermission() {
        val activity = getActivity()
        activity?.let { _ ->
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                val ctx = context
                if (ctx != null) {
                    orderPresenter.setLocationProvider(LocationHelper(ctx))
                    Handler(Looper.getMainLooper()).postDelayed(OrderTypeRunnable(this, 2), 5000L)
                }
            } else {
                // These fixed coordinates are written as the order location before the prompt
                // appears, so any reader during or after a refusal sees them.
                SessionStore.getInstance().setOrderLatitude("24.7193534")
                SessionStore.getInstance().setOrderLongitude("46.4861749")
                locationLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }

    override fun logEvent(
        event: String?,
        params: HashMap<*, *>?,
        remarks: String?,
        value: Double
    ) {
        val activity = getActivity()
        if (activity is BaseActivity) {
            // The cast to HashMap<String, String> is unchecked. Only a BaseActivity host logs the
            // event.
            activity.logEventAttributesMetric(event, params as HashMap<String, String>?, remarks, value)
        }
    }

    fun refreshStoreList() {
        // Skipped while the presenter is already loading, so repeated calls don't start
        // overlapping loads. Exceptions from loadStores are logged and swallowed.
        if (orderPresenter.isLoadingStores) return
        try {
            orderPresenter.loadStores(1)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun requestLocationUpdates() {
        // Returns quietly when detached.
        val ctx = context ?: return
        // A high-accuracy request every 60000 ms (one minute) with no minimum displacement. Only
        // the device's location settings are checked against it here, and the result goes to the
        // OrderTypeCallbacks completion listener.
        val locationRequest = LocationRequest.create()
        locationRequest.setPriority(Priority.PRIORITY_HIGH_ACCURACY)
        locationRequest.setInterval(60000L)
        locationRequest.setSmallestDisplacement(0f)
        val requests = ArrayList<LocationRequest>().apply { add(locationRequest) }
        val client = LocationServices.getSettingsClient(ctx)
        client.checkLocationSettings(LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).build())
            .addOnCompleteListener(LocationSettingsCallback(this))
    }

    /**
     * Decides where the screen goes after a type or store is confirmed. The args' isFromFavorites,
     * fromHome, fromCart and fromCampaign flags, together with proceed, choose between re-adding a
     * favourite, leaving through the back stack, and the cart or menu destinations.
     */
    fun navigateAfterSelection(proceed: Boolean, skipFavorite: Boolean) {
        dismissDialogs()
        val fromFavorite = getOrderViewModel().isFromFavorites
        // First pass for a favourite flow: the stored favourite is added to the cart. If the
        // session has no favourite, the method ends with nothing done except dismissing dialogs.
        if (fromFavorite && !skipFavorite) {
            val favorite: Favorite? = SessionStore.getInstance().getFavourite()
            if (favorite != null) {
                orderPresenter.addFavoriteToCart(favorite)
                return
            }
        } else {
            // The second pass with skipFavorite true, as onAddedToCart makes, pops back to where
            // the favourite flow began.
            if (fromFavorite) {
                NavigationUtils.findNavController(this).popBackStack()
                return
            }
            // For example, proceed true from the cart with fromCampaign false goes to "nav_cart",
            // and proceed true from home goes to "nav_menu". proceed false, or neither origin flag
            // set, ends in OrderTypeRunnable kind 4.
            if (proceed && (getOrderViewModel().fromHome || getOrderViewModel().fromCart)) {
                if (getOrderViewModel().fromCart) {
                    // A campaign started from the cart returns with "avail_campaign" and a branch
                    // comparison, the same way navigateToResult compares store ids.
                    if (getOrderViewModel().fromCampaign) {
                        val branchId = getOrderViewModel().storeId
                        val storeId = SessionStore.getStoreId() ?: ""
                        CommonExtensions.setResult(
                            bundleOf(
                                Pair("avail_campaign", true),
                                Pair("is_same_branch", branchId == storeId)
                            ),
                            this,
                            "fragmentResult"
                        )
                        NavigationUtils.findNavController(this).navigateUp()
                        return
                    }
                    RouteNavigator.navigate(NavigationUtils.findNavController(this), "nav_cart")
                    return
                }
                RouteNavigator.navigate(NavigationUtils.findNavController(this), "nav_menu")
                return
            }
            val activity = getActivity()
            activity?.runOnUiThread(OrderTypeRunnable(this, 4))
        }
    }

    /**
     * Delivery uses the address list, so continue stays enabled whatever is selected and is
     * labelled for adding a new address.
     */
    fun showDeliveryMode() {
        isDeliveryMode = true
        isPickupMode = false
        isDineInMode = false

        ViewUtils.show(binding.deliveryLayout.root)
        ViewUtils.hide(binding.pickupLayout.root)

        binding.confirmContainer.visibility = View.VISIBLE
        binding.continueButton.isFocusable = true
        binding.continueButton.isClickable = true

        TranslationUtils.setButtonTextWithArgs("add_new_address", "Add new address", binding.continueButton)

        // OrderTypeRunnable kind 0 is queued on the panel, so it runs on a later pass of the main
        // loop, after the layout switch above.
        binding.slidingPanel.post(OrderTypeRunnable(this, 0))

        try {
            getActivity()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The map's image overlay is hidden in delivery; pickup and dine-in show it again.
        binding.mapContainer.imageView.visibility = View.GONE

        var activity = getActivity()
        if (activity is BaseActivity) {
            activity.dismissDialogs()
        }
    }

    fun showPickupMode() {
        isDeliveryMode = false
        isPickupMode = true
        isDineInMode = false

        ViewUtils.show(binding.pickupLayout.root)
        ViewUtils.hide(binding.deliveryLayout.root)

        // The list is switched to the pickup adapter, since dine-in may have left the other
        // adapter in place.
        binding.storesRecyclerView.adapter = pickupStoresAdapter
        // A single pickup store is selected automatically. For example, with one store, position 0
        // is selected, the map is restyled and the confirm bar shows.
        if (orderPresenter.pickupStores.size == 1) {
            pickupStoresAdapter?.setSelectedPosition(0)
            selectStore(0, false)
        } else {
            pickupStoresAdapter?.notifyDataSetChanged()
        }

        // An existing selection is scrolled into view; -1 means none, so nothing scrolls.
        pickupStoresAdapter?.selectedPosition?.let {
            if (it != -1) {
                binding.storesRecyclerView.scrollToPosition(it)
            }
        }

        // Kind 3 of OrderTypeRunnable, queued on the panel like delivery's kind 0.
        binding.slidingPanel.post(OrderTypeRunnable(this, 3))

        if (activity is BaseActivity) activity
        binding.mapContainer.imageView.visibility = View.VISIBLE

        // The confirm bar and continue button follow the pickup selection: hidden and disabled at
        // -1.
        if (pickupStoresAdapter?.selectedPosition == -1) {
            binding.confirmContainer.visibility = View.GONE
        } else {
            binding.confirmContainer.visibility = View.VISIBLE
        }

        binding.continueButton.isFocusable = pickupStoresAdapter?.selectedPosition != -1
        binding.continueButton.isClickable = pickupStoresAdapter?.selectedPosition != -1

        var activity = getActivity()
        if (activity is BaseActivity) {
            activity.dismissDialogs()
        }

        TranslationUtils.setButtonTextWithArgs("continue_label", "Continue", binding.continueButton)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A view receives key events only while it has focus, so the root is made focusable in
        // touch mode and focused, letting OrderTypeBackKeyListener see the back key.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        binding.root.setOnKeyListener(OrderTypeBackKeyListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so it exists before onViewCreated calls setupView and loads data.
        orderPresenter = StoresPresenter(this)
        // The geocoder uses the locale held by DynamicHolder, not the device default.
        orderPresenter.geocoder = Geocoder(requireActivity(), DynamicHolder.getInstance().locale)

        // Each creation passes the session preferences, the "MapArea" key and this fixed JSON text
        // to AppHelper.putPreference.
        AppHelper.putPreference(SessionStore.getInstance().preferences, "MapArea", "{\n" +
                "    \"cities\": [\n" +
                "        {\n" +
                "            \"id\": \"1\",\n" +
                "            \"name\": \"City 1\",\n" +
                "            \"areas\": [\n" +
                "                {\n" +
                "                    \"id\": \"1\",\n" +
                "                    \"name\": \"City 1 Area 1\",\n" +
                "                    \"lat\": 14.567124,\n" +
                "                    \"long\": 121.042400\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"2\",\n" +
                "                    \"name\": \"City 1 Area 2\",\n" +
                "                    \"lat\":  14.5871025,\n" +
                "                    \"long\": 121.0080105\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"3\",\n" +
                "                    \"name\": \"City 1 Area 3\",\n" +
                "                    \"lat\": 14.6480814,\n" +
                "                    \"long\": 121.0253635\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"2\",\n" +
                "            \"name\": \"City 2\",\n" +
                "            \"areas\": [\n" +
                "                {\n" +
                "                    \"id\": \"1\",\n" +
                "                    \"name\": \"City 2 Area 1\",\n" +
                "                    \"lat\": 14.567124,\n" +
                "                    \"long\": 121.042400\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"2\",\n" +
                "                    \"name\": \"City 2 Area 2\",\n" +
                "                      \"lat\":  14.5871025,\n" +
                "                    \"long\": 121.0080105\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"3\",\n" +
                "                    \"name\": \"City 2 Area 3\",\n" +
                "                        \"lat\": 14.6480814,\n" +
                "                    \"long\": 121.0253635\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"3\",\n" +
                "            \"name\": \"City 3\",\n" +
                "            \"areas\": [\n" +
                "                {\n" +
                "                    \"id\": \"1\",\n" +
                "                    \"name\": \"City 3 Area 1\",\n" +
                "                    \"lat\": 14.567124,\n" +
                "                    \"long\": 121.042400\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"2\",\n" +
                "                    \"name\": \"City 3 Area 2\",\n" +
                "                    \"lat\":  14.5871025,\n" +
                "                    \"long\": 121.0080105\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"3\",\n" +
                "                    \"name\": \"City 3 Area 3\",\n" +
                "                      \"lat\": 14.6480814,\n" +
                "                    \"long\": 121.0253635\n" +
                "                }\n" +
                "            ]\n" +
                "        }\n" +
                "    ]\n" +
                "}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = OrderTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read each time the view is created, before any type change can use it.
        this.deliveryEnabled = SessionStore.getInstance().isDeliveryEnabled()

        activity?.let { act ->
            act.intent?.extras?.let { extras ->
                if (extras.containsKey("selectedOrderType")) {
                    // The extra is removed once read, so a later onViewCreated with the same
                    // activity intent falls back to the session type.
                    selectedOrderTypeIndex = act.intent?.extras?.getInt("selectedOrderType", 0) ?: 0
                    act.intent?.removeExtra("selectedOrderType")
                }
            }
        }

        orderPresenter.setupView()

        // Read before elvetro is removed from the list below. This keeps elvetro available,
        // while its entry reaches the user through the pickup button instead.
        hasElvetro = SessionStore.getInstance().getApplication().attributes.orderTypes.contains(OrderType.ELVETRO)

        // getOrderTypes() builds a new list on each call, so the brand's own set is left as it is
        val orderTypes = SessionStore.getInstance().getApplication().attributes.orderTypes
        orderTypes.remove(OrderType.ELVETRO)
        // The has* flags that resolveOrderType reads are set by showSelectedItems. So the type list
        // is handed over before a type button is clicked below.
        orderPresenter.view.showSelectedItems(orderTypes.toSet())

        // Saved addresses are requested before a type button is clicked below.
        orderPresenter.loadSavedAddresses(false)

        // A requested index wins over the session type. Both paths go through
        // clickOrderTypeButton, which resolves the type against the has* flags set just above.
        if (selectedOrderTypeIndex != 0) {
            val type = OrderType.fromInt(selectedOrderTypeIndex)
            clickOrderTypeButton(type)
        } else {
            val type = SessionStore.getInstance().getOrderType()
            clickOrderTypeButton(type)
        }
    }

    /**
     * Repeats onViewCreated's type-list step, then applies the session type straight to the layout
     * through updateOrderTypeUi without performing a button click. Any exception is logged and
     * swallowed.
     */
    override fun update() {
        try {
            hasElvetro = SessionStore.getInstance().getApplication().attributes.orderTypes.contains(OrderType.ELVETRO)

            val orderTypes = SessionStore.getInstance().getApplication().attributes.orderTypes
            orderTypes.remove(OrderType.ELVETRO)
            orderPresenter.view.showSelectedItems(orderTypes.toSet())

            val type = SessionStore.getInstance().getOrderType()
            updateOrderTypeUi(type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The pickup-method dialog's back button (OrderTypeClickListener 3): the dialog closes. */
    fun onBackClicked() = dismissPickupTypeDialog()

    /**
     * Any exception from dismiss is logged and swallowed.
     */
    fun dismissPickupTypeDialog() {
        try {
            if (this::choosePickupTypeDialog.isInitialized) {
                this.choosePickupTypeDialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * navigate true on the store that is already selected opens driving directions and returns.
     * Any other call selects the position, scrolls to it, restyles every map marker, moves the
     * camera and redraws the route line. Nothing happens while detached.
     */
    fun selectStore(position: Int, navigate: Boolean) {

        val activity = getActivity()
        activity?.let { context ->
            val pickupMode = isPickupMode
            // A second tap on a store that is already selected opens driving directions instead of
            // reselecting it. A match with the pickup adapter's selection counts only in pickup mode.
            if (navigate && ((!pickupMode && deliveryStoresAdapter?.selectedPosition == position)
                        || (pickupMode && pickupStoresAdapter?.selectedPosition == position))) {

                // The second argument is true outside pickup mode, as in the marker lookup further
                // down.
                val store = orderPresenter.getStore(position, !pickupMode)
                store?.let {
                    val uri = Uri.Builder()
                        .scheme("https")
                        .authority("www.google.com")
                        .appendPath("maps")
                        .appendPath("dir")
                        .appendPath("") // Must be an empty segment
                        .appendQueryParameter("api", "1")
                        .appendQueryParameter("travelmode", "driving")
                        .appendQueryParameter("destination", "${it.attributes.lat},${it.attributes.lng}")
                        .apply {
                            if (AppUtils.isLocationAvailable()) {
                                appendQueryParameter("origin", "${SessionStore.getInstance().getOrderLatitude()},${SessionStore.getInstance().getOrderLongitude()}")
                            }
                        }
                        .build()

                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }
                return

            } else {

                // Only a pickup choice clears pendingStoreSelection; delivery and dine-in choices
                // leave it as it is.
                if (!isPickupMode) {
                    deliveryStoresAdapter?.setSelectedPosition(position)
                } else {
                    pickupStoresAdapter?.setSelectedPosition(position)
                    pendingStoreSelection = false
                }

                binding.storesRecyclerView.scrollToPosition(position)

                // The marker whose title equals the position gets the navigate overlay. Every
                // other marker gets the red pin, so the previously selected marker loses its
                // overlay.
                for (i in storeMarkers.indices) {
                    val mapMarker = storeMarkers[i]
                    if (mapMarker != null && mapMarker.getTitle() != null && mapMarker.getTitle() == position.toString()) {
                        try {
                            // The store is held in a box that ClickHandler receives, so the
                            // handler reads it through element.
                            val store = Ref.ObjectRef<Store?>()

                            val title = mapMarker.getTitle()
                            if (title != null) {
                                // A title that is not a number throws NumberFormatException, which
                                // the catch below logs. The marker then keeps its old icon.
                                store.element = orderPresenter.getStore(title.toInt(), !isPickupMode)
                            }
                            if (store.element != null) {
                                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                                val mapMarkerOverlay = inflater.inflate(R.layout.store_marker_navigate, null)
                                mapMarkerOverlay.findViewById<TextView>(R.id.navigate_text)!!
                                    .setText(SessionStore.getInstance().getTranslations("see_directions", "See Directions"))

                                mapMarkerOverlay.setOnClickListener(ClickHandler(9, store, this))
                                // The inflated overlay is drawn into a bitmap, which becomes the
                                // marker's icon.
                                mapMarker.setIcon(IconFactory.fromBitmap(ViewUtils.createBitmapFromView(context, mapMarkerOverlay)))

                                mapMarker.setAnchor(0.5f, 0.5f)
                                // After this pass the title holds the marker's index in
                                // storeMarkers, which later passes compare with store positions.
                                mapMarker.setTitle(i.toString())

                                val latlng = userLatLng
                                if (latlng != null) {
                                    val markerListBounds = LatLngBounds.Builder().apply {
                                        this.include(latlng)
                                        this.include(mapMarker.getPosition())
                                    }

                                    // 22% of the full screen width. For example, 1080 px gives 237
                                    // px (237.6 truncated) of padding around the two points.
                                    val padding = (Resources.getSystem().displayMetrics.widthPixels * 0.22).toInt()

                                    val newCamera = CameraUpdateFactory.newLatLngBounds(markerListBounds.build(), padding)
                                    // With a user location, the camera fits both points; otherwise
                                    // it zooms to level 11 on the store marker alone.
                                    googleMap!!.moveCamera(newCamera)
                                } else {
                                    googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(mapMarker.getPosition(), 11f))
                                }

                                // Connect the user's location with the selected store
                                userLatLng?.let { userLoc ->
                                    routeLine?.remove()
                                    routeLine = null

                                    val destination = store.element?.attributes?.lat?.let { lat ->
                                        store.element?.attributes?.lng?.let { lng ->
                                            LatLng(lat.toDouble(), lng.toDouble())
                                        }
                                    }

                                    // With no destination, routeLine stays null after the old line
                                    // was removed.
                                    routeLine = destination?.let { dest ->
                                        buildGreatCirclePolyline(googleMap, userLoc, dest, binding.storesContainer.context)
                                    }
                                }

                            }
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }
                    } else {
                        // Non-matching markers also get their titles rewritten to their index in
                        // storeMarkers.
                        mapMarker?.setIcon(ViewUtils.drawableResToImage(context, R.drawable.map_pin_red))
                        mapMarker?.setAnchor(0.5f, 0.5f)
                        mapMarker?.setTitle(i.toString())
                    }
                }
            }
        }
    }

    override fun showSelectedItems(set: Set<*>) {
        val activity = getActivity()
        if (activity is BaseActivity) {
            activity.dismissDialogs()
        }

        // For example, {DELIVERY, PICKUP} gives multipleTypes true and hasMultipleTypes false,
        // while {PICKUP} gives hasMultipleTypes true.
        val multipleTypes = set.size > 1
        hasMultipleTypes = !multipleTypes

        // This loop only shows buttons, and only when more than one type is offered; it never
        // hides any.
        for (type in set) {
            when (type) {
                OrderType.DELIVERY -> {
                    hasDelivery = true
                    if (multipleTypes) ViewUtils.show(binding.deliveryButton)
                }
                OrderType.DINE_IN -> {
                    hasDineIn = true
                    if (multipleTypes) ViewUtils.show(binding.dineInButton)
                }
                OrderType.PICKUP -> {
                    hasPickup = true
                    if (multipleTypes) ViewUtils.show(binding.pickupButton)
                }
                // Elvetro has no button of its own and shares the pickup button.
                OrderType.ELVETRO -> {
                    hasElvetro = true
                    if (multipleTypes) ViewUtils.show(binding.pickupButton)
                }
                else -> {}
            }
        }

        // Outside the cart flow, a button is checked and the single-type label is chosen. The cart
        // flow is handled after this block.
        if (!getOrderViewModel().fromCart) {
            // The default check order here is delivery, pickup, dine-in, elvetro, which differs
            // from resolveOrderType's order for NONE.
            if (selectedOrderTypeIndex == 0 && SessionStore.getInstance().getOrderType() == OrderType.NONE) {
                if (hasDelivery) {
                    binding.typeGroup.check(R.id.deliveryButton)
                } else if (hasPickup) {
                    binding.typeGroup.check(R.id.pickupButton)
                } else if (hasDineIn) {
                    binding.typeGroup.check(R.id.dineInButton)
                } else if (hasElvetro) {
                    binding.typeGroup.check(R.id.pickupButton)
                }
            } else {
                val type = SessionStore.getInstance().getOrderType()
                if (selectedOrderTypeIndex != 0) {
                    OrderType.fromInt(selectedOrderTypeIndex)
                } else {
                    // This else branch is reached only when the session type is not NONE (the
                    // index is 0 here). PICKUP, ELVETRO and DRIVE_THRU all check the pickup
                    // button.
                    when (type) {
                        OrderType.DELIVERY -> binding.typeGroup.check(R.id.deliveryButton)
                        OrderType.DINE_IN -> binding.typeGroup.check(R.id.dineInButton)
                        else -> binding.typeGroup.check(R.id.pickupButton)
                    }
                }
            }

            // The label ends up as the last matching type in the set's iteration order. It is
            // shown only when one type is offered, where it is that type's label; an empty set
            // leaves "".
            var label: String? = ""
            for (type in set) {
                when (type) {
                    OrderType.DELIVERY -> label = SessionStore.getInstance().getTranslations("delivery", "Delivery")
                    OrderType.PICKUP -> label = SessionStore.getInstance().getTranslations("pickup", "Pickup")
                    OrderType.DINE_IN -> label = SessionStore.getInstance().getTranslations("dine_in", "Dine In")
                    OrderType.ELVETRO -> {
                        // Translated and then upper-cased with the default locale, unlike the
                        // other labels.
                        val elvetro = TranslationUtils.getTranslatedChecked("elvetro_pickup_caps", "Elvetro", "getTranslations(...)")!!
                        label = elvetro.uppercase(Locale.getDefault())
                    }
                    else -> {}
                }
            }

            // A single type hides the button group and shows its label; several types do the
            // opposite.
            if (hasMultipleTypes) {
                ViewUtils.hide(binding.typeGroup)
                ViewUtils.show(binding.soloTypeLabel)
                binding.soloTypeLabel.text = label
                return
            }
            ViewUtils.show(binding.typeGroup)
            ViewUtils.hide(binding.soloTypeLabel)
            return
        }

        // In the cart flow nothing more happens when isBothType is true; the flags and buttons
        // from the loop stand.
        if (!getOrderViewModel().isBothType) {
            val layoutParams = binding.typeGroup.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.typeGroup.layoutParams = layoutParams

            val preferences = SessionStore.getInstance().preferences
            // The stored int is mapped by hand: 1 pickup, 2 dine-in, 3 delivery, 4 elvetro, 5
            // drive-thru, anything else NONE. Every value except 3 ends up showing only the pickup
            // button.
            val initialType = when (preferences.getInt("InitialOrderType", OrderType.NONE.value)) {
                1 -> OrderType.PICKUP
                2 -> OrderType.DINE_IN
                3 -> OrderType.DELIVERY
                4 -> OrderType.ELVETRO
                5 -> OrderType.DRIVE_THRU
                else -> OrderType.NONE
            }

            // Stored delivery shows only the delivery button and queues OrderTypeRunnable kind 5.
            // Every other value shows only the pickup button and queues kind 7, each 800 ms later.
            if (initialType == OrderType.DELIVERY) {
                sizeOptionButton(binding.deliveryButton)
                ViewUtils.show(binding.deliveryButton)
                ViewUtils.hide(binding.pickupButton)
                ViewUtils.hide(binding.dineInButton)
                Handler(Looper.getMainLooper()).postDelayed(OrderTypeRunnable(this, 5), 800L)
                return
            }

            sizeOptionButton(binding.pickupButton)
            ViewUtils.hide(binding.deliveryButton)
            ViewUtils.show(binding.pickupButton)
            ViewUtils.hide(binding.dineInButton)
            Handler(Looper.getMainLooper()).postDelayed(OrderTypeRunnable(this, 7), 800L)
        }
    }

    fun sizeOptionButton(button: ImageRadioButton) {
        val params = button.layoutParams
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // Width follows the content and height fills the parent, so the single button sits snugly
        // in the narrowed group.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        button.layoutParams = params

        // 16 dp in pixels, rounded. For example, a density of 2.75 gives 16 * 2.75 + 0.5 = 44.5,
        // truncated to 44 px on each side.
        val paddingPx = (16 * resources.displayMetrics.density + 0.5f).toInt()
        button.setPadding(paddingPx, 0, paddingPx, 0)
    }

    fun clickOrderTypeButton(type: OrderType?) {
        try {
            // resolveOrderType reads the has* flags, so showSelectedItems must have run first, as
            // onViewCreated and update ensure.
            val finalType = resolveOrderType(type)
            // Elvetro also clicks the pickup button. NONE, DRIVE_THRU and null click nothing, and
            // any failure is swallowed.
            when (finalType) {
                OrderType.DELIVERY -> binding.deliveryButton.performClick()
                OrderType.PICKUP -> binding.pickupButton.performClick()
                OrderType.DINE_IN -> binding.dineInButton.performClick()
                OrderType.ELVETRO -> binding.pickupButton.performClick()
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Nothing happens while detached. The signed-in check is made through SessionStore2, not
     * SessionStore.
     */
    fun openElvetroOrAuth() {
        val activity = getActivity()
        if (activity != null) {
            // Elvetro needs a signed-in user; otherwise the auth screen is opened, and its result
            // arrives through authLauncher.
            if (SessionStore2.getInstance().hasCustomer()) {
                val intent = Intent(activity, ElvetroNewActivity::class.java)
                elvetroLauncher.launch(intent)
                return
            }

            val intent = Intent(requireActivity(), AuthActivity::class.java)
            authLauncher.launch(intent)
        }
    }

    fun updateOrderTypeUi(type: OrderType) {

        // AppFonts.instance is dereferenced with !!, so it must exist. All three buttons are reset
        // to regular before the chosen one is set to medium.
        binding.deliveryButton.setTypeface(AppFonts.instance!!.regularTypeface)
        binding.dineInButton.setTypeface(AppFonts.instance!!.regularTypeface)
        binding.pickupButton.setTypeface(AppFonts.instance!!.regularTypeface)

        val resolvedType = resolveOrderType(type)
        var selectedLabel: String? = ""

        // NONE, DRIVE_THRU and null match no branch: only the typefaces are reset, the layouts
        // stay as they are, and orderType below still takes the resolved value.
        when (resolvedType) {
            OrderType.DELIVERY -> {
                showDeliveryMode()
                binding.deliveryButton.setTypeface(AppFonts.instance!!.mediumTypeface)
                selectedLabel = SessionStore.getInstance().getTranslation("delivery")
            }
            OrderType.PICKUP -> {
                showPickupMode()
                binding.pickupButton.setTypeface(AppFonts.instance!!.mediumTypeface)
                selectedLabel = SessionStore.getInstance().getTranslation("pickup")
            }
            OrderType.DINE_IN -> {

                binding.dineInButton.setTypeface(AppFonts.instance!!.mediumTypeface)
                TranslationUtils.setButtonTextWithArgs("continue_label", "Continue", binding.continueButton)

                isDeliveryMode = false
                isPickupMode = false
                isDineInMode = true

                ViewUtils.show(binding.pickupLayout.root)
                ViewUtils.hide(binding.deliveryLayout.root)

                // Dine-in reuses the pickup frame but swaps in deliveryStoresAdapter as the list
                // adapter.
                binding.storesRecyclerView.adapter = deliveryStoresAdapter

                // Dine-in lists its stores in deliveryStoresAdapter inside the pickup frame (at their
                // pickupStores positions). A single dine-in store is selected automatically.
                if (orderPresenter.dineInStores.size == 1) {
                    // The store is found by equality in pickupStores. If it is absent, indexOf
                    // gives -1, and that is passed on as both the selection and the selectStore
                    // position.
                    val onlyStore = orderPresenter.pickupStores.indexOf(orderPresenter.dineInStores[0])
                    deliveryStoresAdapter?.setSelectedPosition(onlyStore)
                    selectStore(onlyStore, false)
                } else {
                    deliveryStoresAdapter?.notifyDataSetChanged()
                }

                deliveryStoresAdapter?.selectedPosition?.let {
                    if (it != -1) {
                        binding.storesRecyclerView.scrollToPosition(it)
                    }
                }

                // Kind 8 of OrderTypeRunnable, queued on the panel like the other modes'
                // runnables.
                binding.slidingPanel.post(
                    OrderTypeRunnable(this, 8)
                )

                val hostActivity = getActivity()
                if (hostActivity is BaseActivity) hostActivity

                binding.mapContainer.imageView.visibility = View.VISIBLE

                // As in pickup, the confirm bar and continue button follow the selection, here
                // read from deliveryStoresAdapter.
                if (deliveryStoresAdapter?.selectedPosition == -1) {
                    binding.confirmContainer.visibility = View.GONE
                } else {
                    binding.confirmContainer.visibility = View.VISIBLE
                }

                binding.continueButton.isFocusable = deliveryStoresAdapter?.selectedPosition != -1
                binding.continueButton.isClickable = deliveryStoresAdapter?.selectedPosition != -1

                var activity = getActivity()
                if (activity is BaseActivity) { activity.dismissDialogs() }

                selectedLabel = SessionStore.getInstance().getTranslation("dine_in")
            }
            OrderType.ELVETRO -> {
                binding.pickupButton.setTypeface(AppFonts.instance!!.mediumTypeface)
                showPickupMode()
                selectedLabel = SessionStore.getInstance().getTranslations("elvetro_pickup_caps", "ELVETRO").uppercase(Locale.getDefault())
            }
            else -> {}
        }

        val selectedTypes = hasMultipleTypes
        // Written after the layouts change, so code reading orderType during the mode switch still
        // sees the previous type.
        orderType = resolvedType
        if (selectedTypes) {
            try {
                if (!selectedLabel.isNullOrEmpty()) {
                    val mainActivity = getActivity()
                    if (mainActivity != null && mainActivity is MainActivity) {
                        selectedLabel.uppercase(Locale.getDefault())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun showConfirmDialog(
        message: String?,
        onClickListener: DialogInterface.OnClickListener?,
        onClickListener2: DialogInterface.OnClickListener?
    ) {
        // The dialog has an empty title, and yes/no labels come from translations. The host must
        // be a BaseActivity; while detached, no dialog is shown.
        val activity = getActivity()
        if (activity != null) {
            val yesLabel = SessionStore.getInstance().getTranslation("yes_caps")
            val noLabel = SessionStore.getInstance().getTranslation("no_caps")

            (activity as BaseActivity).showPromptAlertDialog(
                "",
                message,
                yesLabel,
                onClickListener, noLabel, onClickListener2
            )
        }
    }

    override fun setupTranslations() {
        TranslationUtils.setButtonTextWithArgs("continue_label", "Continue", binding.continueButton)
        binding.deliveryButton.setText(SessionStore.getInstance().getTranslations("delivery", "Delivery"))
        binding.pickupButton.setText(SessionStore.getInstance().getTranslations("pickup", "Pickup"))
        // Dine-in uses the key "dine_in_label" here, while the type labels in showSelectedItems
        // and updateOrderTypeUi use "dine_in".
        binding.dineInButton.setText(SessionStore.getInstance().getTranslations("dine_in_label", "Dine-in"))
        TranslationUtils.setTextWithArgs("use_current_location", "Use current location", binding.deliveryLayout.useCurrentLocationLabel)

        TranslationUtils.setTextViewWithArgs("saved_addresses", "Saved Addresses", binding.deliveryLayout.savedAddressesLabel)

        TranslationUtils.setTextWithArgs("no_saved_addresses_found", "No saved addresses found.", binding.deliveryLayout.emptyStateLabel)
    }

    override fun setupFonts() {
    }

    /**
     * Both casts are safe casts, so each host type gets the call only when it matches, and other
     * hosts get nothing.
     */
    override fun setCartExpiry() {
        val activity = getActivity()
        activity?.let {
            val mainActivity = it as? MainActivity
            mainActivity?.setCartExpiry()
        }

        val activity2 = getActivity()
        activity2?.let {
            val navigationActivity = it as? NavigationActivity
            navigationActivity?.setCartExpiry()
        }
    }

    override fun setupViews() {
        binding.backButton.setOnClickListener(OrderTypeClickListener2(this, 0))
        binding.deliveryLayout.useCurrentLocationLayout.setOnClickListener(OrderTypeClickListener2(this, 1))

        // The map is found among the child fragments. If it is absent, no ready callback is
        // registered and googleMap stays as it is.
        val mapFragment = childFragmentManager.findFragmentById(R.id.order_type_map) as SupportMapFragment?
        mapFragment?.getMapAsync(MapReadyHandler(this, 2))

        binding.mapContainer.imageView.setOnClickListener(OrderTypeClickListener2(this, 2))

        val activity = getActivity()
        if (activity != null) {
            val baseActivity = activity as? BaseActivity
            // SwitchCallback 18 runs only when the host is a BaseActivity.
            val action = SwitchCallback(this, 18)
            if (baseActivity != null) {
                action.invoke(baseActivity)
            }
        }

        // Attached last, so any checks made on typeGroup before this line don't reach the
        // listener.
        binding.typeGroup.setOnCheckedChangeListener(OrderTypeCheckedListener(this))
    }

    override fun setPresenter(presenter: Any?) {
        // The cast throws for null or for any type other than StoresPresenter. On success, the
        // presenter created in onCreate is replaced.
        orderPresenter = presenter as StoresPresenter
    }

}
