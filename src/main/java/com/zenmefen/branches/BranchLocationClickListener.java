/*
 * Handles clicks on the store locator's location controls and picks the action by the kind given
 * at construction. Kind 0 navigates through NavigationHelper. Any other kind records that location
 * was requested and asks Play services to check the device location settings, then hands the
 * result to CallbackDispatcher. The settings check runs only while the fragment is attached to a
 * MainActivity.
 */
package com.zenmefen.branches;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationServices;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.OnCompleteListener;
import com.zenmefen.main.MainActivity;

import java.util.ArrayList;

import kotlin.Unit;

import navigation.NavigationHelper;


public final class BranchLocationClickListener implements View.OnClickListener {
    public final int kind;
    public final StoreLocatorFragment fragment;

    public BranchLocationClickListener(StoreLocatorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                NavigationHelper.navigate(fragment);
                return;
            }
            default: {
                // The flag is set before the activity checks, so it stays set even when no
                // settings check follows.
                fragment.setLocationRequested(true);
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // An activity that is not a MainActivity becomes null here, and the click then
                    // does nothing more.
                    MainActivity activity2 = (MainActivity) (!(activity instanceof MainActivity) ? null : activity);
                    if (activity2 != null) {
                        StoreLocatorFragment fragment2 = fragment;
                        // One LocationRequest is built and checked against the device location
                        // settings. CallbackDispatcher with kind 0 receives the result.
                        LocationRequest locationRequest = LocationRequest.create();
                        locationRequest.setPriority(Priority.PRIORITY_HIGH_ACCURACY);
                        // The interval is one minute in milliseconds, and a smallest displacement
                        // of zero means any movement counts.
                        locationRequest.setInterval(60000L);
                        locationRequest.setSmallestDisplacement(0f);
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(locationRequest);
                        LocationServices.getSettingsClient(activity2).checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(arrayList).setAlwaysShow(true).build()).addOnCompleteListener((OnCompleteListener) new CallbackDispatcher(0, fragment2, activity2));
                        Unit unit = Unit.INSTANCE;
                    }
                }
                return;
            }
        }
    }
}
