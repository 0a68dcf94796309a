/*
 * Sets up a Google map that has just become ready, for one of four screens chosen by kind: 0 is a
 * StoreLocatorFragment, 1 an OrderNewTrackerFragment, 2 an OrderTypeNewFragment, and any other
 * value an AddNewAddressActivity. Each branch casts target to its screen's type, stores the map on
 * it, turns off the compass, map toolbar and my-location button, and attaches that screen's
 * listeners. Kind and target must match, or the cast throws ClassCastException. Only the store
 * locator branch checks location settings and loads stores, and it does so only while its map
 * field is still null.
 */
package com.zenmefen.branches

import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationServices
import address.AddNewAddressListener
import com.google.android.gms.maps.GoogleMap
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.zenmefen.main.MainActivity
import com.zenmefen.order.ordertrackernew.OrderNewTrackerFragment
import com.zenmefen.order.views.ordertype.OrderTypeNewFragment
import com.zenmefen.order.views.ordertype.addaddress.AddNewAddressActivity
import com.zenmefen.utils.helper.DynamicHolder
import com.google.android.gms.maps.OnMapReadyCallback
import app.ordertype.OrderTypeCallbacks
import app.order.tracker.TrackerLocationCallbacks
import app.util2.AppUtils
import java.util.Locale

class MapReadyHandler(val target: Any, val kind: Int) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        // Any language tag other than "ar" falls back to this value, including a null tag.
        val defaultLanguage = "en"
        when (kind) {
            0 -> {
                val fragment = target as StoreLocatorFragment
                // A null map marks the first ready map for this fragment. Later calls skip the
                // settings check, the panel reset and the store load, but still bind the new map
                // below.
                if (fragment.map == null) {
                    val mainActivity = fragment.activity as? MainActivity
                    // With no MainActivity host the settings check is skipped, but the panel still
                    // collapses and the stores still load.
                    if (mainActivity != null) {
                        // Check the device's location settings against a location request
                        val request = LocationRequest.create()
                        request.setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                        // 60000 ms is one update per minute, and a displacement of 0 sets no
                        // minimum distance between updates.
                        request.setInterval(60000L)
                        request.setSmallestDisplacement(0f)
                        val requests = ArrayList<LocationRequest>()
                        requests.add(request)
                        // The settings result goes to CallbackDispatcher with code 0, together
                        // with the fragment and its activity.
                        LocationServices.getSettingsClient(mainActivity)
                            .checkLocationSettings(LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).build())
                            .addOnCompleteListener(CallbackDispatcher(0, fragment, mainActivity) as com.google.android.gms.tasks.OnCompleteListener<com.google.android.gms.location.LocationSettingsResponse>)
                    }
                    fragment.storesPanel?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
                    // The branches load once, on the first map, as on the branches screen (PlacesMapReadyCallback 2).
                    fragment.presenter?.loadStores(1)
                }
                // The map is assigned before the settings below, so the non-null assertions on
                // fragment.map hold.
                fragment.map = map
                map.uiSettings.isCompassEnabled = false
                fragment.map!!.uiSettings.isMapToolbarEnabled = false
                fragment.map!!.uiSettings.isMyLocationButtonEnabled = false
                // A bottom padding of 340 dp is converted to pixels and shifts the map's usable
                // area upward. requireContext throws if the fragment is detached.
                fragment.map!!.setPadding(0, 0, 0, AppUtils.dpToPx(fragment.requireContext(), 340))
                fragment.map!!.setOnMarkerClickListener(StoreLocatorMarkerListener(fragment))
            }
            1 -> {
                val fragment = target as OrderNewTrackerFragment
                fragment.map = map
                map.uiSettings?.isCompassEnabled = false
                fragment.map?.uiSettings?.isMapToolbarEnabled = false
                fragment.map?.uiSettings?.isMyLocationButtonEnabled = false
                // Match the default locale to the app language
                val language = if (DynamicHolder.getInstance().languageTag == "ar") "ar" else defaultLanguage
                val locale = Locale(language)
                // setDefault changes the locale for the whole process, not just this screen.
                Locale.setDefault(locale)
                fragment.resources.configuration.setLocale(locale)
                // The tracker callbacks run once the map has finished loading, by which point the
                // locale above is already set.
                fragment.map?.setOnMapLoadedCallback(TrackerLocationCallbacks(fragment))
            }
            2 -> {
                val fragment = target as OrderTypeNewFragment
                fragment.googleMap = map
                map.uiSettings?.isCompassEnabled = false
                fragment.googleMap?.uiSettings?.isMapToolbarEnabled = false
                fragment.googleMap?.uiSettings?.isMyLocationButtonEnabled = false
                // Match the default locale to the app language
                val language = if (DynamicHolder.getInstance().languageTag == "ar") "ar" else defaultLanguage
                val locale = Locale(language)
                Locale.setDefault(locale)
                fragment.resources.configuration.setLocale(locale)
                // OrderTypeCallbacks is created twice, as separate instances, one for the
                // map-loaded event and one for marker clicks.
                fragment.googleMap?.setOnMapLoadedCallback(OrderTypeCallbacks(fragment))
                fragment.googleMap?.setOnMarkerClickListener(OrderTypeCallbacks(fragment))
            }
            else -> {
                // Every kind other than 0, 1 or 2 lands here.
                val activity = target as AddNewAddressActivity
                activity.map = map
                map.uiSettings?.isCompassEnabled = false
                activity.map?.uiSettings?.isMapToolbarEnabled = false
                activity.map?.uiSettings?.isMyLocationButtonEnabled = false
                // Load, tap and camera-idle events each get their own AddNewAddressListener
                // instance.
                activity.map?.setOnMapLoadedCallback(AddNewAddressListener(activity))
                activity.map?.setOnMapClickListener(AddNewAddressListener(activity))
                activity.map?.setOnCameraIdleListener(AddNewAddressListener(activity))
            }
        }
    }
}
