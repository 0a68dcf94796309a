/*
 * Runs with the host activity to turn a store's marker into a rendered details view, then moves
 * the camera and redraws the route from the user to the store. The inflated layout gets a
 * translated directions label and an ActionClickListener with code 6, and is then drawn to a
 * bitmap that becomes the marker icon. The fragment's suppressCameraIdle flag skips one camera
 * move and is then cleared. userLatLng decides both how the camera is fitted and whether a route
 * is drawn, and routeMarker holds the current route.
 */
package com.zenmefen.branches

import com.google.android.gms.maps.CameraUpdateFactory
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.zenmefen.R
import com.zenmefen.main.MainActivity
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Store
import app.logout.ActionClickListener
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import json.GsonProvider
import app.order.utils.buildGreatCirclePolyline
import views.ViewUtils

class StoreMarkerSetup(val fragment: StoreLocatorFragment, val markerOptions: Marker, val index: Int, val store: Store) : (Any) -> Unit {
    override fun invoke(main: Any) {
        // The view is inflated with no parent because it is only used to draw the icon bitmap.
        val view = ((main as MainActivity).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.custom_map_marker_details, null)
        val tvSeeDirections: TextView = view.findViewById<TextView>(R.id.tv_see_directions)!!

        tvSeeDirections.text = SessionStore.getInstance().translateOrDefault("see_directions", "See Directions")
        view.setOnClickListener(ActionClickListener(6, store, fragment))

        // With no MainActivity host the icon is left as it was, but the anchor and title are still
        // set.
        val mainActivity = fragment.activity as? MainActivity
        if (mainActivity != null) {
            markerOptions.setIcon(GsonProvider.iconFromBitmap(ViewUtils.createBitmapFromView(mainActivity, view)))
        }
        markerOptions.setAnchor(0.5f, 0.5f)
        // The title holds the index as text, for example "3".
        markerOptions.setTitle(index.toString())

        // The flag is cleared right after this block, so each time it is set it skips only one
        // camera move.
        if (!fragment.suppressCameraIdle) {
            if (fragment.userLatLng != null) {
                // Fit the user's location and the store marker, padded by 22% of the screen width
                val builder = LatLngBounds.Builder()
                builder.include(fragment.userLatLng!!)
                builder.include(markerOptions.getPosition())
                // On a screen 1080 pixels wide this is 1080 × 0.22 = 237.6, truncated to 237
                // pixels.
                val padding = (Resources.getSystem().displayMetrics.widthPixels * 0.22).toInt()
                fragment.map!!.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding))
            } else {
                // With no user position, the camera centres on the store at zoom 11.
                fragment.map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(markerOptions.getPosition(), 11F))
            }
        }
        fragment.suppressCameraIdle = false

        if (fragment.userLatLng != null) {
            // The previous route is removed first, even when the store has no coordinates and no
            // new route follows.
            fragment.routeMarker?.remove()
            fragment.routeMarker = null
            // Without the store's coordinates no route is drawn
            val storeAttributes = store.attributes ?: return
            val storeLat = storeAttributes.lat?.toDouble() ?: return
            val storeLng = storeAttributes.lng?.toDouble() ?: return
            val region = LatLng(storeLat, storeLng)
            // The route ends at the store's attribute coordinates, not at the marker's position.
            fragment.routeMarker = buildGreatCirclePolyline(fragment.map!!, fragment.userLatLng!!, region, fragment.binding.slidingPanel.context)
        }
    }
}
