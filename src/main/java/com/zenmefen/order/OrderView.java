package com.zenmefen.order;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import images.ImageLoadCallback;
import app.ui.components.ScreenContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Screen contract driven by StoresPresenter and MenuSyncTask; preloadImage, showItemNote and
 * showCurrentAddress are called from a background executor thread.
 */
public interface OrderView extends ScreenContract {
    void showMessage(String message);

    void showOrderDetails(OrderDetails orderDetails);

    void showAddress(Address address, boolean isPickup);

    void showTitle(String title);

    void showOrderStatuses(ArrayList items);

    void showStore(Store store, String name);

    void hideProgress();

    void onAddressUpdated(Address address);

    void showSavedAddress(Address addresses);

    void showEmptyState();

    void showEta(String eta);

    void showCurrentAddress(Address address);

    void showLocation(LatLng latLng);

    void onItemsUpdated(ArrayList items, ArrayList orderStatus);

    void showDeliveryInfo(Address address, boolean isPickup);

    void showStoreName(String storeName);

    void showErrorMessage(String storeName);

    void showRouteMap(OrderType orderType, LatLng storeLatLng, LatLng latLng, LatLngBounds bounds);

    void showSuccessMessage(String translate);

    void dismissDialog();

    void showDriverLocation(LatLng latLng,String name);

    void showFeedback(ArrayList orderFeedback, ArrayList ratings);

    void showDialog(String title,String message);

    void showNotice(String title);

    void showStoreStatus(int status, Store storeStatus, boolean t);

    void showStoreDetails(Store orderStore);

    /**
     * Receives a menu item's id and its raw item JSON, despite the parameter names.
     */
    void showItemNote(String itemName, String Content);

    /**
     * Called once for every stored category and item image, including the default image.
     */
    void preloadImage(String imageUrl, ImageLoadCallback imageLoadCallback);

    /**
     * The list holds Rating objects; it is empty when fetching the rating topics fails.
     */
    void showStatusHistory(OrderStatus orderStatus, List ratings);

    void showAddressPicker(Address address);

    /**
     * StoresPresenter.finishAddressSelection: the saved or nearby address at the pin, or null with
     * none (a guest's pin is then the order's delivery address). A match goes to showAddressPicker.
     */
    default void showAddressSelection(Address address) {
        showAddressPicker(address);
    }

    void showStatus(OrderStatus orderAll);

    void showSelectedItems(Set uniquePickerIds);

    void showMenuItem(MenuItem menuItem);

    void showCoupon(String bannerCouponCode);

    void onRetry();

    /**
     * The cart holds items the chosen store can't serve (StoresPresenter.getUnavailableItems): the
     * order-type screen lists them in the cart dialog, which its showEmptyState opens.
     */
    default void showUnavailableItems() {
        showEmptyState();
    }

    /**
     * The cart dialog removed the unavailable items: the order-type screen's onRetry tells the user
     * and reloads the cart (StoresPresenter.reloadCart).
     */
    default void refreshCart() {
        onRetry();
    }

    /** AddToCartCallback: the item can't be added (gone, or not offered for this order type). */
    default void showError(String message) {
        showErrorMessage(message);
    }

    /** AddToCartCallback: the fetched item must be customized first; its screen opens. */
    default void openItemCustomization(MenuItem item) {
        showMenuItem(item);
    }

    /**
     * AddToCartCallback: the item must be customized or is a combo, so its details screen opens
     * (menu category id, item id). Screens that can't open it leave this empty.
     */
    default void openItemDetails(String menuCategoryId, String itemId) {
    }

    /** AddToCartCallback: the item went straight into the cart. Screens with nothing to update leave this empty. */
    default void onAddedToCart() {
    }

    /** A store row was tapped: the store's status shows, as for a tapped map marker. */
    default void onStoreSelected(int position, Store store, boolean fromMarker) {
        showStoreStatus(position, store, fromMarker);
    }
}
