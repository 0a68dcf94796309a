/*
 * Drives the store and delivery-address selection for an order. Stores arrive page by page from
 * the API, or from the local database cache, and are split into a pickup list and an elvetro list;
 * sorted copies are then posted to the main thread. Choosing a store clears any chosen address and
 * checks the cart against that store. For delivery it then checks a minimum amount, and it ends by
 * writing the store and address into SessionStore and telling OrderView which screen comes next.
 * The first location fix sets locationReady, writes the coordinates into the session and starts
 * the first stores load; after that, fetched stores are also written to the cache. Most API
 * answers come back through callback objects that are handed this presenter.
 */
package com.zenmefen.order;

import app.dispatch3.TaskRunnable;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;

import app.api.SoloApi;
import app.api2.CustomerService;
import app.api2.LocationService;
import app.api2.MenuItemService;
import app.api2.OrderService;
import app.async.BackgroundTask;
import app.callbacks3.ResponseDispatcher;
import app.core.HttpStackAdapter;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import json.GsonProvider;
import com.google.android.gms.maps.model.LatLngBounds;
import app.menu.helper.MenuHelper;
import io.reactivex.functions.Predicate;
import app.paging.StoresPageCallback;
import app.solo.RequestHeaders;
import app.sort.SortComparator;
import app.stores.StoresCallback;
import app.util.callback.CallbackAdapter;
import location.LocationHelper;
import location.LocationUpdateCallback;

import com.google.android.gms.maps.model.LatLng;
import com.zenmefen.database.AppDatabase;
import com.zenmefen.database.entities.FacilityEntity;
import com.zenmefen.database.entities.MenuItemEntity;
import com.zenmefen.database.entities.StoreDb;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
import com.ixravel.solosdk.api.models.Pagination;
import com.ixravel.solosdk.api.models.objects.Employee;
import com.ixravel.solosdk.api.models.objects.Facility;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.store.DeliveryArea;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerAddressBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for choosing a store and a delivery address. It keeps the pickup and elvetro store
 * lists, the selection and the device location, and drives OrderView.
 */
public final class StoresPresenter implements OrderMarker, LocationUpdateCallback {

    /**
     * The screen this presenter drives; the constructor registers the presenter with it.
     */
    public final OrderView view;
    
    /**
     * When null, reverseGeocode returns an empty string and leaves address untouched.
     */
    public Geocoder geocoder;
    /**
     * Replaced through setLocationProvider; its updates are removed once the first fix arrives.
     */
    public LocationHelper locationProvider;
    /**
     * Replaced as a whole by handleStoresResponse after each page, never edited in place; a
     * pickup-enabled store also sits in elvetroStores as the same object.
     */
    public ArrayList<Store> pickupStores;
    public ArrayList<Store> elvetroStores;
    /**
     * Set by selectStore and null until then; finishAddressSelection reads its attributes for
     * dine-in orders, so a store must be chosen before that runs.
     */
    public Store selectedStore;
    public Location location;
    /**
     * Result of the last reverseGeocode, or null when the last lookup found nothing; used as the
     * delivery position by saveDeliveryAddress, fetchNearbyStores, validateAddress and
     * finishAddressSelection.
     */
    public Address address;
    /**
     * Reset to a new empty list by loadSavedAddresses; finishAddressSelection casts each element
     * to the SDK Address type.
     */
    public ArrayList savedAddresses;
    public ArrayList nearbyAddresses;
    public final Store newStore;
    /**
     * Despite its name, holds the cart items (id -> MenuItem) that the selected store can't serve;
     * loadMenuForStore empties it at the start of each check.
     */
    public final HashMap menuCategoryCache = new HashMap();
    /**
     * Number of order types the application offers, read in setupView.
     */
    public int orderTypeCount;
    /**
     * Running count of stores received across pages, reset on page 1; loadStores sends it as the
     * offset for later pages, so after pages of 20 and 15 stores the next request sends "35".
     */
    public int loadedCount;
    public final ArrayList pendingAddresses;
    /**
     * False until the first onLocationUpdated; while false, handleStoresResponse builds no cache
     * rows and starts no cache write.
     */
    public boolean locationReady;
    public Employee employee;
    /**
     * The saved address chosen through selectAddress; selectStore clears it, and for delivery
     * finishAddressSelection uses it directly when it is set.
     */
    public com.ixravel.solosdk.api.models.objects.Address selectedAddress;
    public final ArrayList items = new ArrayList();
    /**
     * Must be set before applyDeliveryOption or fetchOrderStatus runs, since both dereference it.
     */
    public OrderDetails orderDetails;
    public OrderStatus orderStatus;

    /**
     * Cart items (id -> MenuItem) the selected store can't serve, filled by the availability check
     * loadMenuForStore runs (TaskRunnable 14); the cart dialog lists them from menuCategoryCache.
     */
    public final HashMap getUnavailableItems() {
        return menuCategoryCache;
    }

    /** The cart dialog pruned the unavailable items from the cart: the list is emptied. */
    public final void clearValidationErrors() {
        menuCategoryCache.clear();
    }

    /** After the pruned cart is stored, the store's availability check runs again and the selection goes on. */
    public final void reloadCart() {
        loadMenuForStore();
    }

    /** The screen a store row click reports to (ClickRouter 28). */
    public final OrderView getStoresView() {
        return view;
    }

    /** The row lists' names for pickupStores and elvetroStores. */
    public final ArrayList<Store> getFirstStores() {
        return pickupStores;
    }

    public final ArrayList<Store> getSecondStores() {
        return elvetroStores;
    }

    /**
     * The pickup stores with dine-in enabled. The order-type screen's dine-in list draws the pickup stores
     * (StoreAdapter, selected with fromPickupList = true) and leaves the others' rows empty.
     */
    public final ArrayList<Store> getDineInStores() {
        ArrayList<Store> stores = new ArrayList<>();
        for (Store store : pickupStores) {
            // Only the pickup list is scanned, so a store with dine-in enabled but pickup disabled
            // is never returned.
            if (store.getAttributes().getDineInEnabled() == 1) {
                stores.add(store);
            }
        }
        return stores;
    }

    /** OK on the minimum-delivery notice (checkDeliveryMinimum): the address selection it stopped goes on. */
    public final void retry() {
        finishAddressSelection();
    }

    /**
     * True from a network stores request in loadStores until its answer arrives (StoresCallback /
     * StoresPageCallback), so the order-type screen's refresh does not start a second load.
     */
    public boolean isLoadingStores;

    /**
     * Every list starts empty and nothing is selected; the view is stored before setPresenter is
     * called, so the view gets a presenter whose fields are all set.
     */
    public StoresPresenter(OrderView view) {
        this.pickupStores = new ArrayList();
        elvetroStores = new ArrayList();
        savedAddresses = new ArrayList();
        nearbyAddresses = new ArrayList();
        newStore = new Store();
        pendingAddresses = new ArrayList();
        selectedStore = null;
        selectedAddress = null;
        orderDetails = null;
        orderStatus = null;
        locationReady = false;
        orderTypeCount = 0;
        loadedCount = 0;
        employee = null;
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Static access to the view for code that only holds the presenter.
     */
    public static OrderView getView(StoresPresenter presenter) {
        return presenter.view;
    }

    // Parses one page of stores; raw rows are cached only once a location fix has arrived.
    public static void handleStoresResponse(StoresPresenter presenter, Object response, AppDatabase database, int page, String applicationId) {
        try {
            JSONObject object = new JSONObject(response.toString());
            JSONArray data = object.getJSONArray("data");
            Pagination pagination = Pagination.parse(object);
            ArrayList pickupStores;
            // Page 1 starts new lists; a later page copies the current lists and appends to them,
            // so stores accumulate. For example, 10 pickup stores from page 1 plus 5 from page 2
            // give a list of 15.
            if (page == 1) {
                pickupStores = new ArrayList<>();
            } else {
                pickupStores = new ArrayList<>(presenter.pickupStores);
            }
            ArrayList elvetroStores;
            if (page == 1) {
                elvetroStores = new ArrayList<>();
            } else {
                elvetroStores = new ArrayList<>(presenter.elvetroStores);
            }
            ArrayList storeRows = new ArrayList<>();
            ArrayList facilityRows = new ArrayList<>();
            for (int index = 0; index < data.length(); index++) {
                JSONObject storeJson = data.getJSONObject(index);
                if (storeJson != null) {
                    // A store row is built only after a location fix, and only when the JSON has a
                    // non-empty id.
                    if (presenter.locationReady) {
                        String id = storeJson.optString("id", "");
                        if (id != null && !id.isEmpty()) {
                            StoreDb row = new StoreDb();
                            row.id = id;
                            row.applicationId = applicationId;
                            row.data = storeJson.toString();
                            storeRows.add(row);
                        }
                    }
                    Store store = Store.parseStore(storeJson);
                    // The pickup list takes only pickup-enabled stores.
                    if (store.getAttributes().getPickupEnabled() == 1) {
                        pickupStores.add(store);
                    }
                    boolean elvetroAvailable = SessionStore.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.ELVETRO);
                    // Every pickup-enabled store goes into the elvetro list. A store with only
                    // elvetro enabled is added only when the application offers ELVETRO.
                    if (store.getAttributes().getPickupEnabled() == 1
                            || elvetroAvailable && store.getAttributes().getElvetroEnabled() == 1) {
                        elvetroStores.add(store);
                    }
                }
            }
            // The "included" array carries the facilities that stores refer to by id.
            if (object.has("included") && !object.isNull("included")) {
                JSONArray included = object.getJSONArray("included");
                // getString throws when a facility has no id, which sends the whole page to the
                // catch block below.
                if (presenter.locationReady) {
                    for (int index = 0; index < included.length(); index++) {
                        JSONObject facilityJson = included.getJSONObject(index);
                        FacilityEntity entity = new FacilityEntity();
                        entity.id = facilityJson.getString("id");
                        entity.applicationId = applicationId;
                        entity.data = facilityJson.toString();
                        facilityRows.add(entity);
                    }
                }
                // The same array is also parsed with Gson into Facility objects, and these are
                // linked to stores whatever the location state.
                ArrayList facilities = GsonProvider.getGson().fromJson(included.toString(), new TypeToken<ArrayList<Facility>>() { }.getType());
                if (facilities.size() > 0) {
                    // Stores copied from earlier pages are walked again too, so facilities that
                    // arrive only on a later page still reach them.
                    for (Store store : (ArrayList<Store>) pickupStores) {
                        for (String facilityId : store.getFacilitiesIds()) {
                            for (Facility facility : (ArrayList<Facility>) facilities) {
                                // The contains check matters because one Store object can sit in
                                // both lists, and earlier pages' stores already carry their
                                // facilities; without it, the elvetro pass or a later page would
                                // add each facility again.
                                if (facilityId.equals(facility.getId()) && !store.getFacilities().contains(facility)) {
                                    store.getFacilities().add(facility);
                                }
                            }
                        }
                    }
                    for (Store store : (ArrayList<Store>) elvetroStores) {
                        for (String facilityId : store.getFacilitiesIds()) {
                            for (Facility facility : (ArrayList<Facility>) facilities) {
                                if (facilityId.equals(facility.getId()) && !store.getFacilities().contains(facility)) {
                                    store.getFacilities().add(facility);
                                }
                            }
                        }
                    }
                }
            }
            // A fresh first page restarts the offset count before this page's rows are added.
            if (page == 1) {
                presenter.loadedCount = 0;
            }
            presenter.loadedCount += data.length();
            // The lists are swapped in only after all parsing succeeded, so a JSONException leaves
            // the previous lists and the count in place.
            presenter.pickupStores = pickupStores;
            presenter.elvetroStores = elvetroStores;
            if (presenter.locationReady) {
                // Each page's rows are written on their own single-thread executor, off the
                // calling thread.
                Executors.newSingleThreadExecutor().execute(new StoreCacheTask(page, database, applicationId, storeRows, facilityRows));
            }
            // Passes this page's number and the total from the pagination block.
            presenter.publishStores(page, pagination.getTotal());
        } catch (JSONException e) {
            // On malformed JSON the view shows the translated generic error.
            e.printStackTrace();
            presenter.view.showErrorMessage(SessionStore.getInstance().translate("an_error_occurred"));
        }
    }

    /**
     * Looks up the local menu item row for the current application and returns its category id, or
     * "" when there is no row; the query runs on the calling thread.
     */
    public static String getMenuCategoryId(String menuItemId) {
        String appId = SessionStore.getInstance().getApplication().getId();
        MenuItemEntity entity = AppDatabase.getInstance().menuItemEntityDao().findById(appId, menuItemId);
        if (entity != null) {
            return entity.getMenuCategoryId();
        }
        return "";
    }

    /**
     * Rebuilds a MenuItem from the favorite and indexes its modifier items and ingredients by id.
     * It then requests that item by id from the session's current menu; the two maps go to
     * AddToCartCallback along with the presenter.
     */
    public final void addFavoriteToCart(final Favorite favorite) {
        final MenuItem menuItem = MenuHelper.createMenuItemFromFavorite(favorite);
        final HashMap map = new HashMap();
        for (final ModifierItem modifierItem : menuItem.getModifierItems()) {
            map.put(modifierItem.getId(), modifierItem);
        }
        final HashMap map2 = new HashMap();
        for (final Ingredient ingredient : menuItem.getIngredients()) {
            map2.put(ingredient.getId(), ingredient);
        }
        final SoloApi service = SoloApi.createFavoritesService();
        final String id = SessionStore.getInstance().getMenuId();
        final String string = String.valueOf(menuItem.getId());
        final AddToCartCallback addToCartCallback = new AddToCartCallback(this, map2, map);
        service.enqueue(((MenuItemService) service.service).getMenuItemsById(RequestHeaders.instance.buildJsonHeaders(), id, string), addToCartCallback);
    }

    /**
     * Maps the order's delivery-option text to an OrderType and asks the view to show a route for
     * it; text that matches no case leaves NONE, which shows no points and null bounds.
     */
    public final void applyDeliveryOption(final Store store) {
        OrderType orderType = OrderType.NONE;
        // Lowercasing lets "Dine-In" or "PICKUP" match. Each case group also accepts an escaped
        // Unicode label, and a null option would throw here.
        switch (orderDetails.getDeliveryOption().toLowerCase()) {
            case "eat-in":
            case "\u0623\u0643\u0644\u062a \u062f\u0627\u062e\u0644":
            case "dine-in":
                orderType = OrderType.DINE_IN;
                break;
            case "pickup":
            case "\u0627\u0645\u0633\u0643":
            case "to-go":
                orderType = OrderType.PICKUP;
                break;
            case "\u0627\u064a\u0635\u0627\u0644":
            case "deliver":
                orderType = OrderType.DELIVERY;
                break;
            default:
                break;
        }
        LatLng origin = null;
        LatLng destination = null;
        if (orderType == OrderType.DELIVERY) {
            // Delivery routes run from the store to the customer.
            if (store != null) {
                origin = new LatLng(store.getAttributes().getLat(), store.getAttributes().getLng());
            }
            destination = new LatLng(orderDetails.getCustomerLat(), orderDetails.getCustomerLng());
        } else if (orderType != OrderType.NONE) {
            // Other order types route from the device to the store.
            if (location != null) {
                origin = new LatLng(location.getLatitude(), location.getLongitude());
            }
            if (store != null) {
                destination = new LatLng(store.getAttributes().getLat(), store.getAttributes().getLng());
            }
        }
        // Only the ends that exist are included. build() throws IllegalStateException when no
        // point was added, which is why bounds are built only if at least one end is non-null.
        final LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        if (origin != null) {
            boundsBuilder.include(origin);
        }
        if (destination != null) {
            boundsBuilder.include(destination);
        }
        this.view.showRouteMap(orderType, origin, destination, origin != null || destination != null ? boundsBuilder.build() : null);
    }

    /**
     * Requires a selected store. A non-zero minimum on its delivery area stops the flow with a
     * notice, where "(x)" is replaced by the formatted amount (25.0 appears as the formatted price
     * for 25.0); a null or zero minimum goes straight on.
     */
    public final void checkDeliveryMinimum() {
        final DeliveryArea deliveryArea = selectedStore.getAttributes().getDeliveryArea();
        if (deliveryArea != null) {
            final Double minimumOrderAmount = deliveryArea.getMinimumOrderAmount();
            if (minimumOrderAmount != null && minimumOrderAmount != 0.0) {
                this.view.showTitle(SessionStore.getInstance().translateOrDefault("minimum_delivery_for_area", "Delivery to your area is available for orders over (x).").replace("(x)", AppHelper.lock.formatPrice(minimumOrderAmount)));
                return;
            }
            this.finishAddressSelection();
        }
        else {
            this.finishAddressSelection();
        }
    }

    /**
     * Queries locations near the geocoded address; with no geocoded address, empty latitude and
     * longitude strings are sent.
     */
    public final void fetchNearbyStores() {
        String latitude;
        String longitude;
        if (address != null) {
            latitude = String.valueOf(address.getLatitude());
            longitude = String.valueOf(this.address.getLongitude());
        } else {
            latitude = "";
            longitude = "";
        }
        final SoloApi service = SoloApi.createPromoService();
        final OrderCallback orderCallback = new OrderCallback(this, 9);
        service.enqueue(((LocationService) service.service).getLocationsNearArea(RequestHeaders.instance.buildJsonHeaders(), latitude, longitude), orderCallback);
    }

    /**
     * Requests the status list of the current order; orderDetails must be set.
     */
    public final void fetchOrderStatus() {
        final SoloApi service = SoloApi.createRatingService();
        final String id = this.orderDetails.getId();
        final OrderCallback orderCallback = new OrderCallback(this, 7);
        service.enqueue(((OrderService) service.service).getOrderStatuses(RequestHeaders.instance.buildJsonHeaders(), id, "1"), orderCallback);
    }

    /**
     * An index past the end returns null instead of throwing, while a negative index still throws
     * from ArrayList.get.
     */
    public final Store getStore(final int index, final boolean fromPickupList) {
        Store store;
        if (fromPickupList) {
            if (index < pickupStores.size()) {
                store = (Store)pickupStores.get(index);
            }
            else {
                store = null;
            }
        }
        else if (index < elvetroStores.size()) {
            store = (Store)elvetroStores.get(index);
        }
        else {
            store = null;
        }
        return store;
    }

    /**
     * Only the pickup list is searched, so a store present only in the elvetro list gives -1, as
     * does an unknown id.
     */
    public final int indexOfStore(String id) {
        for (Store store : (ArrayList<Store>) pickupStores) {
            if (store.getId().equals(id)) {
                return pickupStores.indexOf(store);
            }
        }
        return -1;
    }

    /**
     * With a non-empty cart and a selected store, it returns after starting the background check,
     * and the flow continues from there. With an empty cart, or with no store, it goes straight to
     * the minimum check for delivery or to finishAddressSelection otherwise.
     */
    public final void loadMenuForStore() {
        this.menuCategoryCache.clear();
        final ArrayList cartMenuItems = SessionStore.getInstance().getCartMenuItems();
        if (!cartMenuItems.isEmpty() && this.selectedStore != null) {
            final String id = this.selectedStore.getId();
            final Flowable<MenuItem> source = Flowable.fromIterable((ArrayList<MenuItem>) cartMenuItems);
            // Cart items the store is excluded from are marked unavailable at once; the background task checks the rest.
            final Predicate<MenuItem> storeFilter = item -> item.getExcludedLocations().contains(id);
            final Consumer<MenuItem> itemConsumer = item -> getUnavailableItems().put(item.getId(), item);
            // The filter and consumer run synchronously here, so excluded items are already in the
            // map when the background task starts.
            source.filter(storeFilter).subscribe(itemConsumer);
            Executors.newSingleThreadExecutor().execute(new TaskRunnable(this, cartMenuItems, id, 14));
            return;
        }
        if (SessionStore.getInstance().getOrderType() == OrderType.DELIVERY) {
            this.checkDeliveryMinimum();
        }
        else {
            this.finishAddressSelection();
        }
    }

    /**
     * Both address lists are replaced before any request, so stale entries never outlive a reload;
     * guests get the two empty lists at once, and refresh is only passed on to the callback.
     */
    public final void loadSavedAddresses(final boolean refresh) {
        this.savedAddresses = new ArrayList();
        nearbyAddresses = new ArrayList();
        if (SessionStore2.getInstance().hasCustomer()) {
            SoloApi.createAddressService().fetchOrder(SessionStore2.getInstance().getUserId(), new CallbackAdapter(this, refresh, 4));
        }
        else {
            view.onItemsUpdated(this.savedAddresses, this.nearbyAddresses);
        }
    }

    /**
     * For page 1 (or lower), when the database already holds stores for this application, they are
     * loaded from there, and isLoadingStores is not set. Otherwise page 1 sends the page number,
     * while later pages send loadedCount as an offset: with 20 stores loaded, loadStores(2) sends
     * "20". Both send the session's order coordinates.
     */
    public final void loadStores(final int page) {
        final String applicationId = SessionStore.getInstance().getApplication().getId();
        final AppDatabase database = AppDatabase.getInstance();
        if (page <= 1 && database.storeDao().hasByApplication(applicationId)) {
            Executors.newSingleThreadExecutor().execute(new StoreLoadTask(this, database, applicationId));
            return;
        }
        isLoadingStores = true;
        if (page == 1) {
            final SoloApi service = SoloApi.createPromoService();
            final String pageNumber = String.valueOf(page);
            final String latitude = SessionStore.getInstance().getOrderLatitude();
            final String longitude = SessionStore.getInstance().getOrderLongitude();
            final StoresCallback storesCallback = new StoresCallback();
            storesCallback.presenter = this;
            storesCallback.database = database;
            storesCallback.page = page;
            storesCallback.applicationId = applicationId;
            service.fetchStoreList(pageNumber, latitude, longitude, storesCallback);
            return;
        }
        SoloApi.createPromoService().fetchNearbyStores(String.valueOf(this.loadedCount), SessionStore.getInstance().getOrderLatitude(), SessionStore.getInstance().getOrderLongitude(), new StoresPageCallback(this, database, page, applicationId));
    }

    @Override
    public final void onLocationUpdated(final Location location) {
        locationReady = true;
        this.locationProvider.removeLocationUpdates();
        this.location = location;
        SessionStore.getInstance().setOrderLatitude(String.valueOf(location.getLatitude()));
        SessionStore.getInstance().setOrderLongitude(String.valueOf(location.getLongitude()));
        SessionStore.getInstance().setOrderDeliveryLatitude(String.valueOf(location.getLatitude()));
        SessionStore.getInstance().setOrderDeliveryLongitude(String.valueOf(location.getLongitude()));
        // May serve the cached stores instead of fetching, per loadStores.
        this.loadStores(1);
        final LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // reverseGeocode runs on this thread and also replaces address as a side effect.
        this.view.showDriverLocation(latLng, this.reverseGeocode(latLng));
    }

    /**
     * n is the page number and n2 the total count. The lists are copied under a lock on each list
     * object and the copies are sorted, so the presenter's own lists keep their arrival order. The
     * copies are then posted to the main looper, and any exception is only printed.
     */
    public final void publishStores(final Integer n, final Integer n2) {
        try {
            final SortComparator lexicographicalComparator = new SortComparator(26);
            ArrayList list;
            synchronized (this.pickupStores) {
                list = new ArrayList(this.pickupStores);
            }
            ArrayList list2;
            synchronized (this.elvetroStores) {
                list2 = new ArrayList(this.elvetroStores);
            }
            list.sort(lexicographicalComparator);
            list2.sort(lexicographicalComparator);
            final Handler handler = new Handler(Looper.getMainLooper());
            final BackgroundTask backgroundTask = new BackgroundTask(this, list, list2, n, n2, 2);
            handler.post(backgroundTask);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the first line of the first geocoder result. With no result, address becomes null
     * and "" is returned; on IOException, or with no geocoder, address keeps its earlier value and
     * "" is returned.
     */
    public final String reverseGeocode(final LatLng latLng) {
        if (geocoder != null) {
            try {
                final List<Address> fromLocation = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                final Address found;
                if (fromLocation == null || fromLocation.isEmpty()) {
                    found = null;
                }
                else {
                    found = fromLocation.get(0);
                }
                this.address = found;
                if (found != null) {
                    return found.getAddressLine(0);
                }
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Hands the address to MenuSyncTask on a new single-thread executor; shutdown lets that queued
     * task finish and then frees the thread.
     */
    public final void saveAddressToDb(final com.ixravel.solosdk.api.models.objects.Address address) {
        final AppDatabase instance = AppDatabase.getInstance();
        final String id = SessionStore.getInstance().getApplication().getId();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new MenuSyncTask(this, instance, id, address));
        executor.shutdown();
    }

    /**
     * A signed-in customer's address is sent to the API only when a geocoded address exists, and
     * an error is shown otherwise. Guests keep theirs in the session instead.
     */
    public final void saveDeliveryAddress(final String orderDeliveryTelephone, final String orderDeliveryLabel, final String orderInstructions, final String addressDetails) {
        if (SessionStore2.getInstance().hasCustomer()) {
            CreateCustomerAddressBody body = null;
            if (address != null) {
                body = new CreateCustomerAddressBody("", orderDeliveryLabel, "", "", "", "", addressDetails, address.getAddressLine(0), this.address.getLatitude(), this.address.getLongitude(), orderDeliveryTelephone, orderInstructions, "");
            }
            if (body != null) {
                SoloApi.createAddressService().createAddress(body, SessionStore2.getInstance().getUserId(), new OrderCallback(this, 2));
            }
            else {
                view.showErrorMessage(SessionStore.getInstance().translate("unable_to_save_address"));
            }
        }
        else {
            // Guests keep the delivery address in the session only.
            SessionStore.getInstance().setOrderType(OrderType.DELIVERY);
            // Without a geocoded address, a guest's session gets "0.0" coordinates and an empty
            // address line.
            String addressLine = "";
            double latitude = 0.0;
            double longitude = 0.0;
            if (address != null) {
                latitude = address.getLatitude();
                longitude = address.getLongitude();
                addressLine = address.getAddressLine(0);
            }
            SessionStore.getInstance().setOrderDeliveryLatitude(String.valueOf(latitude));
            SessionStore.getInstance().setOrderDeliveryLongitude(String.valueOf(longitude));
            SessionStore.getInstance().setOrderDeliveryAddress(addressLine);
            // Each preference gets its own editor and apply, so the three writes are queued
            // separately.
            SessionStore.getInstance().preferences.edit().putString("OrderDeliveryTelephone", orderDeliveryTelephone).apply();
            SessionStore.getInstance().preferences.edit().putString("OrderDeliveryLabel", orderDeliveryLabel).apply();
            SessionStore.getInstance().preferences.edit().putString("OrderDeliveryInstructions", orderInstructions).apply();
            this.view.showCoupon(addressLine);
        }
    }

    /**
     * If the application has per-order-type menus and the current type is not delivery, a
     * non-empty cart makes the view confirm first, and nothing is changed. With an empty cart
     * there, orderTypeChanged stays true. Otherwise it is true only when no order type was chosen:
     * PICKUP gives false, NONE gives true.
     */
    public final void selectAddress(final com.ixravel.solosdk.api.models.objects.Address selectedAddress) {
        final OrderType orderType = SessionStore.getInstance().getOrderType();
        final ArrayList cartMenuItems = SessionStore.getInstance().getCartMenuItems();
        boolean orderTypeChanged = true;
        if (SessionStore.getInstance().hasOrderTypeMenus() && orderType != OrderType.DELIVERY) {
            // A cart built for another order type has to be confirmed first.
            if (cartMenuItems.size() > 0) {
                this.view.showSavedAddress(selectedAddress);
                return;
            }
        }
        else {
            orderTypeChanged = orderType == OrderType.NONE;
        }
        SessionStore.getInstance().setOrderType(OrderType.DELIVERY);
        this.selectedAddress = selectedAddress;
        final String label = selectedAddress.getAttributes().getLabel();
        // A label that is null, empty or the literal text "null" counts as missing and sends the
        // user to the delivery-info form.
        if (label != null && !label.equalsIgnoreCase("null") && !label.isEmpty()) {
            this.view.showAddress(selectedAddress, orderTypeChanged);
        }
        else {
            this.view.showDeliveryInfo(selectedAddress, orderTypeChanged);
        }
    }

    /**
     * -1 is treated as index 0, and any chosen address is cleared before the store changes.
     */
    public final void selectStore(final int n, final boolean fromPickupList) {
        selectedAddress = null;
        int index = n;
        if (n == -1) {
            index = 0;
        }
        // If the index is past the end of the pickup list, this falls through to the elvetro list
        // even when fromPickupList is true. If both lists are too short, the previous
        // selectedStore is kept and its menu is loaded again.
        if (fromPickupList && index < pickupStores.size()) {
            selectedStore = (Store)pickupStores.get(index);
        }
        else if (index < elvetroStores.size()) {
            selectedStore = (Store)elvetroStores.get(index);
        }
        if (this.selectedStore != null) {
            this.loadMenuForStore();
        }
    }

    /**
     * Stops the previous provider before replacing it, so only one provider reports; fixes arrive
     * in onLocationUpdated.
     */
    public final void setLocationProvider(final LocationHelper locationProvider) {
        final LocationHelper locationProvider2 = this.locationProvider;
        if (locationProvider2 != null) {
            locationProvider2.removeLocationUpdates();
        }
        this.locationProvider = locationProvider;
        locationProvider.listener = this;
        locationProvider.requestLocationUpdates();
    }

    /**
     * The order-type count is stored before the view's setup calls run.
     */
    public final void setupView() {
        orderTypeCount = SessionStore.getInstance().getApplication().getAttributes().getOrderTypes().size();
        this.view.setupViews();
        this.view.setupFonts();
        this.view.setupTranslations();
    }

    /**
     * The stored transaction id is reset in the session before the request goes out, so it is
     * requested only once even if that request fails.
     */
    public final void syncPendingAddress() {
        final String mukafaaTransactionId = SessionStore.getInstance().getMukafaaTransactionId();
        if (mukafaaTransactionId != null && !mukafaaTransactionId.isEmpty()) {
            SessionStore.getInstance().resetMukafaaTransaction();
            SoloApi.createAddressService().fetchAlrajhiPayment(mukafaaTransactionId, new HttpStackAdapter(21));
        }
    }

    /**
     * The store always goes into the session. The table number is kept only for a dine-in order at
     * a store that prompts for it; selectedStore is dereferenced only for dine-in orders.
     */
    public final void finishAddressSelection() {
        SessionStore.getInstance().setOrderStore(selectedStore);
        if (SessionStore.getInstance().getOrderType() != OrderType.DINE_IN || selectedStore.getAttributes().hasPromptForTableNumber == 0) {
            SessionStore.getInstance().setDineInTableNumber("");
        }
        if (SessionStore.getInstance().getOrderType() == OrderType.DELIVERY) {
            if (selectedAddress != null) {
                SessionStore.getInstance().setOrderAddress(selectedAddress);
                // The chosen saved address replaces any free-text delivery address in the session.
                SessionStore.getInstance().setOrderDeliveryAddress(null);
                this.view.showCoupon(selectedAddress.getAttributes().getLine1());
                return;
            }
            // Look for a saved, then a nearby, address at the geocoded position.
            com.ixravel.solosdk.api.models.objects.Address match = null;
            if (SessionStore2.getInstance().hasCustomer()) {
                for (Object item : savedAddresses) {
                    final com.ixravel.solosdk.api.models.objects.Address candidate = (com.ixravel.solosdk.api.models.objects.Address) item;
                    // Matching uses exact double equality, so 24.7136 matches only a stored value
                    // that is exactly the same double; guests skip the search and go to an empty
                    // selection.
                    if (address != null && candidate.getAttributes().getLat() == address.getLatitude()
                            && candidate.getAttributes().getLongt() == address.getLongitude()) {
                        match = candidate;
                        break;
                    }
                }
                if (match == null) {
                    for (Object item : nearbyAddresses) {
                        final com.ixravel.solosdk.api.models.objects.Address candidate = (com.ixravel.solosdk.api.models.objects.Address) item;
                        if (address != null && candidate.getAttributes().getLat() == address.getLatitude()
                                && candidate.getAttributes().getLongt() == address.getLongitude()) {
                            match = candidate;
                            break;
                        }
                    }
                }
            }
            if (match != null) {
                this.view.showAddressSelection(match);
                return;
            }
            this.view.showAddressSelection(null);
            return;
        }
        // Non-delivery orders go straight to the store screen, passed the translated generic error
        // text.
        this.view.showStore(selectedStore, SessionStore.getInstance().translate("an_error_occurred"));
    }

    /**
     * Only label, telephone and instructions are sent; the two flags ride on the callback, which
     * acts on them after the save. Guests or a null address get an error instead.
     */
    public final void updateAddress(final boolean selectAfterSave, final com.ixravel.solosdk.api.models.objects.Address address, final boolean reloadAfterSave) {
        if (SessionStore2.getInstance().hasCustomer() && address != null) {
            final UpdateCustomerAddressBody body = new UpdateCustomerAddressBody(address.getAttributes().getLabel(), address.getAttributes().getTelephone(), address.getAttributes().getInstructions());
            final SoloApi service = SoloApi.createAddressService();
            final String deviceId = SessionStore2.getInstance().getUserId();
            final String id = address.getId();
            final AddressUpdateCallback callback = new AddressUpdateCallback();
            callback.presenter = this;
            callback.selectAfterSave = selectAfterSave;
            callback.address = address;
            callback.reloadAfterSave = reloadAfterSave;
            service.enqueue(((CustomerService) service.service).updateCustomerAddress(RequestHeaders.instance.buildJsonHeaders(), deviceId, id, body), callback);
            return;
        }
        final String translate = SessionStore.getInstance().translate("unable_to_save_address");
        this.view.showErrorMessage(translate);
    }

    /**
     * Coordinates come from the given address, else from the geocoded address; with neither,
     * nothing is sent. The given address, even when null, travels with the dispatcher.
     */
    public final void validateAddress(final com.ixravel.solosdk.api.models.objects.Address address) {
        String lat;
        String longt;
        if (address != null) {
            lat = String.valueOf(address.getAttributes().getLat());
            longt = String.valueOf(address.getAttributes().getLongt());
        }
        else if (this.address != null) {
            lat = String.valueOf(this.address.getLatitude());
            longt = String.valueOf(this.address.getLongitude());
        }
        else {
            lat = "";
            longt = "";
        }
        if (lat.isEmpty() || longt.isEmpty()) {
            return;
        }
        final SoloApi service = SoloApi.createPromoService();
        final ResponseDispatcher dispatcher = new ResponseDispatcher(27, this, address);
        service.enqueue(((LocationService) service.service).getLocationsNearArea(RequestHeaders.instance.buildJsonHeaders(), lat, longt), dispatcher);
    }
}
