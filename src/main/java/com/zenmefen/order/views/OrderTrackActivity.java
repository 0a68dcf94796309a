/*
 * Runs the tracking screen for a single order, using the "order_id" extra of the launching intent.
 * On every resume it asks the presenter to set up the view, shows a loading dialog and requests
 * that order, and the order's response goes back to the presenter through an OrderCallback. The
 * presenter then drives this view: showOrderDetails fills the order code and cancel button,
 * showRouteMap redraws the start and end markers, and showOrderStatuses opens the status panel and
 * requests the order's location. The presenter, map, markers and status adapter are fields shared
 * across these callbacks. Most other view callbacks have empty bodies.
 */
package com.zenmefen.order.views;

import json.GsonProvider;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeAdapter;
import app.api.SoloApi;
import app.api2.LocationService;
import app.api2.OrderService;
import app.solo.RequestHeaders;
import app.util.GeneralUtils;
import app.util3.AppUtils;
import strings.StringUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.messaging.AppFonts;
import com.zenmefen.R;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.order.OrderCallback;
import com.zenmefen.order.OrderMarker;
import com.zenmefen.order.OrderView;
import com.zenmefen.order.StoresPresenter;
import com.zenmefen.utils.helper.DynamicHolder;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import location.LocationHelper;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import realtime.AblyClientProvider;



import images.ImageLoadCallback;

/**
 * Acts as the OrderView for a StoresPresenter, so every interface callback is present even where
 * the body is empty.
 */
public class OrderTrackActivity extends BaseActivity implements OrderView {

  /**
   * These fields are filled by OrderTrackActivity_ViewBinding when ButterKnife.bind runs, and they
   * stay null until then.
   */
  @BindView(R.id.sliding_panel) SlidingUpPanelLayout slidingPanel;
  @BindView(R.id.back) ImageButton back;
  @BindView(R.id.title) TextView title;
  @BindView(R.id.id_label) TextView idLabel;
  @BindView(R.id.code) TextView code;
  @BindView(R.id.tracking_status) TextView trackingStatus;
  @BindView(R.id.cancel) MaterialButton cancel;
  @BindView(R.id.order_statuses_recycler_view) RecyclerView orderStatusesRecyclerView;


  /**
   * Holds the markers from the last showRouteMap call so the next call can remove them before it
   * adds new ones, which keeps repeated updates from stacking duplicate markers.
   */
  public Marker startMarker;
  public Marker endMarker;
  /**
   * Set to true each time showRouteMap runs with a map, whether or not bounds were supplied.
   */
  public boolean boundsFitted = false;

  public MultiTypeAdapter statusAdapter;
  public StoresPresenter presenter;
  /**
   * Stays null until something assigns it, and showRouteMap and showOrderStatuses both skip their
   * map work while it is null.
   */
  public GoogleMap map;
  public Marker marker;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_order_track);
    // Must follow setContentView, because the bound views are looked up in the layout that call
    // inflates.
    ButterKnife.bind(this);

    presenter = new StoresPresenter(this);
    // The geocoder uses the app's locale with region, so any address text it returns follows that
    // locale.
    presenter.geocoder = new Geocoder(this, DynamicHolder.getInstance().getLocaleWithRegion());
  }

  @Override public final void onResume() {
    super.onResume();

    // Runs on every resume, not only the first, so the view setup is repeated each time the screen
    // returns to the foreground.
    presenter.setupView();

    Bundle extras = getIntent().getExtras();
    // Without the extra, the error path shows a toast and closes the screen, so no request is
    // sent.
    if (extras != null && extras.containsKey("order_id")) {
      showLoadingDialog();

      String orderId = extras.getString("order_id");

      StoresPresenter presenter = this.presenter;
      SoloApi api = SoloApi.orderApi();
      // The OrderCallback gets the presenter and a tag of 3, and showOrderStatuses uses a separate
      // tag of 4 for its location request.
      OrderCallback callback = new OrderCallback(presenter, 3);
      // The last argument is a comma-separated list of related resources requested together with
      // the order.
      api.enqueue(((OrderService) api.service).getOrder(RequestHeaders.instance.buildJsonHeaders(), orderId,
          "items,location,customerAddress,payments,loyalty-points-transactions"), callback);
    } else {
      showErrorMessage(SessionStore.getInstance().getTranslation("retrieving_order_details_error"));
    }
  }


  @Override public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // onResume reads the order id from getIntent(), so replacing the stored intent here makes a
    // new order id take effect when the screen resumes.
    setIntent(intent);
  }

  @Override public final void onBackPressed() {
    super.onBackPressed();

    finish();
  }

  @Override public final void preloadImage(String url, ImageLoadCallback callback) {

  }

  @Override public final void onRetry() {

  }

  @Override public final void onPause() {
    super.onPause();
    // The shared realtime client is closed whenever this screen leaves the foreground, and nothing
    // in this class reopens it.
    AblyClientProvider.instance.close();
  }

  @Override public final void showOrderDetails(OrderDetails details) {
    // Chooses the shown identifier in order: the display id, then the code, then the raw id. A
    // null value, an empty string or the literal text "null" each count as missing. For example,
    // with displayId "null" and code "", the raw id is shown.
    String c = details.getDisplayId();
    if (c == null || c.isEmpty() || c.equalsIgnoreCase("null")) {
      c = details.getCode();
    }
    if (c == null || c.isEmpty() || c.equalsIgnoreCase("null")) {
      c = details.getId();
    }
    code.setText(app.util2.AppUtils.localizeDigits(c));
    boolean conceptMatches = SessionStore.getInstance().getConceptKey().equals("CGqbTzpyKa9");
    // The cancel button is hidden when the concept key matches the fixed value, or the order
    // cannot be cancelled, or the status sequence has reached FINISHED. It is visible only when
    // none of these holds. Example: with another concept key, canCancel true and a sequence below
    // FINISHED, the button shows.
    this.cancel.setVisibility(conceptMatches || !details.isCanCancel()
        || details.getOrderStatus().getSequence() >= OrderStatusType.FINISHED.getValue() ? View.GONE
        : View.VISIBLE);
  }

  @Override public final void showSuccessMessage(String message) {
    dismissDialogs();
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  @Override public final void showDriverLocation(LatLng latLng, String bearing) {

  }

  @Override public final void showErrorMessage(String message) {
    // Closes the screen after the toast, so any error reported here also ends the tracking flow.
    dismissDialogs();
    Toast.makeText(OrderTrackActivity.this, message, Toast.LENGTH_SHORT).show();
    onBackPressed();
    finish();
  }

  @Override public final void showMessage(String text) {

  }

  @Override public final void showCoupon(String coupon) {

  }

  @Override public final void showSelectedItems(Set ids) {

  }

  @Override
  public final void showAddress(Address address, boolean canChangeStore) {

  }

  @Override public final void showStore(Store store, String store_back_image) {

  }

  @Override public final void showStoreName(String storeName) {

  }

  @Override public final void showLocation(LatLng latLng) {
    // Posts the update to the UI thread, so the map work runs on the main thread whichever thread
    // calls this method.
    runOnUiThread(new DriverLocationRunnable(this, latLng));
  }

  @Override public final void showItemNote(String pos, String note) {

  }

  @Override public final void showEta(String orderEta) {

  }

  @Override public final void showMenuItem(MenuItem item) {
  }

  @Override public final void logEvent(String eventName, HashMap attributes, String metricName, double value) {
    logEventAttributesMetric(eventName, attributes, metricName, value);
  }

  @Override public final void setupViews() {
    // The panel starts hidden and is opened to ANCHORED only in showOrderStatuses.
    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

    // One listener class serves both buttons, and the int argument picks the action: 0 here for
    // back, 1 for cancel below.
    back.setOnClickListener(new OrderTrackClickListener(this, 0));

    SupportMapFragment mapFragment =
        (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
    // If the layout has no map fragment, no map is ever requested and the map-dependent calls stay
    // no-ops.
    if (mapFragment != null) {
      mapFragment.getMapAsync(new OrderTrackMapReadyListener(this));
    }

    cancel.setOnClickListener(new OrderTrackClickListener(this, 1));

    orderStatusesRecyclerView.setLayoutManager(
        new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    // The adapter is created only here, and showOrderStatuses calls notifyDataSetChanged on it, so
    // setupViews must run before any status update arrives.
    statusAdapter = new MultiTypeAdapter();
    statusAdapter.setData(this);
    statusAdapter.setListener(presenter);
    orderStatusesRecyclerView.setAdapter(statusAdapter);
  }

  @Override public final void showFeedback(ArrayList fields,
      ArrayList feedbackQuestions) {

  }

  @Override public final void showStoreStatus(int postorder, Store store, boolean canChangeStore) {

  }

  @Override public final void showRouteMap(OrderType orderType, LatLng source, LatLng destination,
      LatLngBounds bounds) {
    if (startMarker != null) {
      startMarker.remove();
    }

    if (endMarker != null) {
      endMarker.remove();
    }

    // With no map, no marker is drawn and dismissDialogs is not called either, so the loading
    // dialog stays up.
    if (map != null) {
      if (source != null) {
        MarkerOptions sourceMarkerOptions = new MarkerOptions();
        sourceMarkerOptions.position(source);
        // The anchor is a fraction of the icon's width and height, so (0.25, 0.5) pins the point a
        // quarter of the way across, at mid height.
        sourceMarkerOptions.anchor(0.25f, 0.5F);

        // The two switches swap icons: for pickup, dine-in and drive-thru the source gets the
        // scaled bitmap and the destination gets the black marker, and for delivery it is the
        // other way round. Any other order type uses the default marker icon.
        switch (orderType) {
          case PICKUP:
          case DINE_IN:
          case DRIVE_THRU:
            Bitmap bMap = AppUtils.drawableToBitmap(this);
            // Scales the bitmap to 95 by 95 pixels whatever its original size.
            Bitmap resized = Bitmap.createScaledBitmap(bMap, 95, 95, true);
            sourceMarkerOptions.icon(GsonProvider.fromBitmap(resized));
            break;
          case DELIVERY:
            sourceMarkerOptions.icon(
                AppUtils.drawableResToImage(this, R.drawable.ic_marker_black));
            break;
          default:
            break;
        }

        startMarker = map.addMarker(sourceMarkerOptions);
      }

      if (destination != null) {
        MarkerOptions destinationMarkerOptions = new MarkerOptions();
        destinationMarkerOptions.position(destination);
        // (0.5, 0.9) pins the point at the horizontal centre, near the bottom of the icon.
        destinationMarkerOptions.anchor(0.5f, 0.9f);

        switch (orderType) {
          case PICKUP:
          case DINE_IN:
          case DRIVE_THRU:
            destinationMarkerOptions.icon(
                AppUtils.drawableResToImage(this, R.drawable.ic_marker_black));
            break;
          case DELIVERY:
            Bitmap bMap = AppUtils.drawableToBitmap(this);
            Bitmap resized = Bitmap.createScaledBitmap(bMap, 95, 95, true);
            destinationMarkerOptions.icon(GsonProvider.fromBitmap(resized));
            break;
          default:
            break;
        }

        endMarker = map.addMarker(destinationMarkerOptions);
      }

      boundsFitted = true;
      if (bounds != null) {
        // The camera moves only when bounds are given, with 120 pixels of padding around them.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 120));
      }
      dismissDialogs();
    }
  }

  @Override
  public final void showOrderStatuses(ArrayList statuses) {
    // The adapter is only notified, and the list passed in is not handed to it here. An empty list
    // hides both the label and the list.
    if (statuses.size() > 0) {
      statusAdapter.notifyDataSetChanged();
      trackingStatus.setVisibility(View.VISIBLE);
      orderStatusesRecyclerView.setVisibility(View.VISIBLE);
    } else {
      trackingStatus.setVisibility(View.GONE);
      orderStatusesRecyclerView.setVisibility(View.GONE);
    }

    // Opens the panel even when the list is empty.
    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);

    int height = AppUtils.dpToPixels(this, 360);

    if (map != null) {
      // Bottom padding of 360 dp, converted to pixels, keeps the map's controls and camera centre
      // above the anchored panel.
      map.setPadding(0, 0, 0, height);
    }

    StoresPresenter presenter = this.presenter;
    SoloApi api = SoloApi.locationApi();
    // Reads presenter.orderDetails, which must already be set, or a NullPointerException follows.
    // String.valueOf turns the location id into the string the location service takes.
    String locationId = String.valueOf(presenter.orderDetails.getLocationId());
    OrderCallback callback = new OrderCallback(presenter, 4);
    api.enqueue(((LocationService) api.service).getLocationById(locationId, RequestHeaders.instance.buildJsonHeaders()),
        callback);
  }

  @Override public final void showStoreDetails(Store store) {

  }

  @Override public final void showTitle(String title) {
  }

  @Override public final void hideProgress() {
  }

  @Override public final void showSavedAddress(Address address) {
  }

  @Override public final void showCurrentAddress(Address address) {
  }

  @Override public final void dismissDialog() {
  }

  @Override public final void showDialog(String title, String message) {
  }

  @Override public final void showNotice(String title) {
  }

  @Override public final void showStatus(OrderStatus status) {

  }

  @Override public final void showStatusHistory(OrderStatus status, List checkpoints) {

  }

  @Override public final void showAddressPicker(Address address) {

  }

  @Override public final void showDeliveryInfo(Address address, boolean canChangeAddress) {

  }

  @Override public final void onItemsUpdated(ArrayList items, ArrayList unavailableItems) {

  }

  @Override public final void onAddressUpdated(Address address) {

  }

  @Override public final void showEmptyState() {

  }

  @Override public final void setPresenter(Object presenter) {
    // The cast throws ClassCastException for any presenter that is not a StoresPresenter.
    this.presenter = (StoresPresenter) presenter;
  }

  @Override public final void setupTranslations() {
    GeneralUtils.setTextTranslated(title, "order_tracking");
    GeneralUtils.setTextTranslated(idLabel, "your_order_id");
    GeneralUtils.setButtonTextKey("cancel_order", cancel);
    GeneralUtils.setTextWithArgs("tracking_status", "Tracking status", trackingStatus);
  }

  @Override public final void setupFonts() {
    Typeface boldFont = AppFonts.instance.mediumTypeface;
    Typeface mediumFont = AppFonts.instance.boldTypeface;
    this.code.setTypeface(boldFont);
    this.trackingStatus.setTypeface(mediumFont);
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the first result is checked, which matches the single permission asked for in
    // checkLocationPermission.
    if (grantResults.length > 0
      && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      // Request code 1 is the one used in checkLocationPermission, so a grant re-runs the check,
      // which then installs the LocationHelper.
      if (requestCode == 1) {
        checkLocationPermission();
      }
    }
  }

  @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The result code is ignored, so returning with request code 1 always re-checks the
    // permission.
    if (requestCode == 1) {
      checkLocationPermission();
    }
  }

  /**
   * When fine location is granted, a LocationHelper becomes the presenter's location provider.
   * Otherwise fixed coordinates are stored in the session and the permission is requested with
   * code 1. The answer comes back to onRequestPermissionsResult, which calls this method again.
   */
  public final void checkLocationPermission() {
    // Check if the Location permission is already available.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED) {
      presenter.setLocationProvider(new LocationHelper(this));
    } else {
      // Fall back to a default location until the permission is granted.
      SessionStore.getInstance().setOrderLatitude(String.valueOf(24.7193534));
      SessionStore.getInstance().setOrderLongitude(String.valueOf(46.4861749));
      // Location permission has not been granted.
      requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 1);
    }
  }


}
