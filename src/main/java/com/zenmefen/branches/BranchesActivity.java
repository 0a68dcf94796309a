/*
 * Screen that shows store branches both as a list and as map markers, matched by their index in
 * the presenter's store list. onCreate binds the views and creates the StoreListPresenter.
 * onResume calls setupViews, setupFonts and setupTranslations on the presenter's view, which
 * builds the adapter and requests the map. Selecting a branch that is already selected opens
 * driving directions instead. The location button checks the device location settings, then the
 * permission, and then gives the presenter a new LocationHelper.
 */
package com.zenmefen.branches;

import com.zenmefen.utils.helper.LocationSettingsListener;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationServices;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenmefen.R;
import com.zenmefen.account.AccountActionListener;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.Iterator;

import app.util.GeneralUtils;
import location.LocationHelper;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import app.places.PlacesMapReadyCallback;
import json.GsonProvider;
import app.ui.components.ScreenContract;
import app.util2.AppUtils;
import views.ViewUtils;

public class BranchesActivity extends com.zenmefen.base.BaseActivity implements BranchesView {

    @BindView(R.id.back)
    MaterialButton back;

    @BindView(R.id.cart)
    ConstraintLayout cart;
    public BranchAdapter adapter;
    public GoogleMap map;

    @BindView(R.id.location)
    FloatingActionButton location;
    /**
     * One marker for each store, in list order. Each marker's title holds its store index as a
     * string, and selectBranch uses that to match it.
     */
    public final ArrayList<Marker> markers = new ArrayList<>();
    /**
     * Kept so the previous user-position marker can be removed before a new one is added.
     */
    public Marker myLocationMarker;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    public StoreListPresenter presenter;

    @BindView(R.id.title)
    TextView title;

    /**
     * Rebuilds all store markers from scratch: old ones are removed from the map and the list,
     * then one pin is added for each store. If the map is not ready, only the list is refreshed.
     * Loading dialogs are closed in both cases.
     */
    @Override // com.zenmefen.branches.BranchesView
    public void showStores(ArrayList<Store> stores) {
        this.adapter.notifyDataSetChanged();
        if (this.map != null) {
            if (!this.markers.isEmpty()) {
                Iterator it = this.markers.iterator();
                while (it.hasNext()) {
                    ((Marker) it.next()).remove();
                }
                this.markers.clear();
            }
            for (int i = 0; i < stores.size(); i++) {
                Store store = stores.get(i);
                MarkerOptions options = new MarkerOptions();
                options.title(String.valueOf(i));
                options.position(new LatLng(store.getAttributes().getLat(), store.getAttributes().getLng()));
                options.icon(ViewUtils.drawableResToImage(this, 2131231966));
                // The two anchor calls set u to 0.5 and then v to 1.0, each keeping the other
                // coordinate. That gives (0.5, 1.0), the bottom centre of the icon, so the pin's
                // tip sits on the store.
                options.anchor(0.5f, options.getAnchorV());
                options.anchor(options.getAnchorU(), 1.0f);
                Marker marker = this.map.addMarker(options);
                marker.setTitle(String.valueOf(i));
                this.markers.add(marker);
            }
        }
        dismissDialogs();
    }

    @Override // com.zenmefen.branches.BranchesView
    public void showError(String error) {
        dismissDialogs();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Replaces the user-position marker with an icon scaled to 110x110 px and tinted in the
     * session's main colour, then centres the camera on it at zoom 11. It needs the map to be
     * ready, since this.map is used directly.
     */
    @Override // com.zenmefen.branches.BranchesView
    public void showUserLocation(LatLng position) {
        this.location.setImageResource(2131231677);
        this.location.setColorFilter(Color.parseColor(SessionStore.getInstance().getColorMain()));
        Marker mapMarker = this.myLocationMarker;
        if (mapMarker != null) {
            mapMarker.remove();
        }
        MarkerOptions options = new MarkerOptions();
        options.position(position);
        BitmapDrawable bitmapDrawable = (BitmapDrawable) ContextCompat.getDrawable(this, 2131231960);
        if (bitmapDrawable != null) {
            Bitmap smallMarker = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), 110, 110, true);
            Canvas canvas = new Canvas(smallMarker);
            Paint paint = new Paint();
            paint.setColorFilter(new PorterDuffColorFilter(Color.parseColor(SessionStore.getInstance().getColorMain()), PorterDuff.Mode.SRC_IN));
            // Drawing the bitmap onto itself through an SRC_IN filter recolours its opaque pixels
            // in the main colour and keeps its transparent areas.
            canvas.drawBitmap(smallMarker, 0.0f, 0.0f, paint);
            options.icon(GsonProvider.fromBitmap(smallMarker));
        }
        options.anchor(0.5f, options.getAnchorV());
        // Anchor (0.5, 0.5) centres the icon on the position.
        options.anchor(options.getAnchorU(), 0.5f);
        this.myLocationMarker = this.map.addMarker(options);
        this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 11.0f));
    }

    /**
     * Asks for high-accuracy updates every 60 s with no minimum displacement.
     * requestLocationPermission is passed to the completion listener as the next step.
     */
    public void checkLocationSettings() {
        LocationRequest request = LocationRequest.create();
        request.setPriority(Priority.PRIORITY_HIGH_ACCURACY);
        request.setInterval(60000L);
        request.setSmallestDisplacement(0f);
        ArrayList<LocationRequest> requests = new ArrayList<>();
        requests.add(request);
        LocationServices.getSettingsClient(this).checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).build()).addOnCompleteListener(new LocationSettingsListener(this, this::requestLocationPermission));
    }

    @Override // com.zenmefen.branches.BranchesView
    public void callStore(Store store) {
        // Dials with ACTION_CALL when CALL_PHONE is granted, stripping spaces so that "12 34"
        // becomes tel:1234. Otherwise the permission is requested with code 2. A grant for that
        // code in onRequestPermissionsResult calls callStore again with the presenter's
        // placeholderStore.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
            Intent callIntent = new Intent("android.intent.action.CALL");
            callIntent.setData(Uri.parse("tel:" + store.getAttributes().getTelephone().trim().replace(" ", "")));
            startActivity(callIntent);
            return;
        }
        requestPermissions(new String[] { "android.permission.CALL_PHONE" },2);
    }

    @Override // com.zenmefen.branches.BranchesView
    public void selectBranch(final int position, boolean animate) {
        // With animate true, selecting the row that is already selected opens Google Maps driving
        // directions to the store's coordinates instead of selecting it again.
        if (animate && this.adapter.selectedPosition == position) {
            Store store = presenter.stores.get(position);
            Intent intent = new Intent("android.intent.action.VIEW", new Uri.Builder().scheme("https").authority("www.google.com").appendPath("maps").appendPath("dir").appendPath("").appendQueryParameter("api", "1").appendQueryParameter("travelmode", "driving").appendQueryParameter("destination", store.getAttributes().getLat() + "," + store.getAttributes().getLng()).build());
            // When AppUtils.hasConfigLists is true, the session's order coordinates are added as
            // the route origin; otherwise no origin is sent.
            if (AppUtils.hasConfigLists()) {
                intent = new Intent("android.intent.action.VIEW", new Uri.Builder().scheme("https").authority("www.google.com").appendPath("maps").appendPath("dir").appendPath("").appendQueryParameter("api", "1").appendQueryParameter("travelmode", "driving").appendQueryParameter("destination", store.getAttributes().getLat() + "," + store.getAttributes().getLng()).appendQueryParameter("origin", SessionStore.getInstance().getOrderLatitude() + "," + SessionStore.getInstance().getOrderLongitude()).build());
            }
            startActivity(intent);
            return;
        }
        // Otherwise the row becomes the selection, the list redraws and scrolls to it, and the
        // markers are restyled below.
        this.adapter.selectedPosition = position;
        this.adapter.notifyDataSetChanged();
        ViewUtils.scrollToPositionSmooth(this.recyclerView, position);
        for (int i = 0; i < this.markers.size(); i++) {
            Marker marker = this.markers.get(i);
            // Markers whose title is not this position go back to the plain pin at z-index 0.5.
            // The matching marker gets an icon rendered from an inflated layout and z-index 1.0,
            // so it draws on top, and the camera moves to it at zoom 11. Titles are rewritten to
            // their own index i, which keeps them equal to list order.
            if (marker.getTitle() == null || !marker.getTitle().equals(String.valueOf(position))) {
                marker.setIcon(ViewUtils.drawableResToImage(this, 2131231966));
                marker.setZIndex(0.5f);
                marker.setTitle(String.valueOf(i));
            } else {
                // The title parsed back to an int is the store's index in presenter.stores.
                Store store2 = this.presenter.stores.get(Integer.parseInt(marker.getTitle()));
                if (store2 != null) {
                    marker.setIcon(GsonProvider.fromBitmap(ViewUtils.createBitmapFromView(this, ((LayoutInflater) getSystemService("layout_inflater")).inflate(2131558899, null))));
                    marker.setZIndex(1.0f);
                    marker.setTitle(String.valueOf(i));
                    this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 11.0f));
                }
            }
        }
    }

    /**
     * With fine location granted, any running LocationHelper is stopped before a new one is
     * installed on the presenter, with the presenter as its listener, so only one helper delivers
     * updates. Without the permission, it is requested with code 1.
     */
    public void requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            StoreListPresenter storeListPresenter = presenter;
            LocationHelper helper = new LocationHelper(this);
            LocationHelper locationHelper = storeListPresenter.locationHelper;
            if (locationHelper != null) {
                locationHelper.removeLocationUpdates();
            }
            storeListPresenter.locationHelper = helper;
            helper.listener = storeListPresenter;
            helper.requestLocationUpdates();
            return;
        }
        requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1 retries the location permission step, whatever resultCode
        // is.
        if (requestCode == 1) {
            requestLocationPermission();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558434);
        ButterKnife.bind(this);
        // The presenter is created after binding because onResume and setupViews read both the
        // bound views and this field.
        this.presenter = new StoreListPresenter(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant in the first result counts, and a denial does nothing. Code 1 restarts
        // location, and code 2 retries the pending call for placeholderStore.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1) {
                requestLocationPermission();
            } else if (requestCode == 2) {
                StoreListPresenter storeListPresenter = this.presenter;
                Store store = storeListPresenter.placeholderStore;
                if (store != null) {
                    ((BranchesView) storeListPresenter.view).callStore(store);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A loading dialog is shown while the map field is null; showStores and showError dismiss
        // it.
        if (this.map == null) {
            showLoadingDialog();
        }
        // The setup methods run on every resume, so setupViews builds a new adapter and requests
        // the map again each time.
        StoreListPresenter storeListPresenter = presenter;
        ((ScreenContract) storeListPresenter.view).setupViews();
        ((ScreenContract) storeListPresenter.view).setupFonts();
        ((ScreenContract) storeListPresenter.view).setupTranslations();
    }

    @Override // app.ui.components.ScreenContract
    public void setPresenter(Object presenter) {
        this.presenter = (StoreListPresenter) presenter;
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
        GeneralUtils.setButtonText("back", "Back", this.back);
        GeneralUtils.setTextTranslated(this.title, "our_branches");
    }

    @Override
    public void setupViews() {
        this.cart.setVisibility(View.GONE);
        this.back.setVisibility(View.VISIBLE);
        this.back.setOnClickListener(new BranchesClickListener(this,0));
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView);
        // If the layout has no map fragment, no map is requested and map stays null, so showStores
        // updates only the list.
        if (mapFragment != null) {
            mapFragment.getMapAsync(new PlacesMapReadyCallback(this, 2));
        }
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        this.recyclerView.setLayoutManager(layoutManager);
        this.adapter = new BranchAdapter(this.presenter);
        this.recyclerView.setAdapter(this.adapter);
        this.location.setOnClickListener(new BranchesClickListener(this,1));
    }
}
