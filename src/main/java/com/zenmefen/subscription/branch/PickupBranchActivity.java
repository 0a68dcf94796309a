/*
 * Shows pickup stores in a sliding list over a Google map, lets the user choose one, and returns
 * its id and name to the caller. onCreate reads an optional preselected id and asks
 * StoresPresenter to load stores. setupViews requests the map and attaches a StoreAdapter that
 * shares that presenter. Stores arrive in showFeedback, which adds one marker per store titled
 * with its list index and reapplies the preselected store. The selection lives in
 * adapter.selectedPosition, where -1 means none; showStoreStatus and marker taps both end in
 * updateSelection, which restyles markers or opens directions, and confirm reads the selected
 * store and finishes with RESULT_OK.
 */
package com.zenmefen.subscription.branch;

import android.Manifest;
import android.content.pm.PackageManager;
import com.zenmefen.utils.helper.LocationSettingsListener;
import location.LocationHelper;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import images.ImageLoadCallback;

import app.adapters3.StoreAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenmefen.R;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.order.OrderView;
import com.zenmefen.order.StoresPresenter;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.WrapContentLinearLayoutManager;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import views.ViewUtils;

import app.util.GeneralUtils;

import com.sothree.slidinguppanel.ScrollableViewHelper;

import app.places.PlacesMapReadyCallback;

import app.util2.AppUtils;

public class PickupBranchActivity extends BaseActivity implements OrderView {

    public static final int DEFAULT_POSITION = 0;
    /**
     * These fields are filled by PickupBranchActivity_ViewBinding when onCreate calls
     * ButterKnife.bind, so they are null before that; they stay package-private because the binder
     * assigns them directly.
     */
    @BindView(R.id.confirm)
    MaterialButton confirm;
    @BindView(R.id.left_label)
    AppCompatTextView leftLabel;
    @BindView(R.id.text_title)
    AppCompatTextView title;
    @BindView(R.id.order_type_label)
    AppCompatTextView orderTypeLabel;
    @BindView(R.id.order_type_location)
    AppCompatTextView orderTypeLocation;
    @BindView(R.id.sliding_panel)
    SlidingUpPanelLayout slidingPanel;
    @BindView(R.id.storesList)
    RecyclerView storesList;
    @BindView(R.id.location)
    FloatingActionButton location;
    /**
     * Holds the one selection for the screen: updateSelection, confirm and the confirm button
     * state all read selectedPosition, and -1 means no store is chosen.
     */
    public StoreAdapter adapter;
    /**
     * Read by showFeedback, showDriverLocation and updateSelection but never assigned in this
     * class, so it must be set before store data or a location fix arrives.
     */
    public GoogleMap map;
    /**
     * The pin drawn by showDriverLocation, which removes the previous one first so at most one
     * such pin is on the map.
     */
    public Marker selectedMarker;
    public StoresPresenter presenter;

    /**
     * Marker i belongs to the store at index i of the first non-empty list given to showFeedback;
     * its title is String.valueOf(i), which is how marker taps and updateSelection find it.
     */
    public final ArrayList<Marker> markers = new ArrayList<>();
    /**
     * Starts as an empty string, but onCreate replaces it with the intent extra, which is null
     * when the caller sent none; showFeedback checks for both before preselecting.
     */
    public String selectedId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stores);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        selectedId = intent.getStringExtra("selectedId");

        presenter = new StoresPresenter(this);
        presenter.setupView();
        // Any exception from the first load is only printed, leaving an empty list and no markers
        // on screen.
        try {
            presenter.loadStores(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.cancel)
    public void back() {
        finish();
    }

    /**
     * Like most OrderView callbacks here this one is empty; the screen acts only in
     * setupTranslations, setupViews, showDriverLocation, showFeedback and showStoreStatus.
     */
    @Override
    public void showStoreDetails(Store store) {
    }

    @Override
    public void showDialog(String title, String message) {
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showErrorMessage(String message) {
    }

    @Override
    public void showSuccessMessage(String message) {
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showNotice(String message) {

    }

    @Override
    public void preloadImage(String url, ImageLoadCallback callback) {

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        GeneralUtils.setTextViewWithArgs("cancel", "CANCEL", leftLabel);

        GeneralUtils.setTextViewWithArgs("pick_branch", "PICK BRANCH", title);

        // This placeholder stays until showStoreStatus writes the chosen store's name into the
        // same view.
        GeneralUtils.setTextViewWithArgs("no_branch_picked", "No branch picked", orderTypeLocation);
        GeneralUtils.setTextViewWithArgs("pick_up_from", "PICKUP FROM", orderTypeLabel);

        GeneralUtils.setButtonText("confirm_caps", "CONFIRM", confirm);
    }

    @Override
    public void setupViews() {

        slidingPanel.setScrollableViewHelper(new ScrollableViewHelper());

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(new PlacesMapReadyCallback(PickupBranchActivity.this, 1));

        storesList.setLayoutManager(new WrapContentLinearLayoutManager());
        // The adapter must exist before showFeedback or showStoreStatus run, since both use it
        // without a null check; it shares the presenter that loads the stores.
        adapter = new StoreAdapter(presenter, true);
        storesList.setAdapter(adapter);

    }

    @Override
    public void showOrderStatuses(ArrayList items) {

    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void showStatus(OrderStatus status) {

    }

    @Override
    public void showStatusHistory(OrderStatus status, List statuses) {

    }

    @Override
    public void showCurrentAddress(Address address) {

    }

    @Override
    public void showDeliveryInfo(Address address, boolean isConfirmed) {

    }

    @Override
    public void showLocation(LatLng location) {

    }

    @Override
    public void showEta(String eta) {

    }

    @Override
    public void showDriverLocation(LatLng location, String storeName) {
        // Once a location is shown, the location button switches to a pin icon tinted with the
        // main color.
        this.location.setImageResource(R.drawable.ic_map_pin);

        this.location.setColorFilter(Color.parseColor(SessionStore.getInstance().getColorMain()));
        if (selectedMarker != null)
            selectedMarker.remove();

        MarkerOptions options = new MarkerOptions();
        options.position(location);

        // The cast to BitmapDrawable needs this resource to be a bitmap image; a vector or other
        // drawable type would throw ClassCastException here.
        Drawable drawable = ContextCompat.getDrawable(this, 2131231960);
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        bitmap = Bitmap.createScaledBitmap(bitmap, 110, 110, true);

        // Tint the pin with the main color
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // SRC_IN keeps each pixel's alpha and replaces its color with the main color, so the pin's
        // shape survives and transparent areas stay transparent.
        paint.setColorFilter(new PorterDuffColorFilter(Color.parseColor(SessionStore.getInstance().getColorMain()), PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);

        options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        // Centered on the location, unlike store pins, which showFeedback anchors at their bottom
        // tip (0.5, 1.0).
        options.anchor(0.5f, 0.5f);
        this.selectedMarker = this.map.addMarker(options);
        // Zoom 11 matches the zoom updateSelection uses when centering on a store.
        this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 11));

    }

    @Override
    public void showCoupon(String coupon) {

    }

    @Override
    public void showRouteMap(OrderType type, LatLng origin, LatLng destination, LatLngBounds bounds) {

    }

    @Override
    public void showAddress(Address address, boolean isConfirmed) {

    }

    @Override
    public void onAddressUpdated(Address address) {

    }

    @Override
    public void showAddressPicker(Address address) {

    }

    @Override
    public void showSavedAddress(Address address) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showStoreName(String name) {

    }

    @Override
    public void showSelectedItems(Set items) {

    }

    @Override
    public void showOrderDetails(OrderDetails order) {

    }

    @Override
    public void onItemsUpdated(ArrayList options, ArrayList selected) {

    }

    @Override
    public void showFeedback(ArrayList stores, ArrayList storesListLabels) {
        // An empty list returns before notifyDataSetChanged, so the adapter is not refreshed and
        // no markers are created.
        if (stores.isEmpty())
            return;
        adapter.notifyDataSetChanged();
        // Markers are created only on the first non-empty call; later calls refresh the list and
        // reapply the preselection but leave the markers as they are.
        if (markers.isEmpty()) {
            for (int i = 0; i < stores.size(); i++) {
                Store store = (Store) stores.get(i);

                MarkerOptions options = new MarkerOptions();
                // The marker's tag is the store's position in the list
                options.title(String.valueOf(i));
                // For example, the fourth store (i = 3) gets title "3", which
                // BranchMarkerClickListener parses back to 3 and updateSelection matches against
                // String.valueOf(3).
                options.position(new LatLng(store.getAttributes().getLat(), store.getAttributes().getLng()));
                options.icon(ViewUtils.drawableResToImage(this, R.drawable.ic_map_pin_100));
                options.anchor(0.5f, 1.0f);

                Marker marker = this.map.addMarker(options);
                // Markers are still added for delivery orders but hidden, so marker indexes stay
                // aligned with store positions whatever the order type.
                marker.setVisible(SessionStore.getInstance().getOrderType() != OrderType.DELIVERY);
                markers.add(marker);
            }
        }
        if (selectedId != null && !selectedId.isEmpty()) {
            // The preselected id becomes a list position and is applied through showStoreStatus as
            // if the user had picked it, which also labels the branch and moves the camera.
            int storePosition = presenter.indexOfStore(selectedId);
            showStoreStatus(storePosition, (Store) presenter.pickupStores.get(storePosition), true);
        }
    }

    @Override
    public void showItemNote(String item, String itemNote) {

    }

    @Override
    public void showMenuItem(MenuItem item) {

    }


    @OnClick(R.id.location)
    public void location() {
        requestLocation();
    }

    /**
     * Runs when the location button is pressed; with the location settings on, locationSettingsOn runs.
     */
    public void requestLocation() {
        // This request is used only to check device location settings, asking for high accuracy at
        // a 60-second interval; LocationSettingsListener receives locationSettingsOn as its
        // callback.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(Priority.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(60000L);
        locationRequest.setSmallestDisplacement(0f);

        ArrayList<LocationRequest> arrayList = new ArrayList<>();
        arrayList.add(locationRequest);
        LocationServices.getSettingsClient(this).checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(arrayList).setAlwaysShow(true).build())
                .addOnCompleteListener(new LocationSettingsListener(this, this::locationSettingsOn));
    }

    /**
     * With the location permission granted, the presenter gets a LocationHelper, whose first fix
     * reaches showDriverLocation (StoresPresenter.onLocationUpdated); without it, it is asked for.
     * The screen handles neither the permission's nor the settings dialog's answer, so the next
     * press of the button tries again.
     */
    void locationSettingsOn() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            presenter.setLocationProvider(new LocationHelper(this));
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @OnClick(R.id.confirm)
    public void confirm() {
        // Relies on confirm being clickable only while a store is selected; showStoreStatus and
        // the marker listener turn clickability off when the position is -1.
        Store selectedStore = presenter.getStore(adapter.selectedPosition, true);

        // The launching intent is reused as the result, so any extras the caller sent come back
        // too, with selectedId replaced by the chosen store's id and branchName added.
        Intent data = getIntent();
        data.putExtra("selectedId", selectedStore.getId());
        data.putExtra("branchName", selectedStore.getAttributes().getName());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showStore(Store store, String note) {

    }

    @Override
    public void showStoreStatus(int position, Store store, boolean drawActive) {
        // A null store leaves the previous label in place, but the selection is still updated.
        if (store != null)
            orderTypeLocation.setText(store.getAttributes().getName());

        adapter.setSelectedPosition(position);

        // Here the button is always painted in the main color, even for position -1, while focus
        // and clickability follow the adapter's selection.
        confirm.setBackgroundColor(Color.parseColor(SessionStore.getInstance().getColorMain()));
        confirm.setFocusable(adapter.selectedPosition != -1);
        confirm.setClickable(adapter.selectedPosition != -1);

        // With route false this path never opens directions; it only restyles markers and moves
        // the camera.
        updateSelection(position, false);
    }

    public void updateSelection(int position, boolean route) {
        // Directions open only when route is true and the adapter already holds this position, as
        // after a marker tap; every other call restyles the markers.
        if (route && adapter.selectedPosition == position) {
            Store store = presenter.getStore(position, true);
            // Builds a Google Maps directions link with api=1, driving mode and destination
            // "lat,lng". For a store at 40.4, -3.7 the destination is 40.4,-3.7, with the comma
            // percent-encoded by Uri.Builder.
            Uri.Builder b = new Uri.Builder()
                    .scheme("https")
                    .authority("www.google.com")
                    .appendPath("maps")
                    .appendPath("dir")
                    .appendPath("")
                    .appendQueryParameter("api", "1")
                    .appendQueryParameter("travelmode", "driving")
                    .appendQueryParameter("destination", store.getAttributes().getLat() + "," + store.getAttributes().getLng());

            // The origin is added only when AppUtils.hasConfigLists() is true, using the order
            // coordinates stored in SessionStore.
            if (AppUtils.hasConfigLists()) {
                b.appendQueryParameter("origin", SessionStore.getInstance().getOrderLatitude() + "," + SessionStore.getInstance().getOrderLongitude());
            }

            startActivity(new Intent(Intent.ACTION_VIEW, b.build()));
        } else {
            // Every marker is restyled on each call: the one titled with this position gets the
            // highlighted look and all others revert to the plain pin. Position -1 matches none,
            // so all revert and the camera stays put.
            for (Marker marker2 : markers) {
                if (marker2.getTitle() != null && marker2.getTitle().equals(String.valueOf(position))) {
                    presenter.getStore(position, true);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // The layout is inflated without a parent only so it can be rendered into a
                    // bitmap for the marker icon.
                    View popupView = inflater.inflate(R.layout.marker_store_new, null);
                    marker2.setIcon(
                            BitmapDescriptorFactory.fromBitmap(ViewUtils.createBitmapFromView(this, popupView)));
                    // Z-index 1.0 against 0.5 for the others keeps the highlighted marker drawn
                    // above overlapping plain pins.
                    marker2.setZIndex(1.0f);

                    this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(marker2.getPosition(), 11));
                } else {
                    marker2.setIcon(
                            ViewUtils.drawableResToImage(this, R.drawable.ic_map_pin_100));
                    marker2.setZIndex(0.5f);
                }
            }
        }
    }

    @Override
    public void logEvent(String eventName, HashMap params, String action, double amount) {

    }

}
