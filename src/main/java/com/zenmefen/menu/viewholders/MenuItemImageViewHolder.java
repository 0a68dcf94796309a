/*
 * Shows the selected menu item's image as the zooming header of a PullZoomRecyclerView. bind reads
 * the image URL from the presenter, which it casts to MenuPresenter, loads it with Glide into the
 * bound ImageView, then hands the image and its RelativeLayout container to the zoom list. The
 * activity, zoomRecyclerView and presenter fields are public and left unset by the constructor, so
 * the owner must assign all three before bind runs. Apart from bind, every MenuView method has an
 * empty body, and resolveText returns an empty string.
 */
package com.zenmefen.menu.viewholders;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.menu.adapters.BindableViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dinuscxj.pullzoom.PullZoomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenmefen.menu.MenuMarker;
import com.zenmefen.menu.MenuPresenter;
import com.zenmefen.menu.MenuView;
import com.zenmefen.menu.views.MenuItemActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuItemImageViewHolder extends BindableViewHolder implements MenuView {
    /**
     * Used as the Glide context in bind; it must be assigned from outside, since the constructor
     * leaves it null.
     */
    public MenuItemActivity activity;
    public PullZoomRecyclerView zoomRecyclerView;
    /**
     * bind reads it only after a cast to MenuPresenter, so any other MenuMarker stored here fails
     * at runtime with a ClassCastException.
     */
    public MenuMarker presenter;
    /**
     * The ids in these annotations match the ones the binding class uses for the same fields.
     */
    @BindView(2131362459)
    RelativeLayout container;
    @BindView(2131364393)
    ShimmerFrameLayout shimmer;
    @BindView(2131363174)
    ImageView image;

    public MenuItemImageViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The data argument is ignored; the image always comes from the presenter's selected item, so
     * every holder bound while that item is selected shows the same picture.
     */
    @Override
    public final void bind(Object data) {
        ((RequestBuilder) Glide.with(activity).load(((MenuPresenter) presenter).selectedItem.getAttributes().getImage()).diskCacheStrategy(DiskCacheStrategy.ALL)).listener(new ImageLoadCallback(this, 1)).into(image);
        // Set again on each bind, so the zoom list points at this holder's current image as its
        // zoom view and at its container as the header.
        zoomRecyclerView.setZoomView(image);
        zoomRecyclerView.setHeaderContainer(container);
        zoomRecyclerView.scrollBy(0, 0);
        image.requestFocus();
    }

    @Override
    public final void hideProgress() {

    }

    @Override
    public final void showEmptyState() {

    }

    @Override
    public final void setCartExpiry() {

    }

    @Override
    public final void clearSearch() {

    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void showAlert(String title, String message) {

    }

    @Override
    public final void showCategoryItem(MenuCategory category, MenuItem item) {

    }

    @Override
    public final void showWarning(String message) {

    }

    @Override
    public final void setLoading(boolean loading) {

    }

    @Override
    public final void refreshCart() {

    }

    /**
     * Returns an empty string for every key instead of a translation.
     */
    @Override
    public final String resolveText(String str) {
        return "";
    }

    @Override
    public final void selectCategory(int i, MenuCategory menuCategory) {

    }

    @Override
    public final void refreshMenuItems() {

    }

    @Override
    public final void updateSearchResults(ArrayList arrayList, boolean z) {

    }

    @Override
    public final void showCategoryItems(ArrayList arrayList) {

    }

    @Override
    public final void setupFonts() {

    }

    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void openScreen(String str) {

    }

    @Override
    public final void setCartQuantity(int i) {

    }

    @Override
    public final void showStore(Store store) {

    }

    @Override
    public final void showComboItem(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public final void showMenuCategory(MenuCategory menuCategory) {

    }

    @Override
    public final void logEvent(String str, HashMap hashMap, String str2, double d) {

    }

    @Override
    public final void showItemWithCategory(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public final void hideError() {

    }

    @Override
    public final void addItemToCart(MenuItem menuItem, MenuCategory menuCategory, double d, int i) {

    }

    @Override
    public final void showSliders(ArrayList arrayList) {

    }

    @Override
    public final void showPriceDetail(String str, String str2) {

    }

    @Override
    public final void showMenuItems(ArrayList arrayList) {

    }

    @Override
    public final void onCampaignUpdated(Campaign campaign) {

    }

    @Override
    public final void openMenuItem(MenuItem menuItem) {

    }

    @Override
    public final void setPriceTotal(double d) {

    }

    @Override
    public final void showMessage(String str) {

    }

    @Override
    public final void showFavorites(ArrayList arrayList) {

    }

    @Override
    public final void showItemDetails(MenuItem menuItem) {

    }

    @Override
    public final void showNotice(String str) {

    }

    @Override
    public final void loadItemImage(MenuItem menuItem, ImageView imageView) {

    }

    /**
     * Ignores its argument; the presenter field has to be assigned directly.
     */
    @Override
    public final void setPresenter(Object obj) {

    }

    @Override
    public final void showMenuCategories(List list) {

    }

    @Override
    public final void bindItemJson(MenuItem menuItem) {

    }

    @Override
    public final void onComboJsonReady(String str) {

    }

    @Override
    public final void addItemToBag(MenuItem menuItem) {

    }
}
