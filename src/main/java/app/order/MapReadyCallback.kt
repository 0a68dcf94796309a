/*
 * Sets up the Google map once it is ready: stores it on the order fragment and turns off the
 * compass, map toolbar and my-location button. It then sets the default locale to Arabic or
 * English and finally installs an OrderRefreshListener as the map fragment's callback.
 */
package app.order

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.zenmefen.history.views.OrderFragment
import com.zenmefen.history.views.OrderSupportMapFragment
import com.zenmefen.utils.helper.DynamicHolder
import java.util.Locale

class MapReadyCallback(val fragment: OrderFragment, val supportMapFragment: OrderSupportMapFragment) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        // The map is stored first; the calls below go through the stored field.
        fragment.eventLogger = googleMap
        fragment.eventLogger!!.uiSettings.isCompassEnabled = false
        fragment.eventLogger!!.uiSettings.isMapToolbarEnabled = false
        fragment.eventLogger!!.uiSettings.isMyLocationButtonEnabled = false

        // Any language tag other than exactly "ar" falls back to "en".
        val langCode = if (DynamicHolder.getInstance().languageTag != "ar") "en" else "ar"

        var myLocale = Locale(langCode)
        Locale.setDefault(myLocale)
        fragment.requireActivity().baseContext.resources.configuration.setLocale(myLocale)


        supportMapFragment.mapCallback = OrderRefreshListener(fragment)
    }
}
