package com.zenmefen.menu;

import android.widget.ImageView;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import app.ui.components.ScreenContract;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Screen contract driven by MenuPresenter. MenuItemPriceTask casts the presenter's view to this
 * type, so whatever is stored there must implement it.
 *
 * The presenter passes raw lists; each screen names the element types it receives through the
 * type parameters (Java view holders implement the raw type). Every callback but showCategoryItem
 * defaults to doing nothing, so a screen overrides only the ones it shows; showFavorites and updateSearchResults
 * also come in the forms the screens take (with or without the flag).
 *
 * @param <CATEGORIES> the categories list of showMenuCategories
 * @param <ITEMS> the list of showMenuItems
 * @param <CATEGORY_ITEMS> the list of showCategoryItems
 * @param <SLIDERS> the list of showSliders
 * @param <FAVORITES> the list of showFavorites
 * @param <RESULTS> the list of updateSearchResults
 */
public interface MenuView<CATEGORIES extends List, ITEMS extends ArrayList, CATEGORY_ITEMS extends ArrayList,
        SLIDERS extends ArrayList, FAVORITES extends ArrayList, RESULTS extends ArrayList> extends ScreenContract {

    default void showMenuCategories(CATEGORIES categories) {}

    default void showMenuItems(ITEMS items) {}

    default void showCategoryItems(CATEGORY_ITEMS items) {}

    default void setCartQuantity(int quantity) {}

    default void showStore(Store store) {}

    /** The order's delivery address line, after the address was saved or failed to save (its line1). */
    default void setDeliveryAddress(String address) {}

    default void updateSearchResults(RESULTS items, boolean restoreOriginal) {}

    default void updateSearchResults(RESULTS items) {}

    default void showSearchResults(RESULTS results) {}

    default void showEmptyState() {}

    default void hideError() {}

    default void addItemToCart(MenuItem item, MenuCategory category, double pPrice, int pQuantity) {}

    default void addItemToBag(MenuItem item) {}

    default void onCampaignUpdated(Campaign campaign) {}

    /** A coupon picked on the home page's coupon strip (ClickRouter 15): the view opens it as its campaign update. */
    default void onCouponSelected(Campaign campaign) {
        onCampaignUpdated(campaign);
    }

    default void showSliders(SLIDERS sliders) {}

    default void refreshCart() {}

    default void selectCategory(int index, MenuCategory menuCategory) {}

    default void showItemWithCategory(MenuCategory category, MenuItem item) {}

    void showCategoryItem(MenuCategory category, MenuItem item);

    default void showItemDetails(MenuItem item) {}

    default void showComboItem(MenuCategory category, MenuItem item) {}

    /**
     * Receives the Gson JSON of the presenter's selected item after its combo modifier groups are
     * rebuilt. It is called just before showComboItem.
     */
    default void onComboJsonReady(String data) {}

    default void showAlert(String message, String subLabel) {}

    default void showPriceDetail(String subtotal, String vat) {}

    /**
     * Implementations may throw JSONException, and callers must handle it.
     */
    default void bindItemJson(MenuItem item) throws JSONException {}

    default void openMenuItem(MenuItem item) {}

    default void setPriceTotal(double price) {}

    default void showFavorites(FAVORITES menuItems) {}

    default void showFavorites(FAVORITES menuItems, boolean refresh) {}

    default void clearSearch() {}

    default void showMenuCategory(MenuCategory category) {}

    default void openScreen(String source) {}

    default void loadItemImage(MenuItem item, ImageView target) {}

    default void setLoading(boolean loading) {}

    default void showNotice(String msg) {}

    default void showMessage(String msg) {}

    default void showWarning(String msg) {}

    /**
     * Called after the cart list in SessionStore has been replaced with repriced items.
     */
    default void refreshMenuItems() {}

    default void hideProgress() {}

    default String resolveText(String s) {
        return null;
    }

    default void showNotification(String message) {}

    default void refreshView() {}

    default String getSavedValue(String key) {
        return null;
    }

    default void showError(String message) {}

    default void showProgress() {}
}
