package com.zenmefen.checkout

import android.view.View
import android.widget.TextView

import com.google.android.gms.maps.model.LatLng

import kotlin.jvm.internal.Ref

import listeners.MapResultHandler

import tasks.TaskRunners

class CheckoutMapUpdater(
    private val activity: CheckoutActivity,
    private val latLng: LatLng,
    private val textView: TextView,
    private val view: View,
    private val resultRef: Ref.ObjectRef<*>
) {

    fun update() {
        val task = activity.locationClient?.fetchTask()
        // With no location client or no task, no listener is registered and the text and map stay
        // unchanged.
        if (task != null) {
            val handler = MapResultHandler(latLng, textView, activity, view, resultRef, 5)
            val listener = androidx.core.view.inputmethod.a_2(handler, 13)
            task.addListener(TaskRunners.DEFAULT, listener)
            task.addFailureListener(com.google.gson.internal.d_2(9))
        }
    }

}
