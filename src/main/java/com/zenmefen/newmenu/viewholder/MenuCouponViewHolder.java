/*
 * Binds one campaign row in a menu list. bindCampaign fills the name and description views and
 * sends taps on the row container through a ClickRouter that holds this holder. The presenter
 * field is filled from outside and read only by getListener, which wraps it in a fresh
 * MenuCouponsAdapter on each call. The three view fields are assigned by
 * MenuCouponViewHolder_ViewBinding, and bindCampaign dereferences them, so that binding must run
 * first. Every MenuView method here is empty except resolveText.
 */
package com.zenmefen.newmenu.viewholder;

import payment.ui.ClickRouter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenmefen.R;
import com.zenmefen.menu.MenuCouponsAdapter;
import com.zenmefen.menu.MenuMarker;
import com.zenmefen.menu.MenuPresenter;
import com.zenmefen.menu.MenuView;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows a campaign's name and description in the menu list.
 */
public class MenuCouponViewHolder extends RecyclerView.ViewHolder implements MenuView {

    /**
     * Receives the row's taps through the ClickRouter that bindCampaign installs.
     */
    @BindView(R.id.container) ConstraintLayout container;
    @BindView(R.id.coupon_name) TextView name;
    @BindView(R.id.coupon_desc) TextView desc;

    /**
     * Assigned from outside; getListener yields null unless this holds a MenuPresenter.
     */
    public MenuMarker presenter;

    public MenuCouponViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The strip this row belongs to, as its tap reads it (ClickRouter 15): the presenter's offers and view, or null
     * before the adapter has set the presenter.
     */
    public MenuCouponsAdapter getListener() {
        // A new adapter is built on every call, so two calls never share an instance. A null
        // presenter, or a MenuMarker that is not a MenuPresenter, fails the instanceof test and
        // gives null.
        return presenter instanceof MenuPresenter ? new MenuCouponsAdapter((MenuPresenter) presenter) : null;
    }

    // ── Bind ─────────────────────────────────────────────────────────────────

    public void bindCampaign(Campaign campaign) {
        // Set again on every bind so a reused holder always routes to itself; the router receives
        // this holder and the code 15.
        container.setOnClickListener(new ClickRouter(this, 15));

        name.setText(campaign.getAttributes().getName());

        // A null or empty description hides the view with INVISIBLE, which keeps its space in the
        // layout, and leaves its earlier text unchanged. For example, "" hides the view while "10%
        // off" shows it.
        if (campaign.getAttributes().getDescription() == null) {
            desc.setVisibility(View.INVISIBLE);
        } else if (campaign.getAttributes().getDescription().isEmpty()) {
            desc.setVisibility(View.INVISIBLE);
        } else {
            // The text is set before the view is made visible, so a holder hidden by an earlier
            // bind reappears with the new text.
            desc.setText(campaign.getAttributes().getDescription());
            desc.setVisibility(View.VISIBLE);
        }
    }

    // ── MenuView stubs ───────────────────────────────────────────────────────

    @Override public void setPresenter(Object c) {}
    @Override public void setupViews() {}
    @Override public void setupTranslations() {}
    @Override public void setupFonts() {}
    @Override public void setLoading(boolean b) {}
    @Override public void showMessage(String s) {}
    @Override public void showWarning(String s) {}
    @Override public void showAlert(String s, String t) {}
    @Override public void showEmptyState() {}
    @Override public void showNotice(String s) {}
    @Override public void hideProgress() {}
    @Override public void hideError() {}
    @Override public void openScreen(String s) {}
    @Override public void selectCategory(int i, MenuCategory c) {}
    @Override public void showMenuCategory(MenuCategory c) {}
    @Override public void showMenuCategories(List c) {}
    @Override public void showCategoryItems(ArrayList i) {}
    @Override public void showCategoryItem(MenuCategory c, MenuItem i) {}
    @Override public void showSliders(ArrayList s) {}
    @Override public void showStore(Store s) {}
    @Override public void showFavorites(ArrayList f) {}
    @Override public void showMenuItems(ArrayList m) {}
    @Override public void showComboItem(MenuCategory c, MenuItem i) {}
    @Override public void bindItemJson(MenuItem item) {}
    @Override public void onComboJsonReady(String json) {}
    @Override public void openMenuItem(MenuItem i) {}
    @Override public void showItemWithCategory(MenuCategory c, MenuItem i) {}
    @Override public void showItemDetails(MenuItem m) {}
    @Override public void addItemToBag(MenuItem item) {}
    @Override public void addItemToCart(MenuItem m, MenuCategory c, double d, int i1) {}
    @Override public void refreshCart() {}
    @Override public void loadItemImage(MenuItem i, ImageView iv) {}
    @Override public void setCartQuantity(int i) {}
    @Override public void setCartExpiry() {}
    @Override public void showPriceDetail(String s, String t) {}
    @Override public void setPriceTotal(double p) {}
    @Override public void updateSearchResults(ArrayList m, boolean b) {}
    @Override public void logEvent(String event, HashMap params, String methodKey, double coin) {}
    @Override public void refreshMenuItems() {}
    @Override public void clearSearch() {}
    @Override public void onCampaignUpdated(Campaign campaign) {}
    /**
     * Returns an empty string for every key rather than a translation.
     */
    @Override public String resolveText(String key) { return ""; }
}
