/*
 * Lets the user choose how an order is received (delivery, pickup or dine-in) on a map screen,
 * acting as the view for a StoresPresenter that it creates in onCreate. setupViews builds one tab
 * per order type the application allows, and onResume reads the intent extras, requests location,
 * selects the tab for the session's order type and asks the presenter for saved addresses and
 * stores. The presenter answers through the OrderView callbacks: showFeedback places one map
 * marker per store, showStoreStatus highlights one, showDriverLocation moves the current-location
 * pin, and showStore or showCoupon record the choice and open MainActivity. Store markers are tied
 * to list positions through their title string, and refreshStoreMarkers depends on that link.
 */
package com.zenmefen.order.views;

import android.content.pm.PackageManager;
import com.google.android.gms.location.Priority;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import images.ImageLoadCallback;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import views.ViewUtils;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.AppFonts;
import com.zenmefen.R;
import com.zenmefen.account.AccountCarPicker;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.cart.views.CartDialogFragment;
import com.zenmefen.main.MainActivity;
import com.zenmefen.main.NavigationActivity;
import com.zenmefen.order.OrderMarker;
import com.zenmefen.order.OrderView;
import com.zenmefen.order.StoresPresenter;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.SessionStore2;
import com.zenmefen.utils.helper.WrapContentLinearLayoutManager;
import com.zenmefen.utils.helper.DynamicHolder;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.adapters3.AddressAdapter;
import app.adapters3.StoreAdapter;
import app.util2.AppUtils;
import com.sothree.slidinguppanel.ScrollableViewHelper;
import location.LocationHelper;
import app.places.PlacesMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import app.util.GeneralUtils;

/**
 * Holds the map, the order-type tabs and the address and store lists as bound views, plus flags
 * that carry the caller's intent extras through to whichever activity opens next.
 */
public class OrderTypeActivity extends BaseActivity implements OrderView {

    @BindView(R.id.close)
    ImageButton close;

    @BindView(R.id.clear)
    ImageView clear;

    @BindView(R.id.searchContainer)
    CardView searchContainer;

    @BindView(R.id.search)
    AutoCompleteTextView search;

    @BindView(R.id.searchIcon)
    ImageView searchIcon;

    @BindView(R.id.deliveryLocation)
    RelativeLayout deliveryLocation;

    @BindView(R.id.currentLocationIcon)
    ImageView currentLocationIcon;

    @BindView(R.id.currentLocationLabel)
    TextView currentLocationLabel;

    @BindView(R.id.currentLocation)
    TextView currentLocation;

    @BindView(R.id.marker)
    ImageView marker;

    @BindView(R.id.currentLocationContainer)
    MaterialCardView currentLocationContainer;

    @BindView(R.id.addressesNestedScrollView)
    NestedScrollView addressesNestedScrollView;

    @BindView(R.id.addAddress)
    TextView addAddress;

    @BindView(R.id.addAddressContainer)
    MaterialCardView addAddressContainer;

    @BindView(R.id.homeAddressesRecyclerView)
    RecyclerView homeAddressesRecyclerView;

    @BindView(R.id.homeAddressesLabel)
    TextView homeAddressesLabel;

    @BindView(R.id.workAddressesRecyclerView)
    RecyclerView workAddressesRecyclerView;

    @BindView(R.id.workAddressesLabel)
    TextView workAddressesLabel;

    @BindView(R.id.otherAddressesRecyclerView)
    RecyclerView otherAddressesRecyclerView;

    @BindView(R.id.otherAddressesLabel)
    TextView otherAddressesLabel;

    @BindView(R.id.addressesContinue)
    TextView addressesContinue;

    @BindView(R.id.confirmLocation)
    MaterialButton confirmLocation;

    @BindView(R.id.slidingPanel)
    SlidingUpPanelLayout slidingPanel;

    @BindView(R.id.storesContinue)
    TextView storesContinue;

    @BindView(R.id.storesRecyclerView)
    RecyclerView storesRecyclerView;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.mapContainer)
    ConstraintLayout mapContainer;

    @BindView(R.id.message)
    TextView message;

    /**
     * Lists the presenter's stores; showStoreStatus sets its selected row.
     */
    public StoreAdapter storesAdapter;
    /**
     * The home, work and other adapters all read from the same presenter and are built in
     * setupViews with different boolean flag pairs; showDeliveryMode reads each one's
     * selectedPosition, where -1 means nothing is picked.
     */
    public AddressAdapter homeAdapter;
    public AddressAdapter workAdapter;
    public AddressAdapter otherAdapter;
    /**
     * Copied from the "home", "menu" and "cart" intent extras in onResume and forwarded to
     * MainActivity by showStore, showCoupon and onBackPressed; a flag keeps its previous value
     * when its extra is absent.
     */
    public boolean fromHome = false;
    public boolean openMenu = false;
    public boolean openCart = false;
    /**
     * Set when the location permission dialog is shown, so the onResume that follows the dialog
     * skips one requestLocation call and clears the flag; a grant reaches requestLocation through
     * onRequestPermissionsResult instead.
     */
    public boolean awaitingLocationPermission = false;
    /**
     * Set to true just before each camera animation this class starts.
     */
    public boolean cameraAnimate = true;
    /**
     * Chooses in showDriverLocation between zooming to level 15 and panning at the current zoom.
     */
    public boolean zoomToLocation = true;
    /**
     * Store markers in the same order as the store list last passed to showFeedback; each marker's
     * title is its index as a string.
     */
    public ArrayList<Marker> storeMarkers = new ArrayList();
    public StoresPresenter presenter;
    public GoogleMap googleMap;
    /**
     * The only current-location marker; showDriverLocation removes it before adding the next one.
     */
    public Marker currentMarker;

    @Override
    public final void onRetry() {
        showSuccessMessage(SessionStore.getInstance().translateOrDefault("removed_item_cart_successfully", "Item removed from cart"));
        this.presenter.reloadCart();
    }

    @Override
    public final void showMessage(String message) {
    }

    @Override
    public final void showOrderDetails(OrderDetails orderDetails) {
    }

    @Override
    public final void showAddress(Address address, boolean isAdded) {
    }

    @Override
    public final void showTitle(String title) {
    }

    @Override
    public final void showOrderStatuses(ArrayList arrayList) {
    }

    @Override
    public final void showStore(Store store, String menu) {
        // Event attributes stay empty when the selected tab is the delivery tab or has no tag, and
        // in that case the session's order type is left unchanged.
        HashMap hashMap = new HashMap();
        TabLayout tabLayout = this.tabLayout;
        // The tag set by createOrderTab decides the order type, compared ignoring case: "pickup"
        // gives PICKUP and "eat-in" gives DINE_IN.
        TabLayout.Tab selectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        if (selectedTab != null) {
            String tag = (String) selectedTab.getTag();
            if (tag != null) {
                if (tag.equalsIgnoreCase("pickup")) {
                    hashMap.put("Pickup", store.getAttributes().getName());
                    SessionStore.getInstance().setOrderType(OrderType.PICKUP);
                } else if (tag.equalsIgnoreCase("eat-in")) {
                    hashMap.put("DineIn", store.getAttributes().getName());
                    SessionStore.getInstance().setOrderType(OrderType.DINE_IN);
                }
            }
        }
        logEventAttributesMetric("OrderTypeSelection", hashMap, null, 0.0);
        // The store is saved in SessionStore before MainActivity starts, so the next screen can
        // read it from there.
        SessionStore.getInstance().setOrderStore(store);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("menu", this.openMenu);
        intent.putExtra("cart", this.openCart);
        // REORDER_TO_FRONT brings an existing MainActivity instance forward instead of stacking a
        // new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @Override
    public final void hideProgress() {
    }

    @Override
    public final void showSavedAddress(Address address) {
    }

    @Override
    public final void showEmptyState() {
        // Any open dialog is closed first; the cart dialog is then given this same presenter
        // instance.
        dismissDialogs();
        CartDialogFragment fragment = new CartDialogFragment();
        fragment.cart = this.presenter;
        fragment.show(getSupportFragmentManager(), "CartDialogFragment");
    }

    @Override
    public final void showEta(String str) {
    }

    @Override
    public final void showCurrentAddress(Address address) {
    }

    @Override
    public final void showLocation(LatLng latLng) {
    }

    @Override
    public final void showDeliveryInfo(Address address, boolean z) {
    }

    @Override
    public final void showStoreName(String str) {
    }

    @Override
    public final void showErrorMessage(String message) {
        dismissDialogs();
        // The alert has an empty title, so only the message is shown.
        showAlertDialog("", message);
    }

    @Override
    public final void showRouteMap(OrderType type, LatLng latLng, LatLng originLocation, LatLngBounds latLngBounds) {
    }

    @Override
    public final void showSuccessMessage(String message) {
        dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void dismissDialog() {
    }

    @Override
    public final void showDriverLocation(LatLng latLng, String str) {
        // At most one current-location marker is on the map, because the previous one is removed
        // before the new one is added.
        Marker mapMarker = this.currentMarker;
        if (mapMarker != null) {
            mapMarker.remove();
        }
        MarkerOptions markerSpec = new MarkerOptions();
        markerSpec.position(latLng);
        // The drawable is cast to BitmapDrawable, and its bitmap is scaled to 95 by 95 pixels; the
        // 0.5/0.5 anchor centres the icon on the point.
        markerSpec.icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(((BitmapDrawable) ContextCompat.getDrawable(this, R.drawable.ic_current_location_new)).getBitmap(), 95, 95, true)));
        markerSpec.anchor(0.5f, 0.5f);
        this.currentMarker = this.googleMap.addMarker(markerSpec);
        // str must not be null. An empty label hides the current-location card and its heading,
        // and any other text fills the card and shows both.
        if (str.isEmpty()) {
            this.currentLocationLabel.setVisibility(View.GONE);
            this.currentLocationContainer.setVisibility(View.GONE);
        } else {
            this.currentLocation.setText(str);
            this.currentLocationLabel.setVisibility(View.VISIBLE);
            this.currentLocationContainer.setVisibility(View.VISIBLE);
        }
        // A high threshold keeps the suggestion list closed while the text is set
        this.search.setThreshold(1000);
        this.search.setText(str);
        this.search.setThreshold(1);
        this.search.clearFocus();
        // The search box is visible only in delivery mode while the saved-address list is hidden;
        // otherwise it is INVISIBLE, which unlike GONE keeps its space in the layout.
        if (SessionStore.getInstance().getOrderType() == OrderType.DELIVERY && this.addressesNestedScrollView.getVisibility() == View.GONE) {
            this.searchContainer.setVisibility(View.VISIBLE);
        } else {
            this.searchContainer.setVisibility(View.INVISIBLE);
        }
        this.cameraAnimate = true;
        // When zoomToLocation is false the camera only pans and keeps its present zoom; when it is
        // true the camera also zooms to 15.
        if (!this.zoomToLocation) {
            this.googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        } else {
            this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
        }
        dismissDialogs();
    }

    @Override
    public final void showFeedback(ArrayList bindings, ArrayList factories) {
        // bindings holds Store objects. The panel is anchored only outside delivery mode and when
        // at least one store came back: pickup with 3 stores anchors it, while delivery mode or 0
        // stores hides it.
        this.storesAdapter.notifyDataSetChanged();
        this.slidingPanel.setPanelState((SessionStore.getInstance().getOrderType() == OrderType.DELIVERY || bindings.size() <= 0) ? SlidingUpPanelLayout.PanelState.HIDDEN : SlidingUpPanelLayout.PanelState.ANCHORED);
        ArrayList arrayList = this.storeMarkers;
        // Markers from the previous call are taken off the map before the list is rebuilt, so
        // repeated calls leave no old pins behind.
        if (arrayList != null && arrayList.size() > 0) {
            Iterator it = this.storeMarkers.iterator();
            while (it.hasNext()) {
                ((Marker) it.next()).remove();
            }
        }
        this.storeMarkers = new ArrayList();
        for (int i = 0; i < bindings.size(); i++) {
            Store store = (Store) bindings.get(i);
            // The plain store pin layout is rendered to a bitmap for the icon; refreshStoreMarkers
            // later replaces it with a version that shows the distance for the selected store.
            View markerView = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.item_map_store, null);
            MarkerOptions markerSpec = new MarkerOptions();
            // The title holds the store's index in bindings, for example "2" for the third store;
            // refreshStoreMarkers matches on it and parses it back to a number for
            // presenter.getStore.
            markerSpec.title(String.valueOf(i));
            markerSpec.position(new LatLng(store.getAttributes().getLat(), store.getAttributes().getLng()));
            markerSpec.icon(BitmapDescriptorFactory.fromBitmap(ViewUtils.createBitmapFromView(this, markerView)));
            // Anchor (0.5, 1.0) puts the bottom middle of the pin on the store's coordinates.
            markerSpec.anchor(0.5f, 1.0f);
            Marker storeMarker = this.googleMap.addMarker(markerSpec);
            // In delivery mode the markers are still created but kept hidden, matching what
            // showDeliveryMode does to them.
            storeMarker.setVisible(SessionStore.getInstance().getOrderType() != OrderType.DELIVERY);
            this.storeMarkers.add(storeMarker);
        }
        dismissDialogs();
    }

    /**
     * Builds one order-type tab. The key becomes the tag that showStore, showDeliveryMode and
     * onResume compare against, and a non-empty title is used as both the tab text and its content
     * description.
     */
    public final TabLayout.Tab createOrderTab(String key, String title, Drawable icon) {
        TabLayout.Tab tab = this.tabLayout.newTab();
        if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(title)) {
            tab.view.setContentDescription(title);
        }
        tab.setText(title);
        tab.setIcon(icon);
        // The tab uses a custom layout, and after inflation the bottom margin of its icon view is
        // set to zero.
        tab.setCustomView(R.layout.bottom_barcustom_tab);
        tab.setTag(key);
        View view = tab.getCustomView();
        if (view != null) {
            // The custom layout must contain android.R.id.icon, because the view found here is
            // used without a null check.
            ImageView imageView = view.findViewById(android.R.id.icon);
            ((ViewGroup.MarginLayoutParams) imageView.getLayoutParams()).bottomMargin = 0;
            imageView.requestLayout();
        }
        return tab;
    }

    @Override
    public final void showDialog(String str, String str2) {
    }

    @Override
    public final void showNotice(String str) {
    }

    @Override
    public final void showStoreStatus(int index, Store selectedStore, boolean show) {
        // Selects the row at index, shows the continue button and redraws the store markers with
        // index as the highlighted one.
        this.storesAdapter.setSelectedPosition(index);
        this.storesContinue.setVisibility(View.VISIBLE);
        refreshStoreMarkers(index, false);
    }

    public final void requestLocation() {
        // When fine location is already granted, the presenter gets a new LocationHelper as its
        // location provider and the method returns at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationHelper locationHelper = new LocationHelper(this);
            StoresPresenter presenter = this.presenter;
            presenter.setLocationProvider(locationHelper);
            return;
        }
        // Otherwise the permission is requested with code 1; onRequestPermissionsResult and
        // onActivityResult both send code 1 back to this method.
        this.awaitingLocationPermission = true;
        // Default coordinates are stored until the permission is granted
        SessionStore.getInstance().setOrderLatitude(String.valueOf(24.7193534));
        SessionStore.getInstance().setOrderLongitude(String.valueOf(46.4861749));
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
    }

    public final void checkLocationSettings() {
        // Builds a single high-accuracy request with a 60000 ms (60 second) interval and no
        // minimum displacement, then asks the settings client whether the device settings satisfy
        // it. setAlwaysShow(true) asks for the resolution dialog without its "never" option, and
        // the completion listener receives the outcome.
        LocationRequest request = LocationRequest.create();
        request.setPriority(Priority.PRIORITY_HIGH_ACCURACY);
        request.setInterval(60000L);
        request.setSmallestDisplacement(0f);
        ArrayList arrayList = new ArrayList();
        arrayList.add(request);
        LocationServices.getSettingsClient(this).checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(arrayList).setAlwaysShow(true).build()).addOnCompleteListener(new AccountCarPicker(this, 21));
    }

    @Override
    public final void showStoreDetails(Store selectedStore) {
        // Dials the store at once when CALL_PHONE is granted; the number is trimmed and all spaces
        // are removed, so " 12 34 " becomes "tel:1234".
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent("android.intent.action.CALL");
            intent.setData(Uri.parse("tel:" + selectedStore.getAttributes().getTelephone().trim().replace(" ", "")));
            startActivity(intent);
            return;
        }
        // Without the permission, request code 2 is used; on a grant, onRequestPermissionsResult
        // calls this method again with presenter.newStore, so that field must hold the store to
        // call.
        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 2);
    }

    public final void showDeliveryMode() {
        // Switches the screen to delivery. The delivery tab's icon is tinted white (-1 is the
        // colour int for opaque white) and every other tab's icon light grey.
        SessionStore.getInstance().setOrderType(OrderType.DELIVERY);
        for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = this.tabLayout.getTabAt(i);
            if (tab != null) {
                if ("deliver".equalsIgnoreCase((String) tab.getTag())) {
                    tab.getIcon().setColorFilter(-1, PorterDuff.Mode.SRC_IN);
                } else {
                    tab.getIcon().setColorFilter(Color.parseColor("#CCCCCC"), PorterDuff.Mode.SRC_IN);
                }
            }
        }
        // The default delivery layout comes first: map pin, location bar, search box and confirm
        // button are visible, while the store list, panel and store markers are hidden.
        this.marker.setVisibility(View.VISIBLE);
        this.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        this.storesRecyclerView.setVisibility(View.GONE);
        this.storesContinue.setVisibility(View.GONE);
        this.deliveryLocation.setVisibility(View.VISIBLE);
        Iterator it = this.storeMarkers.iterator();
        while (it.hasNext()) {
            ((Marker) it.next()).setVisible(false);
        }
        this.searchContainer.setVisibility(View.VISIBLE);
        this.confirmLocation.setVisibility(View.VISIBLE);
        // A signed-in customer with at least one nearby or saved address gets the address list
        // instead. For example, 0 nearby plus 2 saved switches to the list, while 0 plus 0 keeps
        // the map pin.
        if (SessionStore2.getInstance().hasCustomer() && this.presenter.nearbyAddresses.size() + this.presenter.savedAddresses.size() > 0) {
            this.searchContainer.setVisibility(View.GONE);
            this.confirmLocation.setVisibility(View.GONE);
            this.marker.setVisibility(View.GONE);
            this.deliveryLocation.setVisibility(View.GONE);
            this.addressesNestedScrollView.setVisibility(View.VISIBLE);
            // Continue is offered only once something is chosen: a 2 dp stroke on the
            // current-location card counts as chosen, and so does any adapter whose
            // selectedPosition is not -1.
            if (this.currentLocationContainer.getStrokeWidth() == AppUtils.dpToPx(this, 2) || this.homeAdapter.selectedPosition != -1 || this.workAdapter.selectedPosition != -1 || this.otherAdapter.selectedPosition != -1) {
                this.addressesContinue.setVisibility(View.VISIBLE);
            } else {
                this.addressesContinue.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void showItemNote(String str, String str2) {
    }

    /**
     * Redraws every store marker. The marker whose title equals i gets the distance label and the
     * camera moves to it at zoom 15; each other marker gets the plain pin again, which clears any
     * earlier highlight.
     */
    public final void refreshStoreMarkers(int i, boolean z) {
        Iterator it = this.storeMarkers.iterator();
        while (it.hasNext()) {
            Marker mapMarker = (Marker) it.next();
            if (mapMarker.getTitle() != null && mapMarker.getTitle().equals(String.valueOf(i))) {
                // The title is parsed back to the store's index, which matches its position in the
                // list last passed to showFeedback.
                Store store = this.presenter.getStore(Integer.valueOf(mapMarker.getTitle()), true);
                View markerView = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.item_map_store, null);
                TextView textView = markerView.findViewById(R.id.text);
                textView.setTypeface(AppFonts.instance.regularTypeface);
                String distance = AppUtils.formatDistance(store.getAttributes().getDistance());
                // When the formatted distance is empty the label becomes INVISIBLE, so it keeps
                // its layout space inside the pin.
                if (!distance.isEmpty()) {
                    textView.setText(distance);
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.INVISIBLE);
                }
                mapMarker.setIcon(BitmapDescriptorFactory.fromBitmap(ViewUtils.createBitmapFromView(this, markerView)));
                this.cameraAnimate = true;
                this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mapMarker.getPosition(), 15.0f));
            } else {
                mapMarker.setIcon(BitmapDescriptorFactory.fromBitmap(ViewUtils.createBitmapFromView(this, ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.item_map_store, null))));
            }
        }
    }

    @Override
    public final void logEvent(String eventName, HashMap attributes, String metricName, double metricValue) {
        logEventAttributesMetric(eventName, attributes, metricName, metricValue);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // A result for request code 1 retries requestLocation, whatever the result code is.
        if (i == 1) {
            requestLocation();
        }
    }

    @Override
    public final void onBackPressed() {
        Intent intent;
        // After the superclass handles back, the order type is reset to NONE and the order store
        // is cleared, so the session holds no earlier choice.
        super.onBackPressed();
        SessionStore.getInstance().setOrderType(OrderType.NONE);
        SessionStore.getInstance().setOrderStore(null);
        dismissDialogs();
        // When the screen was opened from the cart, home or the menu, it returns to MainActivity
        // with those flags, and order_type carries fromHome; otherwise NavigationActivity is
        // opened with order_type set to true.
        if (this.openCart || this.fromHome || this.openMenu) {
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("order_type", this.fromHome);
            intent.putExtra("cart", this.openCart);
            intent.putExtra("menu", this.openMenu);
        } else {
            intent = new Intent(this, NavigationActivity.class);
            intent.putExtra("order_type", true);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        overridePendingTransition(AppHelper.getSlideOutAnimation(), AppHelper.getSlideInAnimation());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.map_order_options);
        ButterKnife.bind(this);
        // The presenter is created with this view before any later callback needs it; its geocoder
        // uses the app's locale with region, so geocoded addresses follow that locale.
        StoresPresenter storesPresenter = new StoresPresenter(this);
        this.presenter = storesPresenter;
        storesPresenter.geocoder = new Geocoder(this, DynamicHolder.getInstance().getLocaleWithRegion());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent lets the onResume that runs next read the extras of this new intent rather
        // than those of the intent that first started the activity.
        setIntent(intent);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a granted first result counts; a denial, or an empty result array as for a
        // cancelled request, does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1) {
                requestLocation();
            } else if (requestCode == 2) {
                // Code 2 retries the phone call for the store held in presenter.newStore, and is
                // skipped when that field is null.
                StoresPresenter presenter = this.presenter;
                Store newStore = presenter.newStore;
                if (newStore != null) {
                    presenter.view.showStoreDetails(newStore);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Extras are read again on every resume, and onNewIntent keeps getIntent current.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("home")) {
                this.fromHome = extras.getBoolean("home");
            }
            if (extras.containsKey("menu")) {
                this.openMenu = extras.getBoolean("menu");
            }
            if (extras.containsKey("cart")) {
                this.openCart = extras.getBoolean("cart");
            }
        }
        this.presenter.setupView();
        if (this.tabLayout != null) {
            // English and French lay out the tabs and the map area left to right; every other
            // language uses right to left.
            if (DynamicHolder.getInstance().isEnglish() || DynamicHolder.getInstance().isFrench()) {
                this.tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            } else {
                this.tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        }
        if (this.mapContainer != null) {
            if (DynamicHolder.getInstance().isEnglish() || DynamicHolder.getInstance().isFrench()) {
                this.mapContainer.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            } else {
                this.mapContainer.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        }
        // Skipped once after the permission dialog, whose closing triggers this resume; clearing
        // the flag lets the next resume request location again.
        if (!this.awaitingLocationPermission) {
            requestLocation();
        } else {
            this.awaitingLocationPermission = false;
        }
        // Selects the tab that matches the stored order type, and NONE is treated like DELIVERY,
        // so a new session starts on the delivery tab when there is one. If no tab has the
        // matching tag, nothing is selected.
        OrderType orderType = SessionStore.getInstance().getOrderType();
        switch (orderType) {
            case NONE:
            case DELIVERY:
                for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = this.tabLayout.getTabAt(i);
                    if (tab != null && "deliver".equalsIgnoreCase((String) tab.getTag())) {
                        TabLayout tabLayout = this.tabLayout;
                        tabLayout.selectTab(tabLayout.getTabAt(i), true);
                        break;
                    }
                }
                break;
            case PICKUP:
                for (int i2 = 0; i2 < this.tabLayout.getTabCount(); i2++) {
                    TabLayout.Tab tab2 = this.tabLayout.getTabAt(i2);
                    if (tab2 != null && "pickup".equalsIgnoreCase((String) tab2.getTag())) {
                        TabLayout tabLayout2 = this.tabLayout;
                        tabLayout2.selectTab(tabLayout2.getTabAt(i2), true);
                        break;
                    }
                }
                break;
            case DINE_IN:
                for (int i3 = 0; i3 < this.tabLayout.getTabCount(); i3++) {
                    TabLayout.Tab tab3 = this.tabLayout.getTabAt(i3);
                    if (tab3 != null && "eat-in".equalsIgnoreCase((String) tab3.getTag())) {
                        TabLayout tabLayout3 = this.tabLayout;
                        tabLayout3.selectTab(tabLayout3.getTabAt(i3), true);
                        break;
                    }
                }
                break;
            default:
                break;
        }
        // Signed-in customers see a loading dialog while saved addresses load; guests get the
        // address list and its continue button hidden.
        if (SessionStore2.getInstance().hasCustomer()) {
            showLoadingDialog();
            this.presenter.loadSavedAddresses(false);
        } else {
            this.addressesNestedScrollView.setVisibility(View.GONE);
            this.addressesContinue.setVisibility(View.GONE);
        }
        // A failure while loading stores is caught and printed, so the rest of onResume still
        // runs.
        try {
            this.presenter.loadStores(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showLoadingDialog();
        this.presenter.loadSavedAddresses(false);
    }

    @Override
    public final void preloadImage(String url, ImageLoadCallback callback) {
    }

    @Override
    public final void showStatusHistory(OrderStatus status, List orderStatuses) {
    }

    @Override
    public final void showAddressPicker(Address address) {
    }

    @Override
    public final void onAddressUpdated(Address address) {
    }

    /**
     * The saved and nearby address lists changed (the adapters read them from the presenter): the
     * lists are redrawn and, in delivery mode, the address list or the map pin shows again.
     */
    @Override
    public final void onItemsUpdated(ArrayList savedAddresses, ArrayList nearbyAddresses) {
        this.homeAdapter.notifyDataSetChanged();
        this.workAdapter.notifyDataSetChanged();
        this.otherAdapter.notifyDataSetChanged();
        dismissDialogs();
        // Only delivery mode redraws the delivery layout, which switches between the address list
        // and the map pin using the updated address counts.
        if (SessionStore.getInstance().getOrderType() == OrderType.DELIVERY) {
            showDeliveryMode();
        }
    }

    @Override
    public final void showStatus(OrderStatus orderStatus) {
    }

    @Override
    public final void setPresenter(Object presenter) {
        // The argument must be a StoresPresenter; any other type throws ClassCastException at the
        // cast.
        this.presenter = (StoresPresenter) ((OrderMarker) presenter);
    }

    @Override
    public final void setupFonts() {
        // AppFonts.instance must be set before this runs. Bold goes to the heading and the confirm
        // button, medium to labels and continue buttons, and regular to the search text.
        this.message.setTypeface(AppFonts.instance.boldTypeface);
        this.currentLocationLabel.setTypeface(AppFonts.instance.mediumTypeface);
        this.currentLocation.setTypeface(AppFonts.instance.mediumTypeface);
        this.addAddress.setTypeface(AppFonts.instance.mediumTypeface);
        this.homeAddressesLabel.setTypeface(AppFonts.instance.mediumTypeface);
        this.workAddressesLabel.setTypeface(AppFonts.instance.mediumTypeface);
        this.otherAddressesLabel.setTypeface(AppFonts.instance.mediumTypeface);
        this.addressesContinue.setTypeface(AppFonts.instance.mediumTypeface);
        this.storesContinue.setTypeface(AppFonts.instance.mediumTypeface);
        this.search.setTypeface(AppFonts.instance.regularTypeface);
        this.confirmLocation.setTypeface(AppFonts.instance.boldTypeface);
    }

    @Override
    public final void setupTranslations() {
        // Texts come from translation keys; both continue buttons pass "Continue" as the default
        // text.
        GeneralUtils.setTextTranslated(this.message, "how_to_get_food");
        GeneralUtils.setTextTranslated(this.currentLocationLabel, "current_location");
        GeneralUtils.setTextTranslated(this.addAddress, "add_address");
        GeneralUtils.setTextTranslated(this.homeAddressesLabel, "home_caps");
        GeneralUtils.setTextTranslated(this.workAddressesLabel, "work");
        GeneralUtils.setTextTranslated(this.otherAddressesLabel, "other");
        GeneralUtils.setTextWithArgs("continue_label", "Continue", this.addressesContinue);
        GeneralUtils.setTextWithArgs("continue_label", "Continue", this.storesContinue);
        GeneralUtils.setButtonTextKey("confirm_location", this.confirmLocation);
    }

    @Override
    public final void setupViews() {
        this.close.setOnClickListener(new OrderTypeButtonListener(this, 1));
        this.tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.bgColor));
        // Tabs are rebuilt from scratch on every call, one per order type in the application's
        // attributes, always in the order delivery, pickup, dine-in.
        this.tabLayout.removeAllTabs();
        List<OrderType> orderTypes = SessionStore.getInstance().getApplication().getAttributes().getOrderTypes();
        if (orderTypes.contains(OrderType.DELIVERY)) {
            TabLayout tabLayout = this.tabLayout;
            // The second addTab argument selects a tab only when it is the first one added; with
            // only PICKUP and DINE_IN enabled, the pickup tab is selected.
            tabLayout.addTab(createOrderTab("deliver", SessionStore.getInstance().translate("delivery"), ContextCompat.getDrawable(this, R.drawable.ic_delivery)), tabLayout.getTabCount() == 0);
        }
        if (orderTypes.contains(OrderType.PICKUP)) {
            TabLayout tabLayout2 = this.tabLayout;
            tabLayout2.addTab(createOrderTab("pickup", SessionStore.getInstance().translate("pickup"), ContextCompat.getDrawable(this, R.drawable.ic_pickup)), tabLayout2.getTabCount() == 0);
        }
        if (orderTypes.contains(OrderType.DINE_IN)) {
            TabLayout tabLayout3 = this.tabLayout;
            tabLayout3.addTab(createOrderTab("eat-in", SessionStore.getInstance().translate("dine_in"), ContextCompat.getDrawable(this, R.drawable.ic_dinein)), tabLayout3.getTabCount() == 0);
        }
        // Index 0, the selected tab, is tinted white and the later tabs grey; tabs without an icon
        // are skipped.
        for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
            int color = i > 0 ? Color.parseColor("#CCCCCC") : -1;
            if (!(this.tabLayout.getTabAt(i) == null || this.tabLayout.getTabAt(i).getIcon() == null)) {
                this.tabLayout.getTabAt(i).getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
        // The map loads asynchronously, and the ready callback is registered only when the map
        // fragment exists in the layout.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (supportMapFragment != null) {
            supportMapFragment.getMapAsync(new PlacesMapReadyCallback(this, 4));
        }
        // The tab listener is added after the tabs are built, so selecting the first tab above
        // does not fire it.
        this.tabLayout.addOnTabSelectedListener(new OrderTypeTabListener(this));
        this.currentLocationContainer.setOnClickListener(new OrderTypeClickListener(this, 1));
        this.addAddressContainer.setOnClickListener(new OrderTypeClickListener(this, 2));
        // Each address section gets its own adapter over the same presenter, with the flag pairs
        // true/false, false/true and false/false.
        this.homeAddressesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.homeAdapter = new AddressAdapter(this, this.presenter, true, false);
        this.homeAddressesRecyclerView.setAdapter(this.homeAdapter);
        this.workAddressesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.workAdapter = new AddressAdapter(this, this.presenter, false, true);
        this.workAddressesRecyclerView.setAdapter(this.workAdapter);
        this.otherAddressesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.otherAdapter = new AddressAdapter(this, this.presenter, false, false);
        this.otherAddressesRecyclerView.setAdapter(this.otherAdapter);
        this.addressesContinue.setOnClickListener(new OrderTypeClickListener(this, 3));
        this.storesContinue.setOnClickListener(new OrderTypeButtonListener(this, 2));
        SlidingUpPanelLayout slidingUpPanelLayout = this.slidingPanel;
        slidingUpPanelLayout.setScrollableViewHelper(new ScrollableViewHelper());
        // The store panel starts hidden; showFeedback anchors it once stores arrive outside
        // delivery mode.
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        slidingUpPanelLayout.addPanelSlideListener(new OrderTypePanelListener(this));
        this.storesRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager());
        this.storesAdapter = new StoreAdapter(this.presenter, true);
        this.storesRecyclerView.setAdapter(this.storesAdapter);
        this.deliveryLocation.setOnClickListener(new OrderTypeButtonListener(this, 3));
        this.clear.setOnClickListener(new OrderTypeClickListener(this, 0));
        this.confirmLocation.setOnClickListener(new OrderTypeButtonListener(this, 0));
    }

    @Override
    public final void showSelectedItems(Set set) {
    }

    @Override
    public final void showMenuItem(MenuItem menuItem) {
    }

    @Override
    public final void showCoupon(String str) {
        // Logs the delivery choice with str as the "Delivery" attribute, then opens MainActivity
        // with the same menu and cart flags as showStore; unlike showStore, no order store is
        // saved here.
        dismissDialogs();
        HashMap hashMap = new HashMap();
        hashMap.put("Delivery", str);
        logEventAttributesMetric("OrderTypeSelection", hashMap, null, 0.0);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("menu", this.openMenu);
        intent.putExtra("cart", this.openCart);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }
}
