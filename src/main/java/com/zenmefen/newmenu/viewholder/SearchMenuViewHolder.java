/*
 * A RecyclerView row for one search result that implements MenuView. Only setupTranslations,
 * showComboItem, bindItemJson, addItemToBag and resolveText have bodies; every other interface
 * method is empty. showComboItem is the bind step: it wires the click listeners, loads the image
 * through Glide, fills name, description and price, and sets the favorite and add-to-bag
 * visibility and tint. It then hands the computed price to AddToBagClickListener. The constructor
 * only calls super, so the creator must run the view binding and assign presenter and context
 * before showComboItem runs.
 */
package com.zenmefen.newmenu.viewholder;

import com.zenmefen.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import mapping.AnalyticsItemMapper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.menu.util.MenuItemAppEvents;
import com.zenmefen.menu.MenuMarker;
import com.zenmefen.menu.MenuView;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.DynamicHolder;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.menu.listeners2.CategoryItemClickListener;

import org.json.JSONException;

import app.menu.util.OrderItemUtils;

import app.util.GeneralUtils;

public class SearchMenuViewHolder extends RecyclerView.ViewHolder implements MenuView<List<MenuCategory>, ArrayList<MenuCategory>, ArrayList<MenuItem>, ArrayList<Campaign>, ArrayList<MenuCategory>, ArrayList<MenuItem>> {
    public static final int TYPE = 0;
    /**
     * Shared with every listener this holder creates. They cast it to MenuPresenter, so it must be
     * one.
     */
    public MenuMarker presenter;

    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.item_image)
    ImageView itemImage;
    @BindView(R.id.favorite_card)
    FrameLayout favoriteCard;
    @BindView(R.id.favorite_container)
    RelativeLayout favoriteContainer;
    @BindView(R.id.favorite_icon)
    ImageView favoriteIcon;
    @BindView(R.id.item_name)
    AppCompatTextView itemName;
    @BindView(R.id.item_description)
    AppCompatTextView itemDescription;
    @BindView(R.id.item_price)
    AppCompatTextView itemPrice;
    @BindView(R.id.add_to_bag)
    AppCompatButton addToBag;
    /**
     * Used for Glide and color lookups. Through the listeners it is also cast to MainActivity for
     * the loading dialog and used to start SignInActivity.
     */
    public Context context;

    @Override
    public final void setupFonts() {
    }

    @Override
    public final void setupTranslations() {
        // Passes the "add_to_bag" translation key with "Add to Bag" as the default text for the
        // button.
        GeneralUtils.setButtonTextWithArgs("add_to_bag", "Add to Bag", addToBag);
    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void setPresenter(Object presenter) {

    }

    @Override
    public final void refreshCart() {

    }

    @Override
    public final void showMenuCategories(List<MenuCategory> menuCategoryList) {

    }

    @Override
    public final void showMenuCategory(MenuCategory menuCategory) {

    }

    @Override
    public final void showMenuItems(ArrayList<MenuCategory> menuCategoryList) {

    }

    @Override
    public final void showComboItem(MenuCategory category, MenuItem item) {
        MenuCategory menuCategory = category;
        MenuItem menuItem = item;
        Context context = this.context;
        // The container and the image each get their own CategoryItemClickListener, told apart by
        // the last argument, 0 or 1.
        container.setOnClickListener(new CategoryItemClickListener(this, menuCategory, menuItem, 0));
        itemImage.setOnClickListener(new CategoryItemClickListener(this, menuCategory, menuItem, 1));
        // Items without a usable image fall back to the default image
        String image = menuItem.getImage();
        // The null check runs first so the string calls never see null. Examples: null, "", "NULL"
        // or ".../Default-Image.png" all load the fixed default URL; any other value
        // is loaded as it is, as the popular and recent rows load theirs.
        String imageUrl = image != null && !image.equalsIgnoreCase("null") && !image.isEmpty()
                && !image.toLowerCase().contains("default-image.png") ? image
                : "https://cdn.menu-assets.example/system/default-image.png";
        // skipMemoryCache(false) keeps the memory cache in use, and DiskCacheStrategy.ALL caches
        // both the source and the transformed image. The ImageLoadListener with type 3 falls to
        // its search branch, which shows the image on success and makes it INVISIBLE on failure.
        RequestBuilder request = Glide.with(context).load(imageUrl);
        ((RequestBuilder) ((RequestBuilder) request.skipMemoryCache(false)).diskCacheStrategy(DiskCacheStrategy.ALL)).apply(RequestOptions.centerCropTransform()).listener(new ImageLoadListener(this, 3)).into(itemImage);
        // Description in the current language tag. Null, empty and the literal "null" all clear
        // the view, so a recycled row never keeps the previous item's text.
        String desc = app.menu.MenuItemTextsKt.getDescription(menuItem, DynamicHolder.getInstance().getLanguageTag());
        if (desc != null && !desc.isEmpty() && !desc.equalsIgnoreCase("null")) {
            itemDescription.setText(desc);
        } else {
            itemDescription.setText("");
        }
        // With an order store present, the price is asked for OrderItemUtils.currentUserId();
        // without one, null is passed.
        double price = menuItem.getPrice(SessionStore.getInstance().getOrderStore() != null ? OrderItemUtils.currentUserId() : null);
        itemPrice.setText(AppHelper.lock.formatPrice(price));
        // Example: a price of 0 still writes the formatted zero into itemPrice, but hides it with
        // INVISIBLE so the layout keeps its space. Any positive price is shown.
        if (price > 0D) {
            itemPrice.setVisibility(View.VISIBLE);
        } else {
            itemPrice.setVisibility(View.INVISIBLE);
        }
        itemName.setText(menuItem.getName(DynamicHolder.getInstance().getLanguageTag()));
        // Hidden for guests and for combo items. The favorite listener below is attached in every
        // case.
        if (!SessionStore2.getInstance().hasCustomer() || menuItem.isCombo) {
            favoriteCard.setVisibility(View.INVISIBLE);
        } else {
            favoriteCard.setVisibility(View.VISIBLE);
        }
        // addItemToBag here only tints favoriteIcon according to the item's membership in the
        // session's favorites.
        addItemToBag(menuItem);
        favoriteContainer.setOnClickListener(new FavoriteToggleListener(this, menuItem));
        // Menu-only mode picks a different color resource for the button tint. The button stays
        // clickable, and AddToBagClickListener shows the notice instead of opening the item.
        if (SessionStore.getInstance().getApplication().getAttributes().getMenuOnly()) {
            addToBag.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131099838)));
        } else {
            addToBag.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131100617)));
        }
        // Type 2 routes AddToBagClickListener to its default branch, which casts to this class.
        // The price is the one computed above, so a tap uses the same figure the row displays.
        addToBag.setOnClickListener(new AddToBagClickListener(this, menuItem, price, 2));
    }

    @Override
    public final void showCategoryItem(MenuCategory category, MenuItem item) {
    }

    @Override
    public final void selectCategory(int position, MenuCategory category) {
    }

    @Override
    public final void bindItemJson(MenuItem menuItem) throws JSONException {
        // Logs a content view and maps the item for analytics. The method declares JSONException
        // and does not catch it, so any such exception reaches the caller.
        MenuItemAppEvents.logContentView(context, menuItem);
        AnalyticsItemMapper.mapItem(menuItem);
    }

    @Override
    public final void onComboJsonReady(String jsonString) {
    }

    @Override
    public final void showFavorites(ArrayList<MenuCategory> menuCategoryList) {

    }

    @Override
    public final void showItemDetails(MenuItem menuItem) {

    }

    @Override
    public final void openMenuItem(MenuItem menuItem) {

    }

    @Override
    public final void addItemToBag(MenuItem menuItem) {
        // The customer check comes first, so a guest always gets #DEDEDE, even for an item whose
        // id is in the stored favorites.
        if (SessionStore2.getInstance().hasCustomer() && SessionStore.getInstance().getFavorites().contains(menuItem.getId())) {
            favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
        } else {
            favoriteIcon.setColorFilter(Color.parseColor("#DEDEDE"));
        }
    }

    @Override
    public final void logEvent(String eventName, HashMap params, String valueToSum, double amountToIncrease) {

    }

    @Override
    public final void addItemToCart(MenuItem menuItem, MenuCategory menuCategory, double itemPrice, int quantity) {

    }

    @Override
    public final void setLoading(boolean isLoading) {

    }

    @Override
    public final void setPriceTotal(double price) {

    }

    @Override
    public final void showNotice(String message) {

    }

    @Override
    public final void showWarning(String message) {

    }

    @Override
    public final void setCartExpiry() {

    }

    @Override
    public final String resolveText(String textToResolve) {
        // Returns the empty string for every input.
        return "";
    }

    @Override
    public final void setCartQuantity(int numberOfItems) {

    }

    @Override
    public final void showSliders(ArrayList<Campaign> campaignList) {

    }

    @Override
    public final void loadItemImage(MenuItem menuItem, ImageView itemImage) {

    }

    @Override
    public final void updateSearchResults(ArrayList<MenuItem> results, boolean hideAddToCart) {

    }

    @Override
    public final void clearSearch() {

    }

    @Override
    public final void showStore(Store store) {

    }

    @Override
    public final void showEmptyState() {

    }

    @Override
    public final void showPriceDetail(String label, String value) {

    }

    @Override
    public final void showMessage(String message) {

    }

    @Override
    public final void showAlert(String msg, String title) {

    }

    @Override
    public final void refreshMenuItems() {

    }

    @Override
    public final void onCampaignUpdated(Campaign campaign) {

    }

    @Override
    public final void showItemWithCategory(MenuCategory category, MenuItem item) {

    }

    public SearchMenuViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void hideError() {

    }

    @Override
    public final void openScreen(String screenToOpen) {

    }

    @Override
    public final void showCategoryItems(ArrayList<MenuItem> menuItemList) {
    }

    @Override
    public final void hideProgress() {

    }
}
