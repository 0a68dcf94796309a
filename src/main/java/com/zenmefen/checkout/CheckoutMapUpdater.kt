/*
 * Fetches the checkout activity's last known device location and passes it to a dispatching
 * handler built from the stored coordinates, text view, view and result reference. Failures only
 * print a stack trace.
 */
package com.zenmefen.checkout

import android.view.View
import android.widget.TextView

import com.google.android.gms.maps.model.LatLng

import kotlin.jvm.internal.Ref

import app.checkout.callbacks.DispatchingFunction

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener

class CheckoutMapUpdater(
    private val activity: CheckoutActivity,
    private val latLng: LatLng,
    private val textView: TextView,
    private val view: View,
    private val resultRef: Ref.ObjectRef<*>
) {

    fun update() {
        // With no location client this is null, and update() does nothing.
        val task = activity.fusedClient?.lastLocation
        if (task != null) {
            val handler = DispatchingFunction(latLng, textView, activity, view, resultRef, 5)
            // The location may be null when none is known; it reaches the handler unchanged.
            val listener = OnSuccessListener<Location?> { handler(it) }
            task.addOnSuccessListener(listener)
            task.addOnFailureListener { it.printStackTrace() }
        }
    }

}
