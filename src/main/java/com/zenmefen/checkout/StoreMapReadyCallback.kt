/*
 * Draws the checkout map once Google Maps delivers it, and stores the map on CheckoutActivity. For
 * delivery orders it marks the saved address and the store, labels the store with the distance
 * between them, fits the camera to both and replaces the route polyline. For other order types it
 * positions the passed MarkerOptions and hands the rest to CheckoutMapUpdater in a lifecycle-bound
 * coroutine.
 */
package com.zenmefen.checkout

import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.OnMapReadyCallback
import android.content.res.Resources
import android.location.Location
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.OrderType
import kotlin.jvm.internal.Ref
import java.util.Locale
import kotlinx.coroutines.launch
import app.order.utils.buildGreatCirclePolyline
import app.util2.AppUtils
import views.ViewUtils

class StoreMapReadyCallback(
    private val activity: CheckoutActivity,
    private val markerIcon: Ref.ObjectRef<BitmapDescriptor?>,
    private val inflater: LayoutInflater,
    private val location: LatLng,
    private val markerOptions: MarkerOptions
) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {
        activity.map = map
        val markers = activity.markers
        // The compass, map toolbar and my-location button start off; CheckoutResultHandler turns
        // the button on after a grant if a map is already stored.
        map.uiSettings.isCompassEnabled = false
        activity.map?.uiSettings?.isMapToolbarEnabled = false
        activity.map?.uiSettings?.isMyLocationButtonEnabled = false
        val address: Address? = SessionStore.getInstance().getOrderAddress()
        if (activity.orderType == OrderType.DELIVERY) {
            // A delivery order without a saved address leaves the map with only these settings.
            if (address == null) return
            markerIcon.element = AppHelper.drawableToBitmap(activity, 2131231420)
            // The label check runs inside a try, so any exception there keeps the default icon.
            try {
                if (address.attributes.label.equals("work", ignoreCase = true)) {
                    markerIcon.element = AppHelper.drawableToBitmap(activity, 2131231422)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val addressLocation = LatLng(address.attributes.lat.toDouble(), address.attributes.longt.toDouble())
            val view = inflater.inflate(2131558899, null)
            val textView = view.findViewById<TextView>(2131363355)!!
            val circularImage = view.findViewById<ImageView>(2131363160)!!
            circularImage.setImageResource(2131231258)
            val from = LatLng(addressLocation.latitude, addressLocation.longitude)
            val results = FloatArray(1)
            // distanceBetween writes the distance in metres into results[0].
            Location.distanceBetween(from.latitude, from.longitude, location.latitude, location.longitude, results)
            val distanceStr = AppUtils.formatDistance(results[0].toDouble())
            val template = SessionStore.getInstance().getTranslations("km_away", "(x) away")
            // The "(x)" in the translation is replaced and the whole text is lowercased, so with
            // the default template and a formatted distance of "2.5 KM" the label reads "2.5 km
            // away".
            textView.text = template.replace("(x)", distanceStr!!).lowercase(Locale.getDefault())
            // The inflated view is rendered to a bitmap, which becomes the store marker's icon.
            val storeIcon = BitmapDescriptorFactory.fromBitmap(ViewUtils.createBitmapFromView(activity, view))
            val startDeliveryMarker = MarkerOptions()
            startDeliveryMarker.icon(markerIcon.element)
            startDeliveryMarker.position(addressLocation)
            // Anchor (0.5, 1) places the bottom centre of the icon on the position.
            startDeliveryMarker.anchor(0.5f, 1f)
            markers.add(startDeliveryMarker)
            activity.map?.addMarker(startDeliveryMarker)
            val endDeliveryMarker = MarkerOptions()
            endDeliveryMarker.icon(storeIcon)
            endDeliveryMarker.position(location)
            endDeliveryMarker.anchor(0.5f, 1f)
            markers.add(endDeliveryMarker)
            val marker = activity.map?.addMarker(endDeliveryMarker)
            // StoreMarkerClickListener compares against this tag to decide whether to open
            // directions.
            marker?.setTag("storeMarker")

            activity.map?.setOnMarkerClickListener(StoreMarkerClickListener(activity, location, 0))

            val boundsBuilder = LatLngBounds.Builder()
            boundsBuilder.include(addressLocation)
            boundsBuilder.include(location)
            // Padding is 21% of the screen width; for example, 1080 px gives 226 px after
            // truncation.
            val padding = (Resources.getSystem().displayMetrics.widthPixels * 0.21).toInt()
            val update = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), padding)

            activity.map?.animateCamera(update, CheckoutCallbacks(activity, 0))
            try {
                // The old route is removed and the field cleared first, so a failure while
                // building the new route leaves no removed polyline referenced.
                activity.routePolyline?.remove()
                activity.routePolyline = null
                val storeLocation = LatLng(location.latitude, location.longitude)
                activity.routePolyline = buildGreatCirclePolyline(activity.map, from, storeLocation, view.context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            markerOptions.position(location)
            val view = inflater.inflate(2131558899, null)
            val textView = view.findViewById<TextView>(2131363355)!!
            val circularImage = view.findViewById<AppCompatImageView>(2131363160)!!
            circularImage.setImageResource(2131231699)
            // The update runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // first.
            activity.lifecycleScope.launch { CheckoutMapUpdater(activity, location, textView, view, markerIcon).update() }
        }
    }
}
