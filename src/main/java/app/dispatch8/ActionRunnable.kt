package app.dispatch8

import com.google.android.gms.maps.CameraUpdateFactory

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.core.view.ViewCompat

import com.zenmefen.R
import com.zenmefen.order.ordertrackernew.OrderNewTrackerFragment
import com.zenmefen.order.views.ordertype.OrderTypeNewFragment
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import com.google.android.gms.maps.model.LatLng
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Store

/* Left out of the build (README): imports of the unreached cases left out below (kinds 1, 2).
import app.order.utils.isBetweenCoordinates
*/
import app.tasks.ActionTask

import androidx.browser.customtabs.CustomTabsCallback
/* Left out of the build (README): imports of the unreached cases left out below (kinds 1, 2).
import requests.RequestHolder
import handlers.RequestHandler
import handlers.ResponseWrapper
*/

import io.ably.lib.realtime.ConnectionState

/* Left out of the build (README): imports of the library-internal copy left out below (kind 4).
import auth.AuthClient
import auth.AuthSession

import listeners.AuthListener
*/

import logging.Logger2

import images.ImageLoadCallback

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Each kind casts first, second and third to its own types, so callers must pass exactly what that
 * branch expects, or run throws ClassCastException.
 */
class ActionRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (first as CustomTabsCallback).extraCallback(
                second as String,
                third as Bundle
            )

/* Left out of the build (README): unreached case; its names (requests.RequestHolder, handlers.RequestHandler, handlers.ResponseWrapper) match no project or served class.
            1 -> (second as RequestHandler).handle(
                (first as RequestHolder).request,
                first.body,
                third as ResponseWrapper
            )
*/

/* Left out of the build (README): unreached case; its names (app.order.utils.isBetweenCoordinates) match no project or served class.
            2 -> {
                val coords = first as LatLng?
                val frag = second as OrderNewTrackerFragment
                val zoom = third as Int?
                if (coords == null) return
                try {
                    val ctx = frag.activity
                    val inflater =
                        ctx?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val rider = inflater.inflate(R.layout.marker_tracker, null)
                    val eta = ViewCompat.requireViewById<TextView>(rider, R.id.et_dis)
                    val bike = ViewCompat.requireViewById<ImageView>(rider, R.id.iv_bike)
                    // A separate try means a failure while reading the address or setting the icon
                    // still lets the marker task below be posted.
                    try {
                        if (frag.address != null) {
                            eta.visibility = View.GONE
                            // dest is null when lat or longt is missing, and lastLatLng is
                            // overwritten with that null as well.
                            val dest= frag.address?.attributes?.lat?.toDouble()?.let { lat ->
                                frag.address?.attributes?.longt?.let { lng ->
                                    LatLng(lat, lng.toDouble())
                                }
                            }
                            frag.lastLatLng = dest
                            if (dest != null) {
                                // The bike icon is set if the check passes with the flag either
                                // true or false.
                                if (isBetweenCoordinates(coords, dest, true) || isBetweenCoordinates(
                                        coords,
                                        dest,
                                        false
                                    )
                                ) {
                                    bike.setImageResource(R.drawable.ic_motorcycle)
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    // ActionTask kind 6 is posted to the main looper, so the view work runs on the
                    // UI thread whichever thread runs this.
                    Handler(Looper.getMainLooper()).post(
                        ActionTask(
                            frag,
                            coords,
                            ctx,
                            rider,
                            6
                        )
                    )
                    // These are set once the task is queued, so they may be set before it runs.
                    frag.pendingZoom = zoom
                    frag.pendingLatLng = coords
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
*/

            3 -> {
                val frag = first as OrderNewTrackerFragment
                val sr = second as Store
                val rootView = third as View
                // Nothing runs while the fragment is detached.
                if (frag.isAdded) {
                    val coords = sr.attributes?.lat?.let { lat ->
                        sr.attributes?.lng?.let { lng ->
                            LatLng(lat.toDouble(), lng.toDouble())
                        }
                    }
                    frag.bindStoreInfo(sr, rootView)
                    // Order of preference is a route from the last driver position, then the saved
                    // camera update, then the store position at zoom 11.
                    if (frag.cameraUpdate == null && frag.lastLatLng != null) {
                        val driver = LatLng(frag.lastLatLng!!.latitude, frag.lastLatLng!!.longitude)
                        // Without store coordinates no route is drawn and the map is left
                        // unchanged.
                        if (coords != null) frag.drawRoute(coords, driver, null, false)
                    } else if (frag.cameraUpdate != null) {
                        frag.googleMap?.moveCamera(frag.cameraUpdate!!)
                    } else coords?.let {
                        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(it, 11f)
                        frag.googleMap?.moveCamera(cameraUpdate)
                    }
                }
            }

/* Left out of the build (README): copies Ably's Auth connection-wait (onAuthUpdated) internals, which no served version exposes.
            4 -> {
                val session = first as AuthSession
                val frag = second as AuthClient
                val callback = third as AuthListener
                // Keep waiting while the connection is still connecting or disconnected
                var waiting = true
                // Every run makes exactly one onUpdate call: true on connected, or false with the
                // last error on any state other than connecting or disconnected.
                while (waiting) {
                    val e = AuthClient.getLastError(frag)
                    val state = session.connection.state
                    when (state) {
                        ConnectionState.connected -> {
                            callback.onUpdate(true, null)
                            Logger2.log("wh.m", "onAuthUpdated: got connected")
                            waiting = false
                        }

                        ConnectionState.connecting, ConnectionState.disconnected -> Logger2.log(
                            "wh.m", "onAuthUpdated: " + state
                        )

                        else -> {
                            Logger2.log("wh.m", "onAuthUpdated: throwing exception")
                            callback.onUpdate(false, e)
                            waiting = false
                        }
                    }
                }
                // Released after either outcome, once the loop has ended.
                AuthClient.release(frag)
            }
*/

            5 -> {
                val frag = first as OrderTypeNewFragment
                val stores = second as ArrayList<Store>
                val pickupStoreList = third as ArrayList<Store>
                val showPickup = frag.isPickupMode
                // This is the fragment's own list, so clearing and adding here changes
                // frag.storeMarkers.
                val existingMarkers: ArrayList<Marker?> = frag.storeMarkers
                val storesToUse: ArrayList<Store>
                if (showPickup) {
                    storesToUse = pickupStoreList
                    frag.pickupStoresAdapter?.notifyDataSetChanged()
                    // The first row is selected only when there is exactly one elvetro store.
                    if (frag.orderPresenter.elvetroStores.size == 1) {
                        frag.pickupStoresAdapter?.setSelectedPosition(0)
                    }
                    frag.binding.storesRecyclerView.adapter = frag.pickupStoresAdapter
                } else {
                    storesToUse = stores
                    frag.deliveryStoresAdapter?.notifyDataSetChanged()
                    frag.binding.storesRecyclerView.adapter = frag.deliveryStoresAdapter
                }
                // With no map, old markers stay and storeMarkers keeps its entries.
                if (frag.googleMap != null) {
                    if (existingMarkers.isNotEmpty()) {
                        for (m in existingMarkers) {
                            m?.remove()
                        }
                        existingMarkers.clear()
                    }
                    for (i in storesToUse.indices) {
                        val sr = storesToUse[i]
                        val markerOptions = MarkerOptions()
                        // Title and tag carry the list index as text, so the third store gives "2"
                        // and a marker maps back to its row.
                        markerOptions.title(i.toString())
                        markerOptions.position(LatLng(
                            sr.attributes.lat.toDouble(),
                            sr.attributes.lng.toDouble()
                        ))
                        try {
                            val activity = frag.activity
                            if (activity != null) {
                                val _bitmap = AppHelper.drawableToBitmap(
                                    activity, R.drawable.ic_empty_location
                                )
                                if (_bitmap != null) {
                                    markerOptions.icon(_bitmap)
                                }
                            }
                        } catch (ewx: Exception) {
                            ewx.printStackTrace()
                        }
                        // An anchor of 0.5, 1 puts the bottom centre of the icon on the store
                        // position.
                        markerOptions.anchor(0.5f, markerOptions.anchorV)
                        markerOptions.anchor(markerOptions.anchorU, 1f)
                        val marker = frag.googleMap?.addMarker(markerOptions)
                        marker?.setTag(i.toString())

                        // Null markers are still added, so each position in storeMarkers matches
                        // the store at that index in storesToUse.
                        existingMarkers.add(marker)
                    }
                }
                // Store status is shown for pickup outside delivery mode, and for dine-in and
                // elvetro.
                if ((!frag.isDeliveryMode && SessionStore.getInstance().orderType == OrderType.PICKUP) || SessionStore.getInstance().orderType == OrderType.DINE_IN || SessionStore.getInstance().orderType == OrderType.ELVETRO) {
                    if (SessionStore.getInstance().orderStore != null) {
                        val index = frag.orderPresenter.indexOfStore(
                            SessionStore.getInstance().orderStore.id
                        )
                        val pickupStores = frag.orderPresenter.pickupStores
                        if (pickupStores != null) {
                            val store: Store? =
                                if (index != -1) pickupStores.get(index) as Store? else null
                            if (store != null) {
                                frag.showStoreStatus(index, store, true)
                            }
                        }
                    }
                }
            }

            6 -> AppHelper.writeCacheFile(first as FragmentActivity, second as String, third as String)
            else -> {
                val ctx = first as FragmentActivity
                val imgUrl = second as String
                val imageLoadCallback = third as ImageLoadCallback
                // The image load is skipped once the activity is finishing or destroyed.
                if (!ctx.isDestroyed && !ctx.isFinishing) {
                    com.bumptech.glide.Glide.with(ctx).load(imgUrl).listener(imageLoadCallback).preload()
                }
            }
        }
    }
}
