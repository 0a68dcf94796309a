/*
 * Gives a marker a fixed drawable icon centred on its position, with the marker's index as its
 * title.
 */
package com.zenmefen.branches

import com.zenmefen.R
import com.zenmefen.main.MainActivity
import com.google.android.gms.maps.model.Marker
import app.util3.AppUtils

class MarkerIconSetup(val markerOptions: Marker, val index: Int) : (Any) -> Unit {
    override fun invoke(main: Any) {
        val icon = AppUtils.drawableResToImage(main as MainActivity, R.drawable.group_2334)
        markerOptions.setIcon(icon)
        markerOptions.setAnchor(0.5f, 0.5f)
        markerOptions.setTitle(index.toString())
    }
}
