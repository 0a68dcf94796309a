/*
 * Delivery address picker screen that lists searched places, the device's current location and
 * saved home, work and other addresses, and offers adding a new one. onCreate binds the views,
 * creates the AddressPickerPresenter and starts the Places client from a Base64-decoded key
 * resource; each onResume reruns view, font and translation setup, checks location settings and,
 * when the session has a customer, shows a loading dialog and asks the presenter for the location.
 * The presenter answers through the view methods, which refresh the lists, move the single
 * selection between them and resolve places into addresses. A chosen address becomes the delivery
 * order address and the screen finishes with RESULT_OK, while new addresses are completed in
 * AddAddressDialogFragment.
 */
package com.zenmefen.addresses.views;

import com.google.android.gms.location.Priority;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationServices;
import app.client.plugin.ActionDispatcher;
import app.adapters2.MultiTypeAdapter;
import addresses.AddAddressCallback;
import app.addresses.AddressesAdapter;
import app.addresspicker.AddressPickerPresenter;
import app.addresspicker.AddressPickerView;
import app.core3.CallbackDispatcher;
import location.LocationHelper;
import app.ui.components.ScreenContract;
import app.util.GeneralUtils;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.messaging.AppFonts;
import com.zenmefen.R;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.utils.helper.SessionStore2;
import com.zenmefen.utils.helper.DynamicHolder;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.OrderType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class AddressesActivity extends BaseActivity implements AddressPickerView {

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.searched_places)
    RecyclerView searchedPlaces;
    @BindView(R.id.home_addresses_recycler_view)
    RecyclerView homeAddressesRecyclerView;
    @BindView(R.id.work_addresses_recycler_view)
    RecyclerView workAddressesRecyclerView;
    @BindView(R.id.other_addresses_recycler_view)
    RecyclerView otherAddressesRecyclerView;
    @BindView(R.id.currentLocationContainer)
    MaterialCardView currentLocationContainer;
    @BindView(R.id.addAddressContainer)
    MaterialCardView addAddressContainer;
    @BindView(R.id.clear)
    ImageButton clear;
    @BindView(R.id.currentLocationIcon)
    ImageView currentLocationIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.searchedPlacesLabel)
    TextView searchedPlacesLabel;
    @BindView(R.id.currentLocationLabel)
    TextView currentLocationLabel;
    @BindView(R.id.currentLocation)
    TextView currentLocation;
    @BindView(R.id.addAddress)
    TextView addAddress;
    @BindView(R.id.homeAddressesLabel)
    TextView homeAddressesLabel;
    @BindView(R.id.workAddressesLabel)
    TextView workAddressesLabel;
    @BindView(R.id.otherAddressesLabel)
    TextView otherAddressesLabel;
    @BindView(R.id.addressesContinue)
    TextView addressesContinue;
    /**
     * Created in onCreate, after Places.initializeWithNewPlacesApiEnabled, which has to come
     * first.
     */
    public PlacesClient placesClient;
    /**
     * The four adapters are rebuilt by every setupViews call, so they are replaced on each resume.
     */
    public MultiTypeAdapter searchedPlacesAdapter;
    public AddressesAdapter homeAddressesAdapter;
    public AddressesAdapter workAddressesAdapter;
    public AddressesAdapter otherAddressesAdapter;
    public AddressPickerPresenter presenter;
    /**
     * Kept so that setupViews, which runs on every resume, can remove the previous watcher before
     * adding a new one; otherwise each resume would stack another watcher on the search field.
     */
    private TextWatcher searchWatcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addresses);
        // ButterKnife.bind(this) on an activity looks the views up in its window, so it must
        // follow setContentView.
        ButterKnife.bind(this);

        // The presenter gets this activity as its view; onResume later reaches the setup methods
        // through the presenter's view field.
        presenter = new AddressPickerPresenter(this);

        // The key resource is stored Base64-encoded and is decoded with the DEFAULT flags before
        // Places is initialised, and createClient needs that initialisation first.
        Places.initializeWithNewPlacesApiEnabled(this, new String(Base64.decode(getResources().getString(R.string.google_maps_api_key_encoded), android.util.Base64.DEFAULT)));
        placesClient = Places.createClient(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume starts with no leftover dialog open, before the setup and the new loading
        // dialog.
        dismissDialogs();

        ((ScreenContract) presenter.view).setupViews();
        ((ScreenContract) presenter.view).setupFonts();
        ((ScreenContract) presenter.view).setupTranslations();
        // Location settings are checked on every resume, ahead of the location request.
        checkCustomerLocationsPermission();

        if (SessionStore2.getInstance().hasCustomer()) {
            // This loading dialog is closed by dismissDialogs, which showAddressLists, showError
            // and showAddress each call.
            showLoadingDialog();
            presenter.requestLocation(false);
        }
    }

    /**
     * Builds one high-accuracy request with a 60000 ms (60 s) interval and a smallest displacement
     * of 0 m, so any movement counts, and asks the settings client whether the device's location
     * settings satisfy it. Only the success result is handled, by a CallbackDispatcher built with
     * code 11.
     */
    private void checkCustomerLocationsPermission() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(Priority.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(60000L);
        locationRequest.setSmallestDisplacement(0f);

        ArrayList<LocationRequest> requests = new ArrayList<>();
        requests.add(locationRequest);

        LocationServices.getSettingsClient(this)
                .checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).build())
                .addOnSuccessListener(new CallbackDispatcher(this, 11));
    }

    @Override
    public void setupViews() {
        // The second argument picks the action within each shared listener class:
        // AddressNavigationListener takes 0 for back and 1 for the add-address card,
        // AddressesClickListener takes 0, 1 and 2 for clear, the current-location card and
        // continue, and the search watcher uses code 1.
        back.setOnClickListener(new AddressNavigationListener(this, 0));

        if (searchWatcher != null) {
            search.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new AddressTextWatcher(this, 1);
        search.addTextChangedListener(searchWatcher);
        clear.setOnClickListener(new AddressesClickListener(this, 0));

        // Each list gets a vertical, non-reversed LinearLayoutManager and a fresh adapter that
        // receives the presenter.
        searchedPlaces.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchedPlacesAdapter = new MultiTypeAdapter(1, this, presenter);
        searchedPlaces.setAdapter(searchedPlacesAdapter);

        currentLocationContainer.setOnClickListener(new AddressesClickListener(this, 1));
        addAddressContainer.setOnClickListener(new AddressNavigationListener(this, 1));

        homeAddressesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The two flags mark the list kind: true and false for home, false and true for work,
        // false and false for other.
        homeAddressesAdapter = new AddressesAdapter(this, presenter, true, false);
        homeAddressesRecyclerView.setAdapter(homeAddressesAdapter);

        workAddressesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        workAddressesAdapter = new AddressesAdapter(this, presenter, false, true);
        workAddressesRecyclerView.setAdapter(workAddressesAdapter);

        otherAddressesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        otherAddressesAdapter = new AddressesAdapter(this, presenter, false, false);
        otherAddressesRecyclerView.setAdapter(otherAddressesAdapter);

        addressesContinue.setOnClickListener(new AddressesClickListener(this, 2));
    }

    @Override
    public void setupFonts() {
        title.setTypeface(AppFonts.instance.mediumTypeface);
        search.setTypeface(AppFonts.instance.boldTypeface);
        searchedPlacesLabel.setTypeface(AppFonts.instance.boldTypeface);
        currentLocationLabel.setTypeface(AppFonts.instance.boldTypeface);
        currentLocation.setTypeface(AppFonts.instance.boldTypeface);
        addAddress.setTypeface(AppFonts.instance.boldTypeface);
        homeAddressesLabel.setTypeface(AppFonts.instance.boldTypeface);
        workAddressesLabel.setTypeface(AppFonts.instance.boldTypeface);
        otherAddressesLabel.setTypeface(AppFonts.instance.boldTypeface);
        addressesContinue.setTypeface(AppFonts.instance.boldTypeface);
    }

    @Override
    public void setupTranslations() {
        GeneralUtils.setTextTranslated(title, "delivery_address");
        search.setHint(SessionStore.getInstance().translate("type_delivery_location"));
        GeneralUtils.setTextTranslated(searchedPlacesLabel, "searched_places");
        GeneralUtils.setTextTranslated(currentLocationLabel, "current_location");
        GeneralUtils.setTextTranslated(addAddress, "add_address");
        GeneralUtils.setTextTranslated(homeAddressesLabel, "home");
        GeneralUtils.setTextTranslated(workAddressesLabel, "work");
        GeneralUtils.setTextTranslated(otherAddressesLabel, "other");
        GeneralUtils.setTextWithArgs("continue_label", "Continue", addressesContinue);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String errorMessage) {
        // Any open dialog, such as the loading one, is closed before the short toast appears.
        dismissDialogs();

        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSavedAddresses(ArrayList savedPlaces) {
        // Only the size of savedPlaces is read. The adapter is refreshed only when there is
        // something to show, and an empty list hides both the label and the list; for example, 3
        // places show the section and 0 hide it.
        if (savedPlaces.size() > 0) {
            searchedPlacesAdapter.notifyDataSetChanged();

            searchedPlacesLabel.setVisibility(View.VISIBLE);
            searchedPlaces.setVisibility(View.VISIBLE);
        } else {
            searchedPlacesLabel.setVisibility(View.GONE);
            searchedPlaces.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAddressLists(ArrayList homeAddresses, ArrayList workAddresses, ArrayList otherAddresses) {
        // Each of the three sections is handled on its own: with 2 home, 0 work and 1 other
        // address, home and other are shown, while work and its label are hidden.
        if (homeAddresses.size() > 0) {
            homeAddressesAdapter.notifyDataSetChanged();

            homeAddressesLabel.setVisibility(View.VISIBLE);
            homeAddressesRecyclerView.setVisibility(View.VISIBLE);
        } else {
            homeAddressesLabel.setVisibility(View.GONE);
            homeAddressesRecyclerView.setVisibility(View.GONE);
        }

        if (workAddresses.size() > 0) {
            workAddressesAdapter.notifyDataSetChanged();

            workAddressesLabel.setVisibility(View.VISIBLE);
            workAddressesRecyclerView.setVisibility(View.VISIBLE);
        } else {
            workAddressesLabel.setVisibility(View.GONE);
            workAddressesRecyclerView.setVisibility(View.GONE);
        }

        if (otherAddresses.size() > 0) {
            otherAddressesAdapter.notifyDataSetChanged();

            otherAddressesLabel.setVisibility(View.VISIBLE);
            otherAddressesRecyclerView.setVisibility(View.VISIBLE);
        } else {
            otherAddressesLabel.setVisibility(View.GONE);
            otherAddressesRecyclerView.setVisibility(View.GONE);
        }

        // The lists are updated before dismissDialogs closes the loading dialog opened in
        // onResume.
        dismissDialogs();
    }

    /**
     * Selects position index in the other list and clears the rest, so one entry at most across
     * all lists looks selected, with -1 passed to the lists that lose it. setTabIndex does the
     * same for the work list, setPageState for the home list and showMessageRes for the searched
     * places.
     */
    @Override
    public void setSelectedIndex(int index) {
        // Each selection method makes Continue visible.
        addressesContinue.setVisibility(View.VISIBLE);
        searchedPlacesAdapter.setSelectedPosition(-1);
        searchedPlacesAdapter.notifyDataSetChanged();
        // The current-location card goes back to its unselected look: a 1 px grey stroke and the
        // black pointer icon.
        currentLocationContainer.setStrokeWidth(1);
        currentLocationContainer.setStrokeColor(Color.parseColor("#BEBEBE"));
        currentLocationIcon.setImageResource(R.drawable.ic_black_location_pointer);
        // Hiding and then showing the card while it is visible makes it lay out and draw again
        // with the new stroke; a hidden card stays hidden.
        if (currentLocationContainer.getVisibility() == View.VISIBLE) {
            currentLocationContainer.setVisibility(View.GONE);
            currentLocationContainer.setVisibility(View.VISIBLE);
        }
        homeAddressesAdapter.setSelectedPosition(-1);
        workAddressesAdapter.setSelectedPosition(-1);
        otherAddressesAdapter.setSelectedPosition(index);
    }

    @Override
    public void setTabIndex(int index) {
        addressesContinue.setVisibility(View.VISIBLE);
        searchedPlacesAdapter.setSelectedPosition(-1);
        searchedPlacesAdapter.notifyDataSetChanged();
        currentLocationContainer.setStrokeWidth(1);
        currentLocationContainer.setStrokeColor(Color.parseColor("#BEBEBE"));
        currentLocationIcon.setImageResource(R.drawable.ic_black_location_pointer);
        if (currentLocationContainer.getVisibility() == View.VISIBLE) {
            currentLocationContainer.setVisibility(View.GONE);
            currentLocationContainer.setVisibility(View.VISIBLE);
        }
        homeAddressesAdapter.setSelectedPosition(-1);
        // Only the work list keeps a selection here.
        workAddressesAdapter.setSelectedPosition(index);
        otherAddressesAdapter.setSelectedPosition(-1);
    }

    @Override
    public void showCurrentLocation(LatLng currentLocation) {
        AddressPickerPresenter presenter = this.presenter;
        // Geocoder results are in US English when the app language is English, and otherwise in
        // Arabic for Saudi Arabia.
        Geocoder geocoder = new Geocoder(this, DynamicHolder.getInstance().isEnglish() ? new Locale("en", "us") : new Locale("ar", "sa"));
        // Resolve the first address line of the location into the presenter
        try {
            // Asks for at most one result. The first address line and the coordinates go to the
            // presenter, while a null or empty result or an IOException leaves it with null
            // coordinates and an empty line.
            List<Address> addresses = geocoder.getFromLocation(currentLocation.latitude, currentLocation.longitude, 1);
            Address address;
            if (addresses == null || addresses.isEmpty()) {
                address = null;
            } else {
                address = addresses.get(0);
            }
            if (address != null) {
                presenter.currentLocationLatLng = currentLocation;
                presenter.currentLocationAddress = address.getAddressLine(0);
            } else {
                presenter.currentLocationLatLng = null;
                presenter.currentLocationAddress = "";
            }
        } catch (IOException e) {
            e.printStackTrace();
            presenter.currentLocationLatLng = null;
            presenter.currentLocationAddress = "";
        }

        String addressLine = presenter.currentLocationAddress;
        // The card and its label show only when a line was found; the empty string set on failure
        // hides them.
        if (!addressLine.isEmpty()) {
            this.currentLocation.setText(addressLine);
            currentLocationLabel.setVisibility(View.VISIBLE);
            currentLocationContainer.setVisibility(View.VISIBLE);
        } else {
            currentLocationLabel.setVisibility(View.GONE);
            currentLocationContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessageRes(int messageRes) {
        addressesContinue.setVisibility(View.VISIBLE);
        // messageRes is used as the selected position in the searched-places list, and the other
        // three lists are cleared.
        searchedPlacesAdapter.setSelectedPosition(messageRes);
        searchedPlacesAdapter.notifyDataSetChanged();
        // Unlike the other selection methods, this one only drops the stroke width to 0 and leaves
        // the stroke colour and icon as they were.
        currentLocationContainer.setStrokeWidth(0);
        if (currentLocationContainer.getVisibility() == View.VISIBLE) {
            currentLocationContainer.setVisibility(View.GONE);
            currentLocationContainer.setVisibility(View.VISIBLE);
        }
        homeAddressesAdapter.setSelectedPosition(-1);
        workAddressesAdapter.setSelectedPosition(-1);
        otherAddressesAdapter.setSelectedPosition(-1);
    }

    @Override
    public void showProgress(int messageRes) {

    }

    @Override
    public void setPageState(int savedAddressesSelectedIndex) {
        addressesContinue.setVisibility(View.VISIBLE);
        searchedPlacesAdapter.setSelectedPosition(-1);
        searchedPlacesAdapter.notifyDataSetChanged();
        currentLocationContainer.setStrokeWidth(1);
        currentLocationContainer.setStrokeColor(Color.parseColor("#BEBEBE"));
        currentLocationIcon.setImageResource(R.drawable.ic_black_location_pointer);
        if (currentLocationContainer.getVisibility() == View.VISIBLE) {
            currentLocationContainer.setVisibility(View.GONE);
            currentLocationContainer.setVisibility(View.VISIBLE);
        }
        // The home list keeps the selection at savedAddressesSelectedIndex.
        homeAddressesAdapter.setSelectedPosition(savedAddressesSelectedIndex);
        workAddressesAdapter.setSelectedPosition(-1);
        otherAddressesAdapter.setSelectedPosition(-1);
    }

    @Override
    public void showPlace(Place place) {
        // A null place shows the translated unable_to_save_address error instead.
        if (place != null) {
            Geocoder geocoder = new Geocoder(this, DynamicHolder.getInstance().isEnglish() ? new Locale("en", "us") : new Locale("ar", "sa"));
            // Coordinates are passed as decimal strings, so a latitude of 24.5 becomes "24.5".
            presenter.resolveAddress(place, geocoder, String.valueOf(place.getLocation().latitude), String.valueOf(place.getLocation().longitude));
        } else {
            showError(SessionStore.getInstance().translate("unable_to_save_address"));
        }
    }

    @Override
    public void showAddress(final com.ixravel.solosdk.api.models.objects.Address address) {
        // The dialog is closed first, whichever way the check goes.
        dismissDialogs();
        if (address != null) {
            // The order type and address are stored in the session before the result is set, so
            // the caller finds them on return.
            SessionStore.getInstance().setOrderType(OrderType.DELIVERY);
            SessionStore.getInstance().setOrderAddress(address);

            final HashMap<String, String> attributes = new HashMap<>();
            // The event attribute Delivery carries the address's first line, with no metric name
            // and a metric value of 0.
            attributes.put("Delivery", address.getAttributes().getLine1());
            logEventAttributesMetric("OrderTypeSelection", attributes, null, 0);

            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            showError(SessionStore.getInstance().translate("unable_to_save_address"));
        }
    }

    @Override
    public void showPlaceAndAddress(Place place, com.ixravel.solosdk.api.models.objects.Address address) {
        // The place and address reach the dialog through a DynamicHolder acting as its
        // AddAddressCallback; the callback is set before show(), and the fragment is tagged with
        // its simple class name.
        AddAddressCallback callback = new DynamicHolder(this, place, address);
        AddAddressDialogFragment fragment = new AddAddressDialogFragment();
        fragment.callback = callback;
        fragment.show(getSupportFragmentManager(), AddAddressDialogFragment.class.getSimpleName());
    }

    @Override
    public void showGeocodedAddress(Place extractedPlace, android.location.Address extractedAddress) {
        // Opens the same dialog for a geocoded address, with an ActionDispatcher built with code
        // 11 as the callback.
        AddAddressCallback callback = new ActionDispatcher(
                11,
                this,
                extractedPlace,
                extractedAddress,
                false
        );
        AddAddressDialogFragment fragment = new AddAddressDialogFragment();
        fragment.callback = callback;
        fragment.show(getSupportFragmentManager(), AddAddressDialogFragment.class.getSimpleName());
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (AddressPickerPresenter) presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 retries requestCurrentLocation whatever resultCode came back; other codes
        // are ignored.
        switch (requestCode) {
            case 1:
                requestCurrentLocation();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only a granted first result continues, so a denial or an empty array from a cancelled
        // request does nothing. Code 1 matches the request made in requestCurrentLocation.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 1:
                    requestCurrentLocation();
                    break;
            }
        }
    }

    /**
     * With fine location granted, a new LocationHelper replaces the presenter's provider; the old
     * one stops its updates first so only one provider reports, and the presenter is set as
     * listener before updates start. Without the permission it asks for it with code 1, which
     * returns to onRequestPermissionsResult and calls this method again.
     */
    public void requestCurrentLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationHelper locationHelper = new LocationHelper(this);
            if (presenter.locationProvider != null) {
                presenter.locationProvider.removeLocationUpdates();
            }
            presenter.locationProvider = locationHelper;
            presenter.locationProvider.listener = presenter;
            presenter.locationProvider.requestLocationUpdates();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed(). The extra "addresses"=true tells
        // back apart from a chosen address, whose result intent has no extras.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("addresses", true);
        setResult(RESULT_OK, returnIntent);

        super.onBackPressed();
        finish();
    }

    @Override
    public void logEvent(String eventName, HashMap attributes, String value, double amount) {
        throw null;
    }
}
