/*
 * Opens directions to the store location when the tapped marker carries the "storeMarker" tag.
 */
package com.zenmefen.checkout

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

// Both variants react to the store marker in the same way.
class StoreMarkerClickListener(
    private val activity: CheckoutActivity,
    private val location: LatLng,
    private val kind: Int
) : GoogleMap.OnMarkerClickListener {

    override fun onMarkerClick(marker: Marker): Boolean {
        val storeTag = "storeMarker"
        // Returning true consumes the click, so the map's default marker behaviour is skipped;
        // other markers return false and keep that behaviour.
        return if (marker.getTag() == storeTag) {
            activity.openDirections(location)
            true
        } else false
    }
}
