/*
 * Callbacks a branches screen implements on top of ScreenContract, used to show stores, errors,
 * the user's position, branch selection and phone calls.
 */
package com.zenmefen.branches;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;

import app.ui.components.ScreenContract;

public interface BranchesView extends ScreenContract {
    void callStore(Store store);

    void selectBranch(int position, boolean animate);

    void showError(String error);

    void showStores(ArrayList<Store> stores);

    void showUserLocation(LatLng latLng);
}
