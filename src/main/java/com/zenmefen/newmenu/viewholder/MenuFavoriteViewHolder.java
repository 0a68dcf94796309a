/*
 * Binds one favorite item row. bindFavorite turns the Favorite into a MenuItem, loads its image
 * with Glide and fills in the name and prices. It then applies the session's home screen design,
 * draws the heart icon, wires three click listeners and marks the row as sold out or available.
 * context and isFavorite are public fields that must be assigned before bindFavorite, which reads
 * them for image loading, color lookups and the heart state. Session-wide values from SessionStore
 * choose the design, the add button's background and availability. Most MenuView methods are
 * empty; addItemToBag is used to draw the heart, and setupTranslations and bindItemJson do work.
 */
package com.zenmefen.newmenu.viewholder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.menu.util.MenuItemAppEvents;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.messaging.AppFonts;
import com.zenmefen.R;
import com.zenmefen.menu.MenuMarker;
import com.zenmefen.menu.MenuView;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.FavoriteModifier;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;
import app.menu.helper.MenuHelper;
import app.util.GeneralUtils;
import mapping.AnalyticsItemMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Shows a favorite item with its image, price and add-to-cart button in the menu list.
 */
public class MenuFavoriteViewHolder extends RecyclerView.ViewHolder implements MenuView {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.loader) ShimmerFrameLayout loader;
    @BindView(R.id.image) ImageView image;
    @BindView(R.id.item_name) TextView name;
    @BindView(R.id.item_price) TextView price;
    @BindView(R.id.container) MaterialCardView container;
    @BindView(R.id.menu_item_bottom_buttons) ConstraintLayout menuItemBottomButtons;
    @BindView(R.id.favorite_card) FrameLayout favoriteCard;
    @BindView(R.id.favorite_container) RelativeLayout favoriteContainer;
    @BindView(R.id.favorite_icon) ImageView favoriteIcon;
    @BindView(R.id.add_to_cart) TextView addToCart;
    @BindView(R.id.iv_soldout) ImageView ivSoldout;
    @BindView(R.id.soldout) TextView soldout;
    @BindView(R.id.old_price) TextView oldPrice;

    public MenuMarker presenter;
    /**
     * Read by bindFavorite for Glide and color lookups and by bindItemJson for event logging, so
     * assign it before either runs.
     */
    public Context context;
    /**
     * Combined with the session favorites list to decide the heart: while this is false,
     * addItemToBag always draws the empty grey heart.
     */
    public boolean isFavorite;

    public MenuFavoriteViewHolder(View itemView) {
        super(itemView);
    }

    // ── Bind ─────────────────────────────────────────────────────────────────

    public void bindFavorite(Favorite item, ArrayList outOfStockItems, double oldPriceVal, double priceVal) {
        Context context = this.context;
        // The converted MenuItem is what the heart, both favorite listeners and the add button act
        // on, alongside the raw Favorite.
        MenuItem menuItem = MenuHelper.createMenuItemFromFavorite(item);

        // ── Image ────────────────────────────────────────────────────────────
        String imageUrl = item.getAttributes().getImageUri();
        // The platform default image replaces the URI when it is null, the literal text "null" in
        // any case, empty, or already names default-image.png. For example, "NULL" is replaced
        // while "a.png" is kept.
        if (imageUrl == null || imageUrl.equalsIgnoreCase("null") || imageUrl.isEmpty()
                || imageUrl.toLowerCase().contains("default-image.png")) {
            imageUrl = "https://cdn.platform.example/system/default-image.png";
        }

        ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(imageUrl)
                .skipMemoryCache(false))
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new ImageLoadListener(this, 0))
                .into(image);

        // ── Name ─────────────────────────────────────────────────────────────
        name.setText(item.getAttributes().getName());

        // ── Price ─────────────────────────────────────────────────────────────
        price.setText(AppHelper.lock.formatCurrencyDefault(priceVal));

        // ── Modifiers ─────────────────────────────────────────────────────────
        StringBuilder desc = new StringBuilder();
        // Joins non-empty modifier names with ", " in list order, and checks whether desc is still
        // empty so no separator goes before the first name. For example, "Large", "" and "Oat"
        // give "Large, Oat".
        for (FavoriteModifier mod : item.getAttributes().getModifiers()) {
            if (!mod.getName().isEmpty()) {
                if (TextUtils.isEmpty(desc)) {
                    desc.append(mod.getName());
                } else {
                    desc.append(", ").append(mod.getName());
                }
            }
        }

        // A tap on the card hands both the Favorite and its MenuItem to the listener.
        container.setOnClickListener(new app.product.ui.FavoriteClickListener(this, item, menuItem));

        // ── Design option ─────────────────────────────────────────────────────
        switch (SessionStore.getInstance().getApplication().getAttributes().getHomeScreenDesign()) {
            // option-1 and any unrecognized value give the same flat card: bold price, no bottom
            // buttons, no stroke and no background. The design string must not be null, because a
            // switch on a null String throws NullPointerException.
            case "option-1":
                price.setTypeface((Typeface) AppFonts.instance.boldTypeface);
                menuItemBottomButtons.setVisibility(View.GONE);
                container.setStrokeWidth(0);
                container.setBackground(null);
                break;
            // option-2 keeps the card's background, adds a 1-pixel stroke and uses a bold price.
            case "option-2":
                price.setTypeface((Typeface) AppFonts.instance.boldTypeface);
                menuItemBottomButtons.setVisibility(View.GONE);
                container.setStrokeWidth(1);
                break;
            // option-3 is the only design that shows the bottom button row, and it uses a light
            // price font.
            case "option-3":
                price.setTypeface((Typeface) AppFonts.instance.lightTypeface);
                menuItemBottomButtons.setVisibility(View.VISIBLE);
                container.setStrokeWidth(1);
                break;
            default:
                price.setTypeface((Typeface) AppFonts.instance.boldTypeface);
                menuItemBottomButtons.setVisibility(View.GONE);
                container.setStrokeWidth(0);
                container.setBackground(null);
                break;
        }

        // ── Favorite icon ─────────────────────────────────────────────────────
        addItemToBag(menuItem);

        // The heart's listener gets the MenuItem and 0. The icon was just drawn by addItemToBag
        // above, from isFavorite and the session favorites.
        favoriteContainer.setOnClickListener(new FavoriteClickListener(this, menuItem, 0));

        // ── Add to cart button ────────────────────────────────────────────────
        if (SessionStore.getInstance().getApplication().getAttributes().getMenuOnly()) {
            // Menu-only apps get a different background drawable; the availability step below then
            // sets the button's tint in either case.
            addToCart.setBackgroundResource(R.drawable.bg_round_orange_5);
        } else {
            addToCart.setBackgroundResource(R.drawable.bg_round_blue_solo);
        }

        // The add button's listener receives both the Favorite and its MenuItem.
        addToCart.setOnClickListener(new FavoriteAddToBagListener(this, item, menuItem));

        // ── Old price / strikethrough ─────────────────────────────────────────
        if (oldPriceVal > 0.0) {
            // The strikethrough spans the whole formatted amount, from 0 to its length. For
            // example, an oldPriceVal of 4.5 is shown struck through in full, while 0.0 or any
            // negative value takes the else branch and hides the view.
            SpannedString csrStr = AppHelper.lock.formatCurrencyDefault(oldPriceVal);
            SpannableString priceStr = new SpannableString(csrStr);
            priceStr.setSpan(new StrikethroughSpan(), 0, csrStr.length(), 0);
            oldPrice.setText(priceStr);
            oldPrice.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared as well as hidden, so no earlier item's old price stays in a
            // reused row.
            oldPrice.setText(null);
            oldPrice.setVisibility(View.GONE);
        }

        // ── Availability ──────────────────────────────────────────────────────
        if (SessionStore.getOrderCustomerIdIfStore() != null
                && outOfStockItems.contains(SessionStore.getOrderCustomerIdIfStore())) {
            // The row is sold out when the session's getOrderCustomerIdIfStore value is non-null
            // and appears in outOfStockItems. The overlay and label appear (with SOLD OUT as the
            // fallback text), the image is tinted, and the add button is recolored and disabled.
            ivSoldout.setVisibility(View.VISIBLE);
            soldout.setVisibility(View.VISIBLE);
            GeneralUtils.setTextWithArgs("sold_out", "SOLD OUT", soldout);
            image.setColorFilter(ContextCompat.getColor(context, R.color.smoke));
            addToCart.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.cornflower)));
            addToCart.setEnabled(false);
        } else {
            // Each setting changed in the sold-out branch is reset here, because RecyclerView
            // reuses holders and a row last bound as sold out may now show an available item.
            ivSoldout.setVisibility(View.GONE);
            soldout.setVisibility(View.GONE);
            addToCart.setEnabled(true);
            image.setColorFilter(ContextCompat.getColor(context, android.R.color.transparent));
            addToCart.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.DodgerBlue)));
        }
    }

    // ── MenuView stubs ───────────────────────────────────────────────────────

    @Override
    public void setPresenter(Object c) {
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void setupTranslations() {
        // The add button's label is set only here, not in bindFavorite, using the add_to_bag key
        // with Add to Bag as the fallback.
        GeneralUtils.setTextWithArgs("add_to_bag", "Add to Bag", addToCart);
    }

    @Override
    public void setupFonts() {
    }

    /**
     * This callback and the empty ones below do nothing. In this class only setupTranslations,
     * bindItemJson, addItemToBag and resolveText have bodies.
     */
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
    @Override public void showCategoryItem(MenuCategory c, MenuItem m) {}
    @Override public void showSliders(ArrayList s) {}
    @Override public void showStore(Store s) {}
    @Override public void showFavorites(ArrayList f) {}
    @Override public void showMenuItems(ArrayList m) {}
    @Override public void refreshMenuItems() {}
    @Override public void showComboItem(MenuCategory c, MenuItem m) {}
    @Override public void bindItemJson(MenuItem item) throws JSONException {
        // Logs a content view for the item and passes it to the analytics mapper; the method
        // declares JSONException for these calls.
        MenuItemAppEvents.logContentView(context, item);
        AnalyticsItemMapper.trackItem(item);
    }
    @Override public void onComboJsonReady(String json) {}
    @Override public void openMenuItem(MenuItem m) {}
    @Override public void showItemWithCategory(MenuCategory c, MenuItem m) {}
    @Override public void showItemDetails(MenuItem m) {}
    @Override public void addItemToCart(MenuItem m, MenuCategory c, double d, int i) {}
    @Override public void refreshCart() {}
    @Override public void loadItemImage(MenuItem i, ImageView iv) {}
    @Override public void setCartQuantity(int i) {}
    @Override public void setCartExpiry() {}
    @Override public void showPriceDetail(String s, String t) {}
    @Override public void setPriceTotal(double p) {}
    @Override public void updateSearchResults(ArrayList m, boolean b) {}
    @Override public void logEvent(String event, HashMap params, String methodKey, double coin) {}
    @Override public void clearSearch() {}
    @Override public void onCampaignUpdated(com.ixravel.solosdk.api.models.objects.Campaign campaign) {}

    @Override
    public String resolveText(String key) {
        // Returns an empty string for every key.
        return "";
    }

    /** Shows a filled or empty heart depending on the favorites list. */
    @Override
    public void addItemToBag(MenuItem item) {
        // The heart is filled red only when isFavorite is true and the session favorites contain
        // the item's id. When isFavorite is false it is grey and empty whatever the list holds.
        if (isFavorite && SessionStore.getInstance().getFavorites().contains(item.getId())) {
            favoriteIcon.setImageResource(R.drawable.ic_favorite_filled);
            favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
        } else {
            favoriteIcon.setImageResource(R.drawable.ic_favorite_empty);
            favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));
        }
    }

}
