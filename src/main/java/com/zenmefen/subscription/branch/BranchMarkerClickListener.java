/*
 * Turns a tap on a store marker into a branch selection on the pickup screen. The marker title
 * holds the store's list index and is parsed back to an int. That index goes to the screen's
 * adapter and sets the confirm button's color, focus, clickability and visibility. It then goes to
 * updateSelection with route set to true, which may open driving directions instead of restyling
 * markers.
 */
package com.zenmefen.subscription.branch;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.Marker;

import android.graphics.Color;
import android.view.View;

import com.zenmefen.utils.helper.SessionStore;

import app.places.PlacesMapReadyCallback;

public final class BranchMarkerClickListener implements GoogleMap.OnMarkerClickListener {

    /**
     * The callback's activity field must hold a PickupBranchActivity, because every line of
     * onMarkerClick casts it; any other activity throws ClassCastException.
     */
    public final PlacesMapReadyCallback activity;

    public BranchMarkerClickListener(PlacesMapReadyCallback activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The marker's tag is the store's position in the list
        int selectedPosition = Integer.parseInt(marker.getTitle());
        ((PickupBranchActivity)this.activity.activity).adapter.setSelectedPosition(selectedPosition);
        ((PickupBranchActivity)this.activity.activity).confirm.setBackgroundColor(selectedPosition != -1 ? 0x0 : 0x8);
        ((PickupBranchActivity)this.activity.activity).confirm.setBackgroundColor(Color.parseColor(selectedPosition != -1 ? SessionStore.getInstance().getColorMain(): "#B5B5B5"));
        ((PickupBranchActivity)this.activity.activity).confirm.setFocusable(selectedPosition != -1);
        ((PickupBranchActivity)this.activity.activity).confirm.setClickable(selectedPosition != -1);
        ((PickupBranchActivity)this.activity.activity).confirm.setVisibility(selectedPosition != -1 ? View.VISIBLE : View.GONE);
        ((PickupBranchActivity)this.activity.activity).updateSelection(Integer.parseInt(marker.getTitle()), true);
        // Returning true consumes the tap, so the map skips its default camera move and info
        // window.
        return true;
    }
}
