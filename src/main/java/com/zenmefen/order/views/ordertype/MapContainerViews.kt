package com.zenmefen.order.views.ordertype

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.zenmefen.ordertype.R

/**
 * The order type map's "my location" button, laid over the map inside the binding's mapContainer
 * (R.id.locationButton, as on the add-address map). OrderTypeNewFragment shows it in the pickup and
 * delivery modes, hides it once an address is set, and its tap asks for location updates
 * (OrderTypeClickListener2 2).
 */
val FrameLayout.imageView: ImageView
    get() = ViewCompat.requireViewById(this, R.id.locationButton)
