package app.order

import app.maps.MapReadyListener
import com.google.android.gms.internal.measurement.N1_2
import com.zenmefen.history.views.OrderFragment
import com.zenmefen.history.views.OrderSupportMapFragment
import com.zenmefen.utils.helper.DynamicHolder
import java.util.Locale

class MapReadyCallback(val fragment: OrderFragment, val supportMapFragment: OrderSupportMapFragment) : MapReadyListener {

    override fun onMapReady(googleMap: N1_2?) {
        // The map is stored first; the calls below go through the stored field and throw if
        // googleMap was null.
        fragment.eventLogger = googleMap
        fragment.eventLogger!!.x().u()
        fragment.eventLogger!!.x().w()
        fragment.eventLogger!!.x().v()

        // Any language other than "ar" falls back to English.
        val langCode = if (DynamicHolder.getInstance().languageTag != "ar") "en" else "ar"

        var myLocale = Locale(langCode)
        // This changes the process-wide default locale and the activity's base configuration, not
        // only the map.
        Locale.setDefault(myLocale)
        fragment.requireActivity().baseContext.resources.configuration.setLocale(myLocale)


        supportMapFragment.refreshListener = OrderRefreshListener(fragment)
    }
}
