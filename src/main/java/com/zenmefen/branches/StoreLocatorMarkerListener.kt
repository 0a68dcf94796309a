package com.zenmefen.branches

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/**
 * A tap on a store marker of the store locator map (set by MapReadyHandler 0). The store markers are titled with
 * their store's index in the list, so the tap selects that row, as the branches screen's marker tap does
 * (selectBranch with isSelected true: a tap on the selected store's marker opens directions).
 */
class StoreLocatorMarkerListener(private val fragment: StoreLocatorFragment) : GoogleMap.OnMarkerClickListener {

    override fun onMarkerClick(marker: Marker): Boolean {
        val position = marker.title?.toIntOrNull() ?: return false
        fragment.selectBranch(position, true)
        return true
    }
}
