/*
 * Runs a map screen where the user confirms a delivery location, acting as the OrderView of a
 * StoresPresenter. Most view callbacks are empty; the ones that act lead to finishWithAddress,
 * which closes dialogs, sets RESULT_OK and finishes. onCreate inflates the binding, builds the
 * presenter and then calls setupView. setupViews routes the close, area, continue and confirm
 * controls to one AddressClickListener class told apart by an integer code. Location access runs
 * through fetchCurrentLocation, with request code 1 tying the permission prompt and activity
 * results back to it.
 */
package com.zenmefen.order.views.ordertype.addaddress

import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationServices
import images.ImageLoadCallback
import address.AddAddressFragment
import address.AddNewAddressListener
import address.AddressClickListener
import androidx.core.content.ContextCompat
import app.city.dialog.SelectCityDialog
import app.util.GeneralUtils
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.os.Bundle
import android.widget.Toast
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.zenmefen.base.BaseActivity
import com.zenmefen.branches.MapReadyHandler
import com.zenmefen.order.OrderView
import com.zenmefen.order.StoresPresenter
import com.zenmefen.ordertype.R
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderStatus
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Store
import location.LocationHelper
import ordertype.binding.LocationSelectionBaseBinding
import java.util.Locale
import tasks.DriverUpdateRunnable

class AddNewAddressActivity : BaseActivity(), OrderView {
    var addressText: String? = ""
    var cityText: String? = ""
    /**
     * The fragment that dismissFragment closes; it is only dismissed while attached.
     */
    var loadingDialog: AddAddressFragment? = null

    var locationTracker: SelectCityDialog? = null
    /**
     * showDriverLocation skips the camera move while this is null.
     */
    var map: GoogleMap? = null
    var notesText: String? = ""

    var areaText = ""
    var binding: LocationSelectionBaseBinding? = null
    override fun showStoreDetails(store: Store?) {
    }

    var presenter: StoresPresenter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LocationSelectionBaseBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        presenter = StoresPresenter(this)
        // The presenter is built and given a geocoder in DynamicHolder's locale-with-region before
        // setupView, so code reached from setupView finds it already set.
        presenter!!.geocoder = Geocoder(this, DynamicHolder.getInstance().localeWithRegion)
        presenter?.setupView()
    }

    override fun preloadImage(imageUrl: String?, callback: ImageLoadCallback?) {
    }

    override fun setupTranslations() {
    }

    override fun setupFonts() {
    }

    override fun setupViews() {
        if (binding != null) {
            // Each control gets its own AddressClickListener, and the second argument tells which
            // one fired: 0 close, 1 area selector, 2 continue, 3 confirm container.
            val next = binding!!.continueButton
            binding!!.closeButton.setOnClickListener(

                AddressClickListener(
                    this,
                    0
                )
            )
            binding!!.selectAreaLayout.setOnClickListener(
                AddressClickListener(
                    this,
                    1
                )
            )
            GeneralUtils.setTextViewWithArgs("select_area", "Select Area", binding!!.selectAreaLabel)
            binding!!.descriptionText.setText(
                SessionStore.getInstance().translateOrDefault(
                    "move_the_pin",
                    "Move the pin to the correct location to help rider deliver your order fast"
                )
            )
            next.setText(
                SessionStore.getInstance()
                    .translateOrDefault("confirm_delivery_location", "Confirm delivery location")
            )
            next.setOnClickListener(AddressClickListener(this, 2))

        }
        val fragment2 =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        if (fragment2 != null) {
            // Only Arabic and French are kept, anything else falls back to English
            var languageTag = "ar"
            if (!DynamicHolder.getInstance().languageTag.equals(languageTag, ignoreCase = true)) {
                languageTag = "fr"
                if (!DynamicHolder.getInstance().languageTag.equals(languageTag, ignoreCase = true)) {
                    languageTag = "en"
                }
            }
            val myLocale = Locale(languageTag)
            // Locale.setDefault changes the default locale for the whole process, not only this
            // screen; the base context configuration is changed in place just before the map
            // loads.
            Locale.setDefault(myLocale)
            val config = baseContext.resources.configuration
            config.setLocale(myLocale)
            // The map callback goes to a MapReadyHandler built with this activity and code 3.
            fragment2.getMapAsync(MapReadyHandler(this, 3))
        }
        val container = binding?.confirmContainer
        container?.setOnClickListener(

            AddressClickListener(
                this,
                3
            )
        )
        // With the "goToLocation" extra, the confirm container is clicked in code as soon as the
        // views are set up, running the code-3 listener without user input.
        if (intent.getBooleanExtra("goToLocation", false)) {
            binding?.confirmContainer?.performClick()
        }

    }

    override fun showDialog(title: String?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun dismissDialog() {
        TODO("Not yet implemented")
    }

    override fun onAddressUpdated(address: Address?) {
        finishWithAddress(address?.attributes?.line1 ?: "")
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 retries the location fetch whatever the result code, so it runs whether
        // the user accepted or cancelled.
        if (requestCode == 1) {
            fetchCurrentLocation()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array (a cancelled prompt) or a denial only closes dialogs, for every
        // request code.
        if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            dismissDialogs()
            return
        }
        if (requestCode == 1) {
            fetchCurrentLocation()
        } else if (requestCode == 2) {
            val storesPresenter = presenter
            if (storesPresenter != null) {
                val store = storesPresenter.selectedStore
                if (store != null) {
                    storesPresenter.view.showStoreDetails(store)
                }
            }
        }
    }

    fun fetchCurrentLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // With fine location granted, the presenter receives a new LocationHelper for this
            // activity as its location provider.
            presenter?.setLocationProvider(LocationHelper(this))
        } else {
            dismissDialogs()
            // Without permission, fixed fallback coordinates are stored as the order position
            // before asking, so the order has a position even if the user denies.
            SessionStore.getInstance().setOrderLatitude("24.7193534")
            SessionStore.getInstance().setOrderLongitude("46.4861749")
            // The request uses code 1, so a grant comes back through onRequestPermissionsResult
            // into fetchCurrentLocation and then takes the granted branch.
            requestPermissions(arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION), 1)
        }
    }

    fun checkLocationSettings() {
        // Asks for high-accuracy updates every 60000 ms (60 s) with a 0 m smallest displacement,
        // so any movement counts.
        val locationRequest = LocationRequest.create()
        locationRequest.setPriority(Priority.PRIORITY_HIGH_ACCURACY)
        locationRequest.setInterval(60000L)
        locationRequest.setSmallestDisplacement(0f)
        //reuqest for location settings
        val locationSettingsRequest = LocationSettingsRequest.Builder().addAllLocationRequests(ArrayList<LocationRequest>().apply { add(locationRequest) }).setAlwaysShow(true).build()

        val locationServices = LocationServices.getSettingsClient(this)
        val settingsAvailabilityTask = locationServices.checkLocationSettings(locationSettingsRequest)
        // The outcome of the settings check, including a failure, goes to an AddNewAddressListener
        // holding this activity.
        settingsAvailabilityTask.addOnCompleteListener(AddNewAddressListener(this))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    fun finishWithAddress(delivery: String) {
        // Both the dialogs and the loading fragment are closed before finishing.
        dismissDialogs()
        dismissFragment()
        val params =
            HashMap<String, String?>()
        params.put("Delivery", delivery)
        overridePendingTransition(

            AppHelper.getSlideOutAnimation(),
            AppHelper.getSlideInAnimation()
        )
        // The result carries no data Intent, so the caller receives only RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }

    override fun logEvent(eventName: String?, eventParameters: HashMap<*, *>?, eventTag: String?, eventValue: Double) {
    }

    override fun showCurrentAddress(address: Address?) {
    }

    override fun showLocation(location: LatLng?) {
    }

    override fun showStore(store: Store?, currentOrigin: String?) {
    }

    override fun showDeliveryInfo(selectedAddress: Address?, isValidForWarningMessage: Boolean) {
    }

    override fun showItemNote(name: String?, note: String?) {
    }

    override fun showOrderStatuses(results: java.util.ArrayList<*>?) {
    }

    override fun showEta(eta: String?) {
        // Outside the profile flow the argument is ignored and the presenter validates its
        // selected address; from the profile the screen closes with the given text.
        if (!intent.getBooleanExtra("fromProfile", false)) presenter?.let { it.validateAddress(it.selectedAddress) } else finishWithAddress(
            eta ?: ""
        )
    }

    override fun showNotice(notice: String?) {
    }

    override fun showStoreStatus(status: Int, newStore: Store?, shouldPreOrder: Boolean) {
    }


    override fun showRouteMap(
        orderType: OrderType?,
        origin: LatLng?,
        destination: LatLng?,
        location: LatLngBounds?
    ) {
    }

    override fun showEmptyState() {
    }

    override fun onRetry() {
    }

    override fun showStatusHistory(currentStatus: OrderStatus?, statuses: List<*>?) {
    }

    override fun showStatus(status: OrderStatus?) {
    }

    override fun showTitle(title: String?) {
        // runOnUiThread runs the DriverUpdateRunnable at once on the main thread, or posts it
        // there from any other thread.
        runOnUiThread(DriverUpdateRunnable(9, this, title))
    }

    override fun showSelectedItems(items: Set<*>?) {
    }

    override fun showSuccessMessage(message: String?) {
        // Dialogs close before the short toast appears.
        dismissDialogs()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showErrorMessage(message: String?) {
        // The alert is shown with an empty title.
        showAlertDialog("", message)
    }

    override fun showOrderDetails(orderDetails: OrderDetails?) {
    }

    override fun showDriverLocation(destinationLatLng: LatLng?, driverName: String?) {
        if (map != null) {
            // The camera jumps without animation to zoom 15 on the destination, which must be
            // non-null whenever a map is set; dialogs close either way.
            map!!.moveCamera(

                CameraUpdateFactory.newLatLngZoom(
                    destinationLatLng!!, 15.0f
                )
            )
        }

        dismissDialogs()
    }

    override fun showMessage(message: String?) {
    }

    override fun setPresenter(presenter: Any?) {
        // Any presenter that is not a StoresPresenter throws ClassCastException here.
        this.presenter = presenter as StoresPresenter?
    }

    fun dismissFragment() {
        try {
            // Any exception from the dismissal is printed and swallowed, so finishWithAddress
            // still reaches finish.
            if ((loadingDialog != null && loadingDialog!!.isAdded()) && (loadingDialog != null)) loadingDialog!!.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showAddress(address: Address?, isValidForWarningMessage: Boolean) {
    }

    override fun showAddressPicker(address: Address?) {
        // Requires a non-null address; the address's line1, or an empty string, is passed on to
        // showEta.
        val addressPicker: Address = address!!
        showEta(addressPicker.attributes?.line1 ?: "")
    }

    /** With no saved address at the pin, the screen closes on the pin stored as the order's delivery address. */
    override fun showAddressSelection(address: Address?) {
        if (address != null) showAddressPicker(address) else finishWithAddress(SessionStore.getInstance().orderDeliveryAddress ?: "")
    }

    override fun showMenuItem(item: MenuItem?) {
    }

    override fun showFeedback(users: java.util.ArrayList<*>?, branches: java.util.ArrayList<*>?) {
    }

    override fun showSavedAddress(address: Address?) {
    }

    override fun showCoupon(coupon: String?) {
        // A coupon takes the same path as an ETA, so outside the profile flow it starts address
        // validation.
        showEta(coupon ?: "")
    }

    override fun onItemsUpdated(items: ArrayList<*>?, categories: ArrayList<*>?) {
    }

    override fun showStoreName(storeName: String?) {
    }

    /** The address request finished: the loading dialog closes. */
    override fun hideProgress() {
        dismissDialogs()
    }

    fun showNoPickUpOrdersAvailable() {
    }

    companion object {
        const val UNSET_CODE = 0
    }

}
