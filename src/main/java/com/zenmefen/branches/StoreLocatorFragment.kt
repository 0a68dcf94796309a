/*
 * Shows the store locator: a Google map with store markers and a user-location marker above a
 * RecyclerView of stores, driven by StoreListPresenter. onCreate makes the presenter and
 * onCreateView inflates the binding. onViewCreated then shows a loading dialog and runs setup
 * through the presenter's view, and setup requests the map asynchronously and attaches
 * BranchAdapter. A location refresh goes through a permission check to
 * AppHelper.getCurrentLocation and then presenter.onLocationUpdated. showStores and showError
 * close the loading dialog. Markers are tied to list rows through their title, which holds the
 * row's index as text.
 */
package com.zenmefen.branches

import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.zenmefen.main.MainActivity
import com.zenmefen.ordertype.R
import ordertype.binding.StoreSelectionBinding
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.RuntimePermissionHelper
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.WrapContentLinearLayoutManager
import com.ixravel.solosdk.api.models.objects.Store
import app.util2.AppUtils
import recycler.RecyclerViewUtils
import app.ui.components.ScreenContract
import app.util.GeneralUtils

class StoreLocatorFragment : InjectableFragment(), BranchesView {
    lateinit var binding: StoreSelectionBinding
    var map: GoogleMap? = null
    var presenter: StoreListPresenter? = null
    var storesAdapter: BranchAdapter? = null
    /**
     * Holds Any and is cast to Marker in selectBranch; each marker's title is expected to be its
     * store's index in presenter.stores.
     */
    val markers = ArrayList<Any>()
    /**
     * Set by showUserLocation even when the new value is null.
     */
    var userLatLng: LatLng? = null
    var userMarker: Marker? = null
    var locationRequested = false
    /**
     * The single user-location marker; showUserLocation removes the previous one before adding a
     * new one.
     */
    var locationMarker: Marker? = null
    /** Set to skip the next camera fit when a store marker is placed (StoreMarkerSetup clears it). */
    var suppressCameraIdle = false
    /** The line drawn from the user's location to the selected store; at most one is kept. */
    var routeMarker: Polyline? = null
    /** The stores list's sliding panel over the map (R.id.sliding_panel); collapsed once the map is first ready (MapReadyHandler 0). */
    val storesPanel: SlidingUpPanelLayout?
        get() = view?.findViewById(R.id.sliding_panel)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made before the view exists so onViewCreated can run setup through it; setPresenter can
        // replace it later.
        presenter = StoreListPresenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dismissed again in showStores or showError.
        showLoadingDialog()
        // Setup runs through presenter.view cast to ScreenContract rather than through this. With
        // a null presenter no listeners, map request or adapter are set up.
        if (presenter != null) {
            (presenter!!.view as ScreenContract).setupViews()
            (presenter!!.view as ScreenContract).setupFonts()
            (presenter!!.view as ScreenContract).setupTranslations()
        }
    }

    override fun setupTranslations() {
        GeneralUtils.setTextViewWithArgs("store_locator_label", "Store Locater", binding.title)
    }

    override fun setupViews() {
        // The same listener class serves the back button and the pickup row, told apart only by
        // the second argument.
        binding.backButton.setOnClickListener(BranchLocationClickListener(this, 0))
        val mapFragment = childFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(MapReadyHandler(this, 0))
        requireContext()
        binding.storesRecyclerView.setLayoutManager(WrapContentLinearLayoutManager())
        // The adapter gets the presenter as it is now; a later setPresenter does not reach it.
        storesAdapter = BranchAdapter(presenter)
        binding.storesRecyclerView.setAdapter(storesAdapter)
        binding.includedPickup.root.setOnClickListener(BranchLocationClickListener(this, 1))
    }

    override fun setupFonts() {
    }

    fun refreshStores() {
        (activity as? MainActivity)?.let {
            // Runs only while hosted by MainActivity. Request code 1 matches the code that
            // onRequestPermissionsResult and onActivityResult answer by calling refreshStores
            // again. presenter!! requires a presenter when the location arrives.
            RuntimePermissionHelper.checkLocationPermission(it, this, 1) { activity: MainActivity? ->
                AppHelper.getCurrentLocation(
                    activity
                ) { currentLocation: Location -> presenter!!.onLocationUpdated(currentLocation) }
            }
        }
    }

    /**
     * The location settings check passed (CallbackDispatcher kind 0): the same refresh as the
     * settings resolution's return with request code 1.
     */
    fun onLocationSettingsSatisfied() = refreshStores()

    override fun setPresenter(presenter: Any?) {
        // Any other presenter type throws ClassCastException; null is accepted and clears the
        // presenter.
        this.presenter = presenter as StoreListPresenter?
    }

    override fun logEvent(str: String?, param: HashMap<*, *>?, reason: String?, myStartTime: Double) {
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so setupViews and setupTranslations may run only after this
        // assignment.
        binding = StoreSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun showError(error: String) {
        // The dialog is dismissed even when the host is not MainActivity; only the toast depends
        // on it.
        dismissDialogs()
        (activity as? MainActivity)?.let {
            Toast.makeText(
                it,
                error,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun selectBranch(
        position: Int,
        isSelected: Boolean
    ) {
        // Two modes. Any call with isSelected false, or one for a row that is not already
        // selected, selects the row and restyles every marker. Calling again with isSelected true
        // on the selected row opens driving directions. Example: with selectedPosition 2,
        // selectBranch(2, true) opens directions and selectBranch(3, true) selects row 3.
        if (!isSelected || storesAdapter!!.selectedPosition != position) {
            storesAdapter!!.selectedPosition = position
            storesAdapter!!.notifyDataSetChanged()
            RecyclerViewUtils.scrollToPositionSmooth(binding.storesRecyclerView, position)
            for (i in markers.indices) {
                val marker = markers[i] as Marker
                // Position 3 matches title "3", and title.toInt() then indexes presenter.stores at
                // that same position. Markers with another title or no title get the non-selected
                // icon.
                if (marker.title != null && marker.title.equals(position.toString())) {
                    val storeToBeShown = presenter!!.stores[marker.title!!.toInt()]
                    if (storeToBeShown != null) {
                        (activity as? MainActivity)?.let {
                            AppHelper.setUpMarker(
                                marker, it,
                                R.drawable.store_selected_circle
                            )
                            AppHelper.setUpStoreMarkerInformation(
                                marker, storeToBeShown, it,
                                false
                            )
                        }
                    }
                } else {
                    (activity as? MainActivity)?.let {
                        AppHelper.setUpMarker(
                            marker, it,
                            R.drawable.store_non_selected_circle
                        )
                    }
                }
            }
        } else {
            val store = presenter!!.stores[position]
            // The empty path segment gives "dir" a trailing slash before the query; the
            // destination is the store's latitude and longitude joined by a comma.
            val gmmIntentUri = Uri.Builder()
                .scheme("https")
                .authority("www.google.com")
                .appendPath("maps")
                .appendPath("dir")
                .appendPath("")
                .appendQueryParameter("api", "1")
                .appendQueryParameter("travelmode", "driving")
                .appendQueryParameter(
                    "destination",
                    "${store.attributes.lat},${store.attributes.lng}"
                )
            // Without config lists the URL has no origin parameter; with them, the saved order
            // coordinates are the origin.
            if (AppUtils.hasConfigLists()) {
                gmmIntentUri
                    .appendQueryParameter(
                        "origin", "${SessionStore.getInstance().orderLatitude}," +
                                "${SessionStore.getInstance().orderLongitude}"
                    )
            }
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri.build())
            startActivity(mapIntent)
        }
    }

    override fun callStore(store: Store) {}
    override fun showUserLocation(latLng: LatLng?) {
        try {
            // The old marker is removed before latLng is checked, so even a failed call leaves no
            // stale user marker.
            if (locationMarker != null) locationMarker!!.remove()
            userLatLng = latLng
            val options = MarkerOptions()
            // userLatLng is already assigned, so a null latLng clears it and removes the old
            // marker before the outer catch stops here.
            options.position(latLng!!)
            try {
                // A failed icon load is caught here alone, so the marker is still added with the
                // default icon.
                activity?.let {
                    options.icon(
                        AppHelper.drawableToBitmap(
                            it,
                            R.drawable.current_location_circle_marker
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Centres the icon on the location rather than pinning it by its bottom edge.
            options.anchor(0.5f, 0.5f)
            locationMarker = map?.addMarker(options)

            // Moves at once, without animation, to zoom level 11 on the new location.
            map?.moveCamera(CameraUpdateFactory.newLatLngZoom(userLatLng!!, 11f))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showStores(branches: ArrayList<Store>) {
        (activity as? MainActivity)?.let {
            // Drawing and marker setup are left to AppHelper, which gets this fragment, the screen
            // title, the stores and the presenter.
            AppHelper.showStoresOnMapForStores(
                this,
                requireActivity().resources.getString(R.string.store_locator),
                branches, it, presenter
            )
        }
        // Runs whether or not the host is MainActivity, so the loading dialog from onViewCreated
        // always closes.
        dismissDialogs()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is read; an empty result array is ignored.
        if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                1 -> refreshStores()
                2 -> {
                    // Request code 2 hands the presenter's placeholderStore to callStore on its
                    // view, which in this class does nothing.
                    val e = presenter!!.placeholderStore
                    if (e != null) (presenter!!.view as BranchesView).callStore(e)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so returning from the settings screen with code 1 retries
        // refreshStores even when the user cancelled.
        if (requestCode == 1) {
            refreshStores()
        }
    }
}
