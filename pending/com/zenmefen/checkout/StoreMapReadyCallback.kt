package com.zenmefen.checkout

import android.content.res.Resources
import android.location.Location
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.measurement.N1_2
import com.google.android.gms.maps.model.LatLng
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.OrderType
import kotlin.jvm.internal.Ref
import java.util.Locale
import app.order.utils.OrderUtils
import utils.AppUtils
import viewutils.ScreenUtils

/**
 * Places the address and store markers for delivery orders; other order types hand marker drawing
 * to CheckoutMapUpdater.
 */
class StoreMapReadyCallback(
    private val activity: CheckoutActivity,
    private val markerIcon: Ref.ObjectRef<J9.b_2?>,
    private val inflater: LayoutInflater,
    private val location: LatLng,
    private val markerOptions: J9.h_2
) : H9.h_2 {

    override fun a(map: N1_2) {
        // The map is kept on the activity first, because the permission handler and later marker
        // calls read it from there.
        activity.map = map
        val markers = activity.markerOptionsList
        map.x()?.u()
        activity.map?.x()?.w()
        activity.map?.x()?.v()
        val address: Address? = SessionStore.getInstance().getOrderAddress()
        if (activity.orderType == OrderType.DELIVERY) {
            // A delivery order without a saved address gets no markers or route.
            if (address == null) return
            markerIcon.element = AppHelper.drawableToBitmap(activity, 2131231420)
            try {
                // Work addresses get a different icon; if reading the label throws, the default
                // icon stays.
                if (address.attributes.label.equals("work", ignoreCase = true)) {
                    markerIcon.element = AppHelper.drawableToBitmap(activity, 2131231422)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val addressLocation = LatLng(address.attributes.lat.toDouble(), address.attributes.longt.toDouble())
            val view = inflater.inflate(2131558899, null)
            val textView = view.findViewById<TextView>(2131363355)
            val circularImage = view.findViewById<ImageView>(2131363160)
            circularImage.setImageResource(2131231258)
            val from = LatLng(addressLocation.latitude, addressLocation.longitude)
            val results = FloatArray(1)
            // Straight-line distance in metres between the address and the store, used for the
            // "(x) away" text.
            Location.distanceBetween(from.latitude, from.longitude, location.latitude, location.longitude, results)
            val distanceStr = AppUtils.formatDistance(results[0])
            val template = SessionStore.getInstance().getTranslations("km_away", "(x) away")
            // "(x)" is replaced with the formatted distance, then the whole text is lowercased in
            // the device locale.
            textView.text = template.replace("(x)", distanceStr!!).lowercase(Locale.getDefault())
            val storeIcon = a7.m_2.h(ScreenUtils.createBitmapFromView(activity, view))
            val startDeliveryMarker = J9.h_2()
            startDeliveryMarker.d = markerIcon.element
            startDeliveryMarker.a = addressLocation
            startDeliveryMarker.e = 0.5f
            startDeliveryMarker.f = 1f
            markers.add(startDeliveryMarker)
            activity.map?.p(startDeliveryMarker)
            val endDeliveryMarker = J9.h_2()
            endDeliveryMarker.d = storeIcon
            endDeliveryMarker.a = location
            endDeliveryMarker.e = 0.5f
            endDeliveryMarker.f = 1f
            markers.add(endDeliveryMarker)
            val marker = activity.map?.p(endDeliveryMarker)
            // StoreMarkerClickListener matches on this exact tag, so both strings must stay equal.
            marker?.g("storeMarker")

            activity.map?.F(StoreMarkerClickListener(activity, location, 0))

            val boundsBuilder = J9.f_2()
            boundsBuilder.b(addressLocation)
            boundsBuilder.b(location)
            // Padding is 21% of screen width, e.g. 1080 px gives 226 px after truncation.
            val padding = (Resources.getSystem().displayMetrics.widthPixels * 0.21).toInt()
            val update = android.support.v4.media.session.b_2.q(boundsBuilder.a(), padding)

            activity.map?.r(update, b9.i_2(activity, 29))
            try {
                // The field is cleared before rebuilding; if building the route throws, the
                // markers stay and no route is kept.
                activity.routePolyline?.a()
                activity.routePolyline = null
                val storeLocation = LatLng(location.latitude, location.longitude)
                activity.routePolyline = OrderUtils.buildGreatCirclePolyline(activity.map, from, storeLocation, view.context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            markerOptions.a = location
            val view = inflater.inflate(2131558899, null)
            val textView = view.findViewById<TextView>(2131363355)
            val circularImage = view.findViewById<AppCompatImageView>(2131363160)
            circularImage.setImageResource(2131231699)
            // Non-delivery orders show only the store; the rest of the drawing runs in a coroutine
            // on the activity lifecycle scope.
            AppHelper.launchCoroutine(activity.lifecycleScope, null, CheckoutMapUpdater(activity, location, textView, view, markerIcon, null), 3)
        }
    }
}
