/*
 * Drives an address-picking screen. It sends the current user's request to the address service,
 * saves a chosen address, forwards device position fixes to the screen and turns a picked place
 * into an address. All results go back through the AddressPickerView given to the constructor,
 * which in turn receives this presenter. After a confirmed save, onSaveResult repeats the
 * address-service request with false. resolveAddress tries stored addresses with the same
 * coordinates before asking the platform Geocoder.
 */
package app.addresspicker;

import app.api.SoloApi;
import app.api2.LocationService;
import app.dispatch2.MultiTypeCallback;
import app.solo.RequestHeaders;
import app.util.callback.CallbackAdapter;

import android.location.Geocoder;
import android.location.Location;


import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
import com.ixravel.solosdk.api.models.objects.Address;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import location.LocationHelper;
import location.LocationUpdateCallback;

public final class AddressPickerPresenter implements AddressPicker, LocationUpdateCallback {

    public final ArrayList pendingAddresses = new ArrayList();
    /**
     * Typed as Object, so each use casts it to AddressPickerView. The constructor only ever stores
     * an AddressPickerView here, so those casts hold.
     */
    public final Object view;
    public String searchQuery = "";
    /**
     * resolveAddress scans this list first, then recentAddresses, then favoriteAddresses. The
     * first entry whose coordinates match wins, even if a later list also has one.
     */
    public ArrayList<Address> savedAddresses = new ArrayList<>();
    public ArrayList<Address> recentAddresses = new ArrayList<>();
    public ArrayList<Address> favoriteAddresses = new ArrayList<>();
    public LocationHelper locationProvider;
    /**
     * The current position and its first address line, set by the screen's geocoding
     * (showCurrentLocation); null and "" when the position has no address. Continue with
     * "current location" resolves this position.
     */
    public LatLng currentLocationLatLng;
    public String currentLocationAddress = "";

    public AddressPickerPresenter(AddressPickerView view) {
        this.view = view;
        // Done inside the constructor, so the view holds this presenter before any request or
        // callback can reach it.
        view.setPresenter(this);
    }

    public final void requestLocation(boolean showCurrentLocation) {
        // showCurrentLocation is not read here; it is handed to the CallbackAdapter along with
        // this presenter.
        SoloApi.createAddressService().fetchOrder(SessionStore2.getInstance().getUserId(), new CallbackAdapter(this, showCurrentLocation, 2));
    }

    @Override
    public final void onLocationUpdated(Location location) {
        // Only latitude and longitude reach the view; accuracy, time and the other Location fields
        // are dropped.
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

        ((AddressPickerView) view).showCurrentLocation(latLng);
    }

    public final void saveAddress(Address address) {
        // Without a customer session no request is sent, and the address is only shown on the
        // screen.
        if (!SessionStore2.getInstance().hasCustomer()) {
            ((AddressPickerView) view).showAddress(address);
            return;
        }

        SoloApi api = SoloApi.createPromoService();
        String deviceId = SessionStore2.getInstance().getUserId();
        String addressId = address.getId();
        MultiTypeCallback callback = new MultiTypeCallback(14, this, address, false);
        // api.service is cast to LocationService to build the save call, which api.enqueue runs
        // with the callback holding this presenter and the address. The headers come from the
        // shared RequestHeaders instance.
        api.enqueue(((LocationService) api.service).saveAddress(deviceId, addressId, RequestHeaders.instance.buildHeaders()), callback);
    }

    /**
     * Answer of the save request: once the server has the address, the lists are loaded again so
     * it shows among the saved ones.
     */
    public final void onSaveResult(boolean saved) {
        if (saved) {
            requestLocation(false);
        }
    }

    /**
     * latitude and longitude arrive as text and are compared as text with String.valueOf of each
     * stored coordinate, so they must be written exactly the same way: "24.70" does not match a
     * stored value printed as "24.7". For the Geocoder they must also parse as numbers, since
     * Double.valueOf throws NumberFormatException and only IOException is caught.
     */
    public final void resolveAddress(final Place place, Geocoder geoCoder, String latitude, String longitude) {
        Address address;
        // Non-customers get the unable_to_save_address error straight away, with no list search
        // and no geocoding.
        if (SessionStore2.getInstance().hasCustomer()) {
            // First check for matching address in saved addresses
            Iterator<Address> previousAddresses = savedAddresses.iterator();
            // An empty list or no match ends with address null, which lets the recent list be
            // tried next.
            while (true) {
                if (!previousAddresses.hasNext()) {
                    address = null;
                    break;
                }

                Address prevAddress = previousAddresses.next();
                if (String.valueOf(prevAddress.getAttributes().getLat()).equals(latitude)
                        && String.valueOf(prevAddress.getAttributes().getLongt()).equals(longitude)) {
                    address = prevAddress;
                    break;
                }
            }

            // Match with recent address
            if (address == null) {
                Iterator<Address> recentAddressIterator = recentAddresses.iterator();
                while (recentAddressIterator.hasNext()) {
                    Address prevAddress = recentAddressIterator.next();
                    if (!String.valueOf(prevAddress.getAttributes().getLat()).equals(latitude)
                            || !String.valueOf(prevAddress.getAttributes().getLongt()).equals(longitude)) {
                        continue;
                    }
                    address = prevAddress;
                    break;
                }
            }

            // Match with favorite address
            if (address == null) {
                Iterator<Address> favoriteAddressIterator = favoriteAddresses.iterator();
                while (favoriteAddressIterator.hasNext()) {
                    Address prevAddress = favoriteAddressIterator.next();
                    if (!String.valueOf(prevAddress.getAttributes().getLat()).equals(latitude)
                            || !String.valueOf(prevAddress.getAttributes().getLongt()).equals(longitude)) {
                        continue;
                    }
                    address = prevAddress;
                    break;
                }
            }

            // Any stored match returns here before geocoding, so a stored address always wins over
            // the Geocoder's result.
            if (address != null) {
                ((AddressPickerView) view).showPlaceAndAddress(place, address);
                return;
            }

            try {
                android.location.Address geocodedAddress = null;
                double latitudeValue = Double.valueOf(latitude);
                double longitudeValue = Double.valueOf(longitude);
                // At most one result is asked for. This call does blocking I/O and throws
                // IOException when the lookup fails, which is handled below.
                List<android.location.Address> list = geoCoder.getFromLocation(latitudeValue, longitudeValue, 1);
                // The geocoder may return null when no backend service is available
                if (list != null && !list.isEmpty()) {
                    geocodedAddress = list.get(0);
                }
                if (geocodedAddress != null) {
                    ((AddressPickerView) view).showGeocodedAddress(place, geocodedAddress);
                    return;
                }

                ((AddressPickerView) view).showError(SessionStore.getInstance().translate("unable_to_save_address"));
            } catch (IOException e2) {
                // The user sees the same error text as when the Geocoder finds nothing.
                e2.printStackTrace();
                ((AddressPickerView) view).showError(SessionStore.getInstance().translate("unable_to_save_address"));
            }
        } else {
            ((AddressPickerView) view).showError(SessionStore.getInstance().translate("unable_to_save_address"));
        }
    }
}
