package com.zenmefen.branches

import address.AddNewAddressListener
import androidx.core.view.inputmethod.a_2
import com.google.android.gms.internal.measurement.N1_2
import com.google.android.gms.location.LocationRequest
import com.zenmefen.main.MainActivity
import com.zenmefen.order.ordertrackernew.OrderNewTrackerFragment
import com.zenmefen.order.views.ordertype.OrderTypeNewFragment
import com.zenmefen.order.views.ordertype.addaddress.AddNewAddressActivity
import com.zenmefen.utils.helper.DynamicHolder
import locationsettings.SettingsCheckRequest
import locationsettings.SettingsClientProvider
import maps.OnMapReadyCallback
import app.ordertype.OrderTypeCallbacks
import app.order.tracker.TrackerLocationCallbacks
import app.util3.AppUtils
import java.util.Locale

/**
 * kind selects the cast of target: 0 StoreLocatorFragment, 1 OrderNewTrackerFragment, 2
 * OrderTypeNewFragment, any other value AddNewAddressActivity; a mismatched target throws
 * ClassCastException
 */
class MapReadyHandler(val target: Any, val kind: Int) : OnMapReadyCallback {
    override fun onMapReady(map: N1_2) {
        val defaultLanguage = "en"
        when (kind) {
            0 -> {
                val fragment = target as StoreLocatorFragment
                // Only while the fragment has no map yet do the settings check and the panel state
                // run; a later callback just rebinds the map
                if (fragment.map == null) {
                    val mainActivity = fragment.activity as? MainActivity
                    // Without a MainActivity the settings check is skipped, but the panel state is
                    // still set
                    if (mainActivity != null) {
                        // Check the device's location settings against a location request
                        val request = LocationRequest.h()
                        request.r()
                        request.q()
                        request.y()
                        request.u()
                        val requests = ArrayList<LocationRequest>()
                        requests.add(request)
                        SettingsClientProvider.getClient(mainActivity)
                            .checkSettings(SettingsCheckRequest(requests, true, false))
                            .addListener(LocationSettingsListener(0, fragment, mainActivity))
                    }
                    fragment.storesPanel?.setState(1)
                }
                // Must be assigned before the non-null assertions below, which read it back from
                // the fragment
                fragment.map = map
                map.x().hideCompass()
                fragment.map!!.x().hideMapToolbar()
                fragment.map!!.x().hideMyLocationButton()
                // 340 dp is converted to pixels for the current density, so the value differs per
                // device
                fragment.map!!.G(AppUtils.dpToPx(fragment.requireContext(), 340))
                fragment.map!!.F(a_2(fragment, 11))
            }
            1 -> {
                val fragment = target as OrderNewTrackerFragment
                fragment.map = map
                map.x()?.hideCompass()
                fragment.map?.x()?.hideMapToolbar()
                fragment.map?.x()?.hideMyLocationButton()
                // Match the default locale to the app language
                val language = if (DynamicHolder.getInstance().languageTag == "ar") "ar" else defaultLanguage
                val locale = Locale(language)
                // setDefault changes the default locale for the whole process, so formatting
                // outside this map follows it too
                Locale.setDefault(locale)
                fragment.resources.configuration.setLocale(locale)
                fragment.map?.E(TrackerLocationCallbacks(fragment))
            }
            2 -> {
                val fragment = target as OrderTypeNewFragment
                fragment.map = map
                map.x()?.hideCompass()
                fragment.map?.x()?.hideMapToolbar()
                fragment.map?.x()?.hideMyLocationButton()
                // Match the default locale to the app language
                val language = if (DynamicHolder.getInstance().languageTag == "ar") "ar" else defaultLanguage
                val locale = Locale(language)
                Locale.setDefault(locale)
                fragment.resources.configuration.setLocale(locale)
                // E and F each get their own OrderTypeCallbacks instance; nothing is shared
                // between them
                fragment.map?.E(OrderTypeCallbacks(fragment))
                fragment.map?.F(OrderTypeCallbacks(fragment))
            }
            else -> {
                val activity = target as AddNewAddressActivity
                activity.map = map
                map.x()?.hideCompass()
                activity.map?.x()?.hideMapToolbar()
                activity.map?.x()?.hideMyLocationButton()
                // Three separate AddNewAddressListener instances are registered, one per call
                activity.map?.E(AddNewAddressListener(activity))
                activity.map?.D(AddNewAddressListener(activity))
                activity.map?.C(AddNewAddressListener(activity))
            }
        }
    }
}
