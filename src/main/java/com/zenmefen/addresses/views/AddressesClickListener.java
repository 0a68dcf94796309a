/*
 * One click listener serves three buttons on the addresses screen, chosen by the integer given at
 * construction. Type 0 empties the search field. Type 1 toggles the current-location card, and a
 * stroke of exactly 2dp in pixels is what marks the card as selected. Any other type is the
 * continue action. It checks the selections in a fixed order: a searched place, then current
 * location, then the home, work and other saved lists. The first one found is resolved or saved
 * through the presenter. The shared state is each adapter's selected position together with the
 * card's stroke width.
 */
package com.zenmefen.addresses.views;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import app.adapters2.MultiTypeAdapter;

import app.addresspicker.AddressPickerPresenter;
import app.addresspicker.PlaceDetailsCallback;

import android.graphics.Color;
import android.location.Geocoder;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.zenmefen.utils.helper.DynamicHolder;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.util3.AppUtils;

public final class AddressesClickListener implements View.OnClickListener {
    public final int type;
    public final AddressesActivity activity;

    public AddressesClickListener(AddressesActivity addressesActivity, int i) {
        this.type = i;
        this.activity = addressesActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                AddressesActivity addressesActivity = this.activity;
                addressesActivity.search.setText("");
                return;
            }
            case 1: {
                AddressesActivity addressesActivity = this.activity;
                // The stroke width is the only record of selection. A card at exactly
                // dpToPixels(2) counts as selected, so this click deselects it by setting a
                // 1-pixel grey stroke and hiding continue.
                if (addressesActivity.currentLocationContainer.getStrokeWidth() == AppUtils.dpToPixels(addressesActivity, 2)) {
                    addressesActivity.addressesContinue.setVisibility(View.GONE);
                    addressesActivity.currentLocationContainer.setStrokeWidth(1);
                    addressesActivity.currentLocationContainer.setStrokeColor(Color.parseColor("#BEBEBE"));
                    addressesActivity.currentLocationIcon.setImageResource(2131231250);
                    return;
                }
                addressesActivity.addressesContinue.setVisibility(View.VISIBLE);
                MultiTypeAdapter multiTypeAdapter = addressesActivity.searchedPlacesAdapter;
                // Selecting current location clears the search selection and all three saved-list
                // selections. Continue then finds only the location card, since it tests the
                // search list first.
                multiTypeAdapter.setSelectedPosition(-1);
                multiTypeAdapter.notifyDataSetChanged();
                addressesActivity.currentLocationContainer.setStrokeWidth(AppUtils.dpToPixels(addressesActivity, 2));
                addressesActivity.currentLocationContainer.setStrokeColor(AppUtils.getThemeColorPrimary(addressesActivity));
                addressesActivity.currentLocationIcon.setImageResource(2131230882);
                addressesActivity.homeAddressesAdapter.setSelectedPosition(-1);
                addressesActivity.workAddressesAdapter.setSelectedPosition(-1);
                addressesActivity.otherAddressesAdapter.setSelectedPosition(-1);
                return;
            }
            default: {
                AddressesActivity addressesActivity = this.activity;
                addressesActivity.showLoadingDialog();
                // A searched place takes priority over every other choice: any position of 0 or
                // more wins.
                int searchedPosition = addressesActivity.searchedPlacesAdapter.getSelectedPosition();
                if (searchedPosition >= 0) {
                    AddressPickerPresenter addressesPresenter = addressesActivity.presenter;
                    PlacesClient placesClient = addressesActivity.placesClient;
                    // Only id, display name, formatted address and location are requested for the
                    // chosen place.
                    List placeFields = Arrays.asList(new Place.Field[]{Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.FORMATTED_ADDRESS, Place.Field.LOCATION});
                    // The adapter position indexes presenter.pendingAddresses directly, so that
                    // list must stay in the same order and length as the searched-places adapter.
                    Task task = placesClient.fetchPlace(FetchPlaceRequest.newInstance(((AutocompletePrediction) addressesPresenter.pendingAddresses.get(searchedPosition)).getPlaceId(), placeFields));
                    PlaceDetailsCallback onSuccessListener = new PlaceDetailsCallback(addressesPresenter);
                    Task placeTask = task;
                    // Success and failure each get their own PlaceDetailsCallback built over the
                    // same presenter; success is delivered on the main thread.
                    placeTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccessListener);
                    placeTask.addOnFailureListener(new PlaceDetailsCallback(addressesPresenter));
                    return;
                }
                int strokeWidth = addressesActivity.currentLocationContainer.getStrokeWidth();
                int dpToPixels = AppUtils.dpToPixels(addressesActivity, 2);
                // The same 2dp stroke test as type 1 decides whether current location is the
                // chosen option.
                if (strokeWidth == dpToPixels) {
                    AddressPickerPresenter addressesPresenter = addressesActivity.presenter;
                    // Without a location fix, the user sees the translated
                    // "select_delivery_address" error and nothing is requested.
                    if (addressesPresenter.currentLocationLatLng != null) {
                        LatLng latLng = addressesPresenter.currentLocationLatLng;
                        // Coordinates go to the presenter as decimal strings, so a latitude of
                        // 24.5 becomes "24.5".
                        String latitude = String.valueOf(latLng.latitude);
                        String longitude = String.valueOf(latLng.longitude);
                        // The geocoder locale defaults to en-US. It becomes fr-FR when the session
                        // is French and ar-SA when it is Arabic, and French is checked first.
                        Locale locale = new Locale("en", "us");
                        if (DynamicHolder.getInstance().isFrench()) {
                            locale = new Locale("fr", "fr");
                        } else if (DynamicHolder.getInstance().isArabic()) {
                            locale = new Locale("ar", "sa");
                        }
                        addressesActivity.presenter.resolveAddress(null, new Geocoder(addressesActivity, locale), latitude, longitude);
                        return;
                    }
                    addressesActivity.showError(SessionStore.getInstance().translate("select_delivery_address"));
                    return;
                }
                // Each saved list is tied to its own presenter list: home maps to savedAddresses,
                // work to recentAddresses and other to favoriteAddresses.
                int homePosition = addressesActivity.homeAddressesAdapter.selectedPosition;
                if (homePosition >= 0) {
                    AddressPickerPresenter addressesPresenter = addressesActivity.presenter;
                    Address address = null;
                    // A position past the end of the list leaves the address null, and null is
                    // what saveAddress receives.
                    if (homePosition < addressesPresenter.savedAddresses.size()) {
                        address = (Address) addressesPresenter.savedAddresses.get(homePosition);
                    }
                    addressesActivity.showLoadingDialog();
                    addressesActivity.presenter.saveAddress(address);
                    return;
                }
                int workPosition = addressesActivity.workAddressesAdapter.selectedPosition;
                if (workPosition >= 0) {
                    AddressPickerPresenter addressesPresenter = addressesActivity.presenter;
                    Address address = null;
                    if (workPosition < addressesPresenter.recentAddresses.size()) {
                        address = (Address) addressesPresenter.recentAddresses.get(workPosition);
                    }
                    addressesActivity.showLoadingDialog();
                    addressesActivity.presenter.saveAddress(address);
                    return;
                }
                int otherPosition = addressesActivity.otherAddressesAdapter.selectedPosition;
                if (otherPosition >= 0) {
                    AddressPickerPresenter addressesPresenter = addressesActivity.presenter;
                    Address address = null;
                    if (otherPosition < addressesPresenter.favoriteAddresses.size()) {
                        address = (Address) addressesPresenter.favoriteAddresses.get(otherPosition);
                    }
                    addressesActivity.showLoadingDialog();
                    addressesActivity.presenter.saveAddress(address);
                    return;
                }
                // When nothing is selected, no request is made.
                return;
            }
        }
    }
}
