package app.checkout.callbacks

import com.google.android.gms.maps.model.Polyline
import com.zenmefen.checkout.CheckoutActivity

/** The route line drawn between the shopper and the store, under the name the map callback uses. */
internal var CheckoutActivity.currentMarker: Polyline?
    get() = routePolyline
    set(value) {
        routePolyline = value
    }
