/*
 * Row holder for one modifier item in a size list. It shows a check box, the item's translated
 * name and its formatted price, and sends taps to ModifierItemClickListener. The four view fields
 * are filled by SizeViewHolder_ViewBinding. The selection listener is set from outside and may
 * stay null, which the click listener checks. The class also implements MenuView, but every
 * MenuView method here does nothing, and resolveText returns an empty string.
 */
package com.zenmefen.menu.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenmefen.R;
import com.zenmefen.menu.MenuView;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.DynamicHolder;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SizeViewHolder extends RecyclerView.ViewHolder implements MenuView {

    /**
     * The whole row; a tap on it runs the same selection as a tap on the check box.
     */
    @BindView(R.id.container)
    ConstraintLayout container;

    @BindView(R.id.check)
    CheckBox check;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.price)
    TextView price;

    /**
     * Gets onSizeSelected when an unselected item is tapped; while null, a tap only toggles the
     * check box.
     */
    @Nullable
    public com.zenmefen.utils.helper.SizeSelectionListener selectionListener;

    public SizeViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Call only after the binding has filled the view fields. The check box copies the item's
     * selected flag at bind time. Each bind installs fresh listeners that capture this item, so a
     * recycled row reports the item it now shows.
     */
    public void bindModifierItem(int resourceId, ModifierGroup group, int position,ModifierItem item) {
        this.check.setChecked(item.getAttributes().isSelected());
        // Mode 0 for the whole row and mode 1 for the check box; both run the same selection
        // steps.
        this.container.setOnClickListener(new ModifierItemClickListener( this, item, 0));
        this.check.setOnClickListener(new ModifierItemClickListener( this, item, 1));
        // The name is chosen from the item's translations by the app-wide language tag held in
        // DynamicHolder.
        this.name.setText(item.getAttributes().getTranslatedName().getValue(DynamicHolder.getInstance().getLanguageTag()));
        // The price uses the shared formatter in AppHelper.lock, the same one the item screen uses
        // for its total.
        this.price.setText(AppHelper.lock.formatPrice(item.getAttributes().getPrice()));
    }

    /**
     * Left empty, so a presenter handed in here is dropped.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void clearSearch() {

    }

    @Override
    public void showAlert(String message, String title) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showNotice(String message) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void showMenuCategories(List menuCategoryList) {

    }

    @Override
    public void showMenuCategory(MenuCategory menuCategory) {

    }

    @Override
    public void showCategoryItems(ArrayList items) {

    }

    @Override
    public void showCategoryItem(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public void showMenuItems(ArrayList items) {

    }

    @Override
    public void refreshMenuItems() {

    }

    @Override
    public void selectCategory(int position, MenuCategory menuCategory) {

    }

    @Override
    public void showSliders(ArrayList slides) {

    }

    @Override
    public void showComboItem(MenuCategory category, MenuItem item) {

    }

    @Override
    public void bindItemJson(MenuItem item) {

    }

    @Override
    public void openMenuItem(MenuItem item) {

    }

    @Override
    public void showItemWithCategory(MenuCategory category, MenuItem item) {

    }

    @Override
    public void showItemDetails(MenuItem item) {

    }

    @Override
    public void addItemToBag(MenuItem item) {

    }

    @Override
    public void addItemToCart(MenuItem item, MenuCategory category, double quantity, int price) {

    }

    @Override
    public void refreshCart() {

    }

    public void clearCart() {

    }

    @Override
    public void setCartQuantity(int quantity) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void openScreen(String event) {

    }

    @Override
    public void loadItemImage(MenuItem item, ImageView imageView) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void updateSearchResults(ArrayList items, boolean showAlert) {

    }

    @Override
    public void setLoading(boolean value) {

    }

    @Override
    public void logEvent(String event, HashMap attributes, String revenue, double quantity) {

    }

    @Override
    public void onComboJsonReady(String json) {

    }

    @Override
    public void showPriceDetail(String key, String message) {

    }

    @Override
    public void showFavorites(ArrayList items) {

    }

    @Override
    public void showWarning(String message) {

    }

    @Override
    public void onCampaignUpdated(Campaign campaign) {

    }

    @Override
    public void setPriceTotal(double price) {

    }

    /**
     * Returns an empty string for every key, whereas the item screen reads a cached file.
     */
    @Override
    public String resolveText(String text) {
        return "";
    }
}
