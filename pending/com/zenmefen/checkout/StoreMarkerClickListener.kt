package com.zenmefen.checkout

import com.google.android.gms.maps.model.LatLng

// Both variants react to the store marker in the same way.
class StoreMarkerClickListener(
    private val activity: CheckoutActivity,
    private val location: LatLng,
    private val kind: Int
) : H9.e_2 {

    override fun b(marker: J9.g_2): Boolean {
        val storeTag = "storeMarker"
        // Only the marker tagged "storeMarker" is consumed; any other marker returns false.
        return if (marker.b() == storeTag) {
            activity.onStoreMarkerClick(location)
            true
        } else false
    }
}
