/*
 * Runs a place-picking screen with a search field, a map, and buttons for going back, clearing the
 * search, using the current location and confirming a place. onCreate inflates the layout, binds
 * the views, and creates a PlacesPresenter that points back at this activity and gets a Geocoder
 * for the app's locale. Each onResume attaches the listeners, the map-ready callback and the
 * fonts, then shows a loading dialog. Location fixes go through a LocationHelper whose listener is
 * the presenter. Request code 1 sends both permission results and activity results back into
 * requestCurrentLocation. onPlaceSelected writes the chosen address, moves the camera, hides the
 * keyboard and closes dialogs.
 */
package com.zenmefen.places;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationServices;

import app.ui.components.ScreenContract;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.messaging.AppFonts;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.utils.helper.DynamicHolder;

import app.core3.CallbackDispatcher;
import app.places.PlacesMapReadyCallback;

import java.util.ArrayList;

import location.LocationHelper;

public class PlacesActivity extends BaseActivity implements ScreenContract {
    @BindView(2131362042)
    ImageButton back;
    @BindView(2131362376)
    ImageButton clear;
    @BindView(2131362537)
    RelativeLayout currentLocation;
    /**
     * onPlaceSelected uses this field with no null check, so it must be set before a place is
     * delivered.
     */
    public GoogleMap map;
    @BindView(2131363481)
    ImageButton location;
    @BindView(2131364323)
    AutoCompleteTextView search;
    @BindView(2131364356)
    MaterialButton selectLocation;
    public PlacesPresenter presenter;
    /**
     * Starts true, and onPlaceSelected sets it true again right after it writes the address into
     * the search field.
     */
    public boolean suppressTextWatch = true;
    /**
     * The first placed location zooms the map to level 15; later placements only pan and keep the
     * user's current zoom.
     */
    public boolean isInitialCamera = true;


    /**
     * Starts location updates if fine-location permission is granted; otherwise it asks for the
     * permission with request code 1. It is called again when the permission result or activity
     * result for that code comes back.
     */
    public final void requestCurrentLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            PlacesPresenter currentPresenter = this.presenter;
            LocationHelper helper = new LocationHelper(this);
            LocationHelper previousHelper = currentPresenter.locationHelper;
            // Stops the old helper first, so two helpers never deliver fixes to the presenter at
            // the same time.
            if (previousHelper != null) {
                previousHelper.removeLocationUpdates();
            }
            currentPresenter.locationHelper = helper;
            // The listener is set before updates are requested, so the first fix already has a
            // receiver.
            helper.listener = currentPresenter;
            helper.requestLocationUpdates();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    /**
     * Builds one high-accuracy request, with a 60000 ms (one minute) interval and a smallest
     * displacement of 0 so any movement counts. It asks the settings client whether the device
     * settings satisfy it, and the result goes to a CallbackDispatcher created with code 7.
     */
    public final void checkLocationSettings() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(Priority.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(60000L);
        locationRequest.setSmallestDisplacement(0f);

        ArrayList<LocationRequest> list = new ArrayList<>();
        list.add(locationRequest);

        LocationServices.getSettingsClient(this)
                .checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(list).setAlwaysShow(true).build())
                .addOnCompleteListener((com.google.android.gms.tasks.OnCompleteListener) new CallbackDispatcher(this, 7));
    }

    public final void onPlaceSelected(LatLng location, String address) {
        search.setText(address);
        suppressTextWatch = true;
        // Example: the first call zooms to 15 and clears isInitialCamera, and a second call only
        // pans to the new point.
        if (!isInitialCamera) {
            map.moveCamera(CameraUpdateFactory.newLatLng(location));
        } else {
            isInitialCamera = false;
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15.0F));
        }
        // Hides the keyboard left open by typing a search, then closes open dialogs, such as the
        // loading dialog shown in onResume.
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
        dismissDialogs();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result with code 1, whatever its resultCode, retries
        // requestCurrentLocation, which checks the permission again.
        if (requestCode == 1) {
            requestCurrentLocation();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int)2131558479);
        ButterKnife.bind(this);
        PlacesPresenter newPresenter = new PlacesPresenter();
        newPresenter.activity = this;
        presenter = newPresenter;
        presenter = newPresenter;
        // The Geocoder uses the locale with region from DynamicHolder, so address lookups follow
        // the app's language setting.
        newPresenter.geocoder = new Geocoder(this, DynamicHolder.getInstance().getLocaleWithRegion());
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked; a denial or an empty array (a cancelled request)
        // does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1) {
                requestCurrentLocation();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // presenter.activity holds this activity from onCreate, so views and listeners are set up again
        // on every resume.
        PlacesActivity self = presenter.activity;
        self.setupViews();
        self.setupFonts();
        // Shown after setup; onPlaceSelected calls dismissDialogs when a place arrives.
        showLoadingDialog();
    }

    @Override
    public final void setPresenter(Object object) {
        this.presenter = (PlacesPresenter) object;
    }

    @Override
    public final void setupFonts() {
        search.setTypeface(AppFonts.instance.regularTypeface);
        selectLocation.setTypeface(AppFonts.instance.regularTypeface);
    }

    @Override
    public final void setupViews() {
        back.setOnClickListener(new app.places.PlacesClickListener(this, 0));
        // If the map fragment is not in the layout, no map-ready callback is registered from here.
        SupportMapFragment supportFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(2131364067);
        if(supportFragment != null){
            supportFragment.getMapAsync(
                    new PlacesMapReadyCallback(this, 0)
            );
        }
        // The same-package listener with action 0 empties and focuses the search field; the one on
        // selectLocation (action 1) submits only when the field has text.
        clear.setOnClickListener(new PlacesClickListener(this, 0));
        location.setOnClickListener(new app.places.PlacesClickListener(this, 1));
        currentLocation.setOnClickListener(new app.places.PlacesClickListener(this, 2));
        selectLocation.setOnClickListener(new PlacesClickListener(this, 1));
    }

    @Override
    public final void setupTranslations() {
        throw null;
    }
}
