/*
 * Handles permission-request results for CheckoutActivity. With kind 0 it shows a rationale
 * dialog; with any other kind it reacts to the final grant or denial. A denial is shown in a
 * toast. A grant looks up the order store, clears the activity's marker list and asks the map
 * fragment for its map, passing StoreMapReadyCallback a shared icon holder, the store position and
 * an inflater. Once a map is stored on the activity, a grant also turns on the my-location layer
 * and button.
 */
package com.zenmefen.checkout

import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.checkout.internal.LambdaDispatcher
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.LatLng
import com.zenmefen.common.base.OrderSupportMapFragment
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.FunctionDialogClickListener
import com.zenmefen.utils.helper.SessionStore
import kotlin.jvm.internal.Ref
import permissions.PermissionDenied
import permissions.PermissionGranted
import permissions.PermissionResult
import permissions.RationaleCallback

class CheckoutResultHandler(private val activity: CheckoutActivity, private val kind: Int) : Function1<Any?, Any?> {

    /**
     * The argument is cast according to kind: a RationaleCallback for kind 0, otherwise a
     * PermissionResult, so an argument of the other type throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        val host = activity
        when (kind) {
            0 -> {
                val rationaleCallback = arg as RationaleCallback
                val title = host.getString(2132017747)
                val positiveText = host.getString(2132017825)
                val cancelText = SessionStore.getInstance().getTranslations("cancel")
                val message = host.getString(2132017751)
                val onPositive = LambdaDispatcher(rationaleCallback, 17)
                val onCancel = com.garvatro.components.rememberme.model.ProviderFunction0(24)
                val alertDialogBuilder = AlertDialog.Builder(host)
                alertDialogBuilder.setTitle(title)
                alertDialogBuilder.setMessage(message ?: "")
                alertDialogBuilder.setPositiveButton(positiveText, FunctionDialogClickListener(0, onPositive))
                // The negative button is added only when the translated cancel text is non-empty,
                // and setCancelable(false) blocks back and outside taps, so without that text the
                // positive button is the only way out.
                if (cancelText.length > 0) {
                    alertDialogBuilder.setNegativeButton(cancelText, FunctionDialogClickListener(1, onCancel))
                }
                alertDialogBuilder.setCancelable(false)
                alertDialogBuilder.create().show()
                return Unit
            }

            else -> {}
        }
        val result = arg as PermissionResult
        when (result) {
            is PermissionDenied -> {
                // The denied permissions are joined with commas, so two denied permissions A and B
                // show as "A, B".
                Toast.makeText(host, result.deniedPermissions.joinToString(", "), Toast.LENGTH_SHORT).show()
            }

            PermissionGranted -> {
                val store = SessionStore.getInstance().getOrderStore()
                if (store != null) {
                    // StoreMapReadyCallback appends to this list, so clearing it first stops
                    // markers from an earlier grant from piling up.
                    host.markers.clear()
                    // The icon sits in a mutable Ref that StoreMapReadyCallback receives and may
                    // overwrite in place.
                    val markerIcon = Ref.ObjectRef<BitmapDescriptor?>()
                    markerIcon.element = AppHelper.drawableToBitmap(host, 2131232199)
                    val lat = store.attributes.lat
                    val lng = store.attributes.lng
                    val latLng = LatLng(lat!!, lng!!)
                    val inflater = host.getSystemService("layout_inflater") as LayoutInflater
                    val markerOptions = MarkerOptions()
                    val supportMapFragment = host.supportFragmentManager.findFragmentById(2131362320) as OrderSupportMapFragment?
                    if (supportMapFragment != null) {
                        supportMapFragment.touchListener = host
                    }
                    // The map is delivered later through StoreMapReadyCallback; if no fragment is
                    // found, nothing is requested.
                    supportMapFragment?.getMapAsync(StoreMapReadyCallback(host, markerIcon, inflater, latLng, markerOptions))
                }
                // StoreMapReadyCallback stores the map on the host; until one has been stored,
                // this block is skipped and the layer stays off.
                val googleMap: GoogleMap? = host.map
                if (googleMap != null) {
                    // The my-location layer and its button are turned on once the permission is granted.
                    googleMap.isMyLocationEnabled = true
                    googleMap.uiSettings.isMyLocationButtonEnabled = true
                }
            }
        }
        return Unit
    }
}
