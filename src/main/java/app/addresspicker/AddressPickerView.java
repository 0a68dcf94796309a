/*
 * Lists what the address-picker screen must do for its presenter: show page state, progress,
 * messages and errors, the address lists, a picked place, tab and selection indices, the current
 * position and resolved addresses. setPresenter, which the presenter's constructor calls, is
 * inherited from ScreenContract.
 */
package app.addresspicker;

import app.ui.components.ScreenContract;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;

public interface AddressPickerView extends ScreenContract {
    void setPageState(int state);
    void showProgress(int progress);
    void showLoading();
    void showMessageRes(int stringCode);
    void showError(String errorMessage);
    void showSavedAddresses(ArrayList<Address> savedAddresses);
    void showAddressLists(ArrayList<Address> savedAddresses,
                          ArrayList<Address> favoriteAddresses,
                          ArrayList<Address> recentAddresses);
    void showPlace(Place place);
    void setTabIndex(int tabIndex);
    void setSelectedIndex(int selectedIndex);
    void showCurrentLocation(LatLng latLng);
    void showPlaceAndAddress(Place place, Address address);
    /**
     * Takes the platform Geocoder's address type, not the app's Address model.
     */
    void showGeocodedAddress(Place place, android.location.Address geocodedAddress);
    void showAddress(Address address);
}
