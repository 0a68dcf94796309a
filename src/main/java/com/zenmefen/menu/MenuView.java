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
 */
public interface MenuView extends ScreenContract {

    void showMenuCategories(List categories);

    void showMenuItems(ArrayList items);

    void showCategoryItems(ArrayList items);

    void setCartQuantity(int quantity);

    void showStore(Store store);

    void updateSearchResults(ArrayList items, boolean restoreOriginal);

    void showEmptyState();

    void hideError();

    void addItemToCart(MenuItem item, MenuCategory category, double pPrice, int pQuantity);

    void addItemToBag(MenuItem item);

    void onCampaignUpdated(Campaign campaign);

    void showSliders(ArrayList sliders);

    void refreshCart();

    void selectCategory(int index, MenuCategory menuCategory);

    void showItemWithCategory(MenuCategory category, MenuItem item);

    void showCategoryItem(MenuCategory category, MenuItem item);

    void showItemDetails(MenuItem item);

    void showComboItem(MenuCategory category, MenuItem item);

    /**
     * Receives the Gson JSON of the presenter's selected item after its combo modifier groups are
     * rebuilt. It is called just before showComboItem.
     */
    void onComboJsonReady(String data);

    void showAlert(String message, String subLabel);

    void showPriceDetail(String subtotal, String vat);

    /**
     * Implementations may throw JSONException, and callers must handle it.
     */
    void bindItemJson(MenuItem item) throws JSONException;

    void openMenuItem(MenuItem item);

    void setPriceTotal(double price);

    void showFavorites(ArrayList menuItems);

    void clearSearch();

    void showMenuCategory(MenuCategory category);

    void openScreen(String source);

    void loadItemImage(MenuItem item, ImageView target);

    void setLoading(boolean loading);

    void showNotice(String msg);

    void showMessage(String msg);

    void showWarning(String msg);

    /**
     * Called after the cart list in SessionStore has been replaced with repriced items.
     */
    void refreshMenuItems();

    void hideProgress();

    String resolveText(String s);
}
