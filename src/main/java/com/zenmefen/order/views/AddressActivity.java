/*
 * Runs a map screen where the user places and confirms a delivery address. onCreate binds the
 * views, creates a StoresPresenter with this activity as its view and gives it a Geocoder in the
 * app's locale. Each onResume forces the delivery order type, reads launch flags from the intent
 * extras and asks the presenter to set up the view and load saved addresses. The presenter reports
 * back through the OrderView methods: showDriverLocation moves the pin, onAddressUpdated opens the
 * edit dialog, and showEta logs the choice, sets RESULT_OK and closes the screen. The fromCart,
 * fromSubs and fromAccount flags set on resume decide how showEta leaves the screen.
 */
package com.zenmefen.order.views;

import com.zenmefen.utils.helper.LocationSettingsListener;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import app.checkout.config.CheckoutConfig;
import app.places.PlacesMapReadyCallback;
import app.util.GeneralUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.cart.views.CartDialogFragment;
import com.zenmefen.order.OrderView;
import com.zenmefen.order.StoresPresenter;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.DynamicHolder;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import location.LocationHelper;


import tasks.DriverUpdateRunnable;

import images.ImageLoadCallback;


public class AddressActivity extends BaseActivity implements OrderView {
    public static final int DEFAULT_REQUEST_CODE = 0;
    @BindView(2131362274)
    ConstraintLayout cartContainer;
    @BindView(2131364560)
    TextView title, subtitle;
    @BindView(2131363481)
    FloatingActionButton location;
    @BindView(2131364988)
    MaterialButton back, use;
    /**
     * The one pin on the map; showDriverLocation removes the old pin before adding a new one.
     */
    public Marker marker;
    /**
     * Created in onCreate and replaceable through setPresenter.
     */
    public StoresPresenter presenter;
    /**
     * Dereferenced in showDriverLocation, so that method must not run before a map has been
     * assigned.
     */
    public GoogleMap map;
    /**
     * The last edit dialog opened by onAddressUpdated; showStoreName forwards to it and showEta
     * dismisses it.
     */
    public UpdateAddAddressDialogFragment addressDialog;
    /**
     * Launch flags, set only in onResume when the matching extra is present.
     */
    public boolean fromCart = false;
    public boolean markerPlaced = false;
    public boolean fromSubs = false;
    public boolean fromAccount = false;

    @Override
    public void showTitle(String title2) {
        // runOnUiThread runs the task at once when called on the UI thread, and otherwise queues
        // it there.
        runOnUiThread(new DriverUpdateRunnable(4, this, title2));
    }

    @Override
    public void showStoreName(String name) {
        // Store names that arrive before any edit dialog has been opened are dropped.
        if (addressDialog != null)
            addressDialog.showStoreName(name);
    }

    @Override
    public void showEmptyState() {
        dismissDialogs();
        // The cart dialog shares this screen's presenter, so its actions go through the same
        // StoresPresenter.
        CartDialogFragment dialogFragment = new CartDialogFragment();
        dialogFragment.cart = presenter;
        dialogFragment.show(getSupportFragmentManager(), "CartDialogFragment");
    }

    @Override
    public void showEta(String message) {
        // Every exit through here sets RESULT_OK and calls finish. showAddressPicker and
        // showCoupon also end up here.
        DialogFragment dialog = addressDialog;
        if (null != dialog)
            dialog.dismiss();

        dismissDialogs();
        // When opened from subscriptions or the account screen, no event is logged and the reverse
        // pair of slide animations is used.
        if (!fromSubs && !fromAccount) {
            HashMap<String, String> body = new HashMap<>();
            body.put("Delivery", message);
            logEventAttributesMetric("OrderTypeSelection", body, null, 0.0);
            if (fromCart)
                CheckoutConfig.isEnabled = true;
            setResult(RESULT_OK);
            overridePendingTransition(AppHelper.getSlideOutAnimation(), AppHelper.getSlideInAnimation());
        } else {
            setResult(RESULT_OK);
            overridePendingTransition(AppHelper.getSlideInAnim(), AppHelper.getSlideOutAnim());
        }
        finish();
    }

    @Override
    public void showSuccessMessage(String message) {
        dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(String message) {
        // Shown as an alert with an empty title.
        showAlertDialog("", message);
    }

    @Override
    public void onAddressUpdated(Address address) {
        dismissDialogs();
        try {
            // fromAccount is written into a static field of the dialog class, so it also applies
            // to any later dialog instance until it is written again.
            boolean autoSelectHome = fromAccount;
            // Each call builds a fresh AddressDetailsPresenter for this address. A failure while
            // building or showing the dialog is printed and swallowed; if it happens before the
            // assignment below, addressDialog keeps the previous dialog.
            AddressDetailsPresenter presenter = new AddressDetailsPresenter(this, address);
            UpdateAddAddressDialogFragment dialog = new UpdateAddAddressDialogFragment();
            dialog.address = address;
            UpdateAddAddressDialogFragment.autoSelectHome = autoSelectHome;
            dialog.presenter = presenter;
            addressDialog = dialog;
            dialog.show(getSupportFragmentManager(), "UpdateAddAddressDialogFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The OrderView callbacks that are left empty here do nothing when the presenter calls them.
     */
    @Override
    public void showLocation(LatLng latLng) {

    }

    @Override
    public void showRouteMap(OrderType orderType, LatLng origin, LatLng destination, LatLngBounds bounds) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showNotice(String notice) {

    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails) {

    }

    @Override
    public void showAddress(Address address, boolean isUpdated) {

    }

    @Override
    public void showOrderStatuses(ArrayList statuses) {

    }

    @Override
    public void showStore(Store store, String banner) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showSavedAddress(Address address) {

    }

    @Override
    public void showCurrentAddress(Address address) {

    }

    @Override
    public void showDeliveryInfo(Address address, boolean isUpdated) {

    }

    @Override
    public void showFeedback(ArrayList orderFeedback, ArrayList ratings) {
    }

    @Override
    public void onItemsUpdated(ArrayList invalidItems, ArrayList cartIds) {

    }

    @Override
    public void showItemNote(String itemID, String note) {

    }

    @Override
    public void showStoreStatus(int errorCode, Store store, boolean isFromUser) {

    }

    @Override
    public void showStoreDetails(Store store) {

    }

    @Override
    public void showDialog(String title, String message) {

    }

    /**
     * Forwards to BaseActivity's logging helper with the arguments unchanged.
     */
    @Override
    public void logEvent(String eventName, HashMap attributesMap, String metricName, double metricValue) {
        // Logs the caller's event name, attributes, metric name and metric value.
        logEventAttributesMetric(eventName, attributesMap, metricName, metricValue);
    }

    @Override
    public void preloadImage(String url, ImageLoadCallback callBack) {

    }

    @Override
    public void showStatusHistory(OrderStatus newStatus, List orderStatuses) {

    }

    @Override
    public void showStatus(OrderStatus lastStatus) {

    }

    @Override
    public void showSelectedItems(Set selectedItems) {

    }

    @Override
    public void showMenuItem(MenuItem menuItem) {

    }

    @Override
    public void setPresenter(Object presenter) {
        // Any presenter that is not a StoresPresenter throws ClassCastException here.
        this.presenter = (StoresPresenter) presenter;
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupViews() {
        back.setVisibility(View.VISIBLE);
        // One listener class serves every control, told apart by the code: 0 for back, 1 for the
        // location button and 2 for use.
        back.setOnClickListener(new AddressActivityClickListener(this, 0));
        cartContainer.setVisibility(View.GONE);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(2131361968);
        // Without the map fragment, no map callback is registered and the locale is left
        // unchanged.
        if (null != mapFragment) {
            // Only "ar" and "fr" are kept, in any letter case; every other language tag falls back
            // to "en", so "de" becomes "en". The default locale and the base configuration are set
            // before getMapAsync is called. Locale.setDefault affects the whole process, not only
            // this screen.
            String isoCode = DynamicHolder.getInstance().getLanguageTag();
            if (isoCode.equalsIgnoreCase("ar"))
                isoCode = "ar";
            else if (DynamicHolder.getInstance().getLanguageTag().equalsIgnoreCase("fr"))
                isoCode = "fr";
            else
                isoCode = "en";
            Locale newLocale = new Locale(isoCode);
            Locale.setDefault(newLocale);
            getBaseContext().getResources().getConfiguration().setLocale(newLocale);

            mapFragment.getMapAsync(new PlacesMapReadyCallback(this, 3));
        }
        location.setOnClickListener(new AddressActivityClickListener(this, 1));
        use.setOnClickListener(new AddressActivityClickListener(this, 2));
    }

    @Override
    public void setupTranslations() {
        GeneralUtils.setButtonText("back", "Back", back);
        GeneralUtils.setTextWithArgs("add_a_new_address_plus", "ADD A NEW ADDRESS", title);
        GeneralUtils.setTextWithArgs("please_drag_the_map", "Please drag the map until the pin is on the correct location on the map", subtitle);
        GeneralUtils.setButtonText("use_this_location_caps", "USE THIS LOCATION", use);
    }

    @Override
    public void showDriverLocation(LatLng latlng, String name) {
        // The location button's icon and tint change here as well as the pin.
        location.setImageResource(2131231677);
        location.setColorFilter(Color.parseColor(SessionStore.getInstance().getColorMain()));
        Marker marker = this.marker;
        if (marker != null)
            marker.remove();
        MarkerOptions options = new MarkerOptions();
        options.position(latlng);
        // The drawable must be a BitmapDrawable, or this cast throws ClassCastException.
        Bitmap icon = ((BitmapDrawable) ContextCompat.getDrawable(this, 2131231960)).getBitmap();
        Bitmap smallMarker = Bitmap.createScaledBitmap(icon, 110, 110, true);
        // Tint the pin with the main colour
        Canvas canvas = new Canvas(smallMarker);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(Color.parseColor(SessionStore.getInstance().getColorMain()), PorterDuff.Mode.SRC_IN));
        // Drawing the bitmap onto itself through an SRC_IN filter keeps each pixel's alpha but
        // replaces its colour with the main colour, so the pin's shape stays and only its colour
        // changes.
        canvas.drawBitmap(smallMarker, 0f, 0f, paint);
        options.icon(BitmapDescriptorFactory.fromBitmap(smallMarker));
        // Anchoring at 0.5, 0.5 puts the icon's centre on the coordinate, instead of the bottom
        // centre used by default.
        options.anchor(0.5f, 0.5f);
        options.visible(false);
        // markerPlaced is only ever set to true in the shown code; nothing here resets it.
        this.marker = map.addMarker(options);
        markerPlaced = true;
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 15.f));
        dismissDialogs();
    }

    public void checkLocationPermission() {
        // With permission granted, the presenter gets a LocationHelper and nothing is stored.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            presenter.setLocationProvider(new LocationHelper(this));
            return;
        }
        // Without permission, a fixed fallback coordinate is written to the session before the
        // request, so an order coordinate exists while the permission is pending or refused.
        SessionStore.getInstance().setOrderLatitude(String.valueOf(24.7193534));
        SessionStore.getInstance().setOrderLongitude(String.valueOf(46.4861749));
        // Request code 1 is matched in onRequestPermissionsResult, which calls this method again
        // once the permission is granted.
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An activity result with request code 1 re-runs the permission check; other codes are
        // ignored here.
        if (requestCode == 1)
            checkLocationPermission();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(AppHelper.getSlideInAnim(), AppHelper.getSlideOutAnim());
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558429);
        ButterKnife.bind(this);
        // The views are bound before the presenter is created, so presenter calls made later from
        // onResume find the fields set. The geocoder is assigned straight to the presenter's field
        // before onResume uses the presenter.
        presenter = new StoresPresenter(this);
        StoresPresenter p = this.presenter;
        Locale locale = DynamicHolder.getInstance().getLocaleWithRegion();
        p.geocoder = new Geocoder(this, locale);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onResume reads getIntent(), so storing the new intent lets the flags of a re-launch take
        // effect.
        setIntent(intent);
    }

    public void startLocationUpdates() {
        // High accuracy with a 60000 ms interval is one update a minute. A smallest displacement
        // of 0 means updates are not held back when the device has not moved.
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(Priority.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(60000L);
        mLocationRequest.setSmallestDisplacement(0f);
        ArrayList<LocationRequest> LocationList = new ArrayList<>();
        LocationList.add(mLocationRequest);

        // Check the device location settings against the request
        LocationServices.getSettingsClient(this)
                .checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(LocationList).setAlwaysShow(true).build())
                .addOnCompleteListener(new LocationSettingsListener(this, this::checkLocationPermission));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as when the request is cancelled, or a denial does nothing. Code 1 runs
        // the permission check again, which now finds the permission. Code 2 shows the presenter's
        // newStore, but only when one is set.
        if (grantResults.length >= 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1) {
                checkLocationPermission();
            } else if (requestCode == 2) {
                StoresPresenter presenter = this.presenter;
                Store store = presenter.newStore;
                if (store != null)
                    presenter.view.showStoreDetails(store);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the loading dialog and the delivery order type are
        // reapplied each time the screen returns.
        showLoadingDialog();
        SessionStore.getInstance().setOrderType(OrderType.DELIVERY);
        Bundle bundle = getIntent().getExtras();
        // A flag keeps its earlier value when its key is missing. "fromCart" is read after "cart",
        // so it wins when both keys are present: cart=true with fromCart=false leaves fromCart
        // false.
        if (null != bundle) {
            if (bundle.containsKey("fromSubs"))
                fromSubs = bundle.getBoolean("fromSubs");
            if (bundle.containsKey("fromAccount"))
                fromAccount = bundle.getBoolean("fromAccount");
            if (bundle.containsKey("home"))
                bundle.getBoolean("home");
            if (bundle.containsKey("menu"))
                bundle.getBoolean("menu");
            if (bundle.containsKey("cart"))
                fromCart = bundle.getBoolean("cart");
            if (bundle.containsKey("fromCart"))
                fromCart = bundle.getBoolean("fromCart");
        }
        // Saved addresses are reloaded on every resume, after setupView.
        presenter.setupView();
        presenter.loadSavedAddresses(false);
    }

    @Override
    public void showAddressPicker(Address address) {
        // The address's attributes must be non-null. Its first line becomes the logged Delivery
        // value, and the screen closes through showEta.
        showEta(address.getAttributes().getLine1());
    }

    @Override
    public void onRetry() {
        // The toast is shown before the presenter is asked to finish the address selection.
        showSuccessMessage(SessionStore.getInstance().translateOrDefault("removed_item_cart_successfully", "Item removed from cart"));
        presenter.finishAddressSelection();
    }

    @Override
    public void showCoupon(String message) {
        // Any coupon message is treated like a chosen address, so this call also logs it and
        // closes the screen.
        showEta(message);
    }

}
