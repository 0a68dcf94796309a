/*
 * Fills one menu-item card. bindItem reads the item's image, name and prices, plus session state:
 * the customer, the favorites, the sold-out list and the application's design settings. From these
 * it sets the card's text, visibility, tints and click listeners. The view fields are assigned by
 * MenuRecentViewHolder_ViewBinding, and the caller must set the public context field; both must
 * happen before bindItem runs. bindItem stores favoritesEnabled and then calls addItemToBag, which
 * reads that flag to pick the heart icon. Most MenuView methods have empty bodies; besides
 * bindItem, only bindItemJson, setupTranslations, addItemToBag and resolveText contain code.
 */
package com.zenmefen.newmenu.viewholder;

import com.zenmefen.R;
import com.zenmefen.menu.MenuMarker;
import com.zenmefen.menu.MenuView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannedString;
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

import com.bumptech.glide.Glide;
import app.menu.util.MenuItemAppEvents;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.messaging.AppFonts;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.SessionStore2;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import mapping.AnalyticsItemMapper;
import app.menu.listeners2.MenuItemClickListener;
import translations.TranslationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class MenuRecentViewHolder extends RecyclerView.ViewHolder implements MenuView {

    public MenuMarker presenter;
    /**
     * The constructor does not set this. Callers must assign it before bindItem, which hands it to
     * Glide and ContextCompat.
     */
    public Context context;
    /**
     * Set at the start of each bindItem from whether the session has a customer, and read by
     * addItemToBag. If addItemToBag runs before any bindItem, the flag is still false and the
     * regular heart is shown.
     */
    public boolean favoritesEnabled;
    public static final int NO_VALUE = 0;
    /**
     * The view fields have default access so that MenuRecentViewHolder_ViewBinding, in the same
     * package, can assign them directly. They stay null until that binding has run.
     */
    @BindView(R.id.addToBag)
    TextView addToBag;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.oldPrice)
    TextView oldPrice;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.iv_soldout)
    ImageView ivSoldout;
    @BindView(R.id.soldout)
    TextView soldout;
    @BindView(R.id.menuItemBottomButtons)
    ConstraintLayout menuItemBottomButtons;
    @BindView(R.id.container)
    MaterialCardView container;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.loader)
    ShimmerFrameLayout loader;
    @BindView(R.id.favoriteCard)
    FrameLayout favoriteCard;
    @BindView(R.id.favoriteContainer)
    RelativeLayout favoriteContainer;
    @BindView(R.id.favoriteIcon)
    ImageView favoriteIcon;

    /**
     * Only hands the row view to RecyclerView.ViewHolder; no view lookup happens here.
     */
    public MenuRecentViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showAlert(String title, String message) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMenuCategories(List categories) {

    }

    @Override
    public void showMenuCategory(MenuCategory menuCategory) {

    }

    @Override
    public void bindItemJson(MenuItem item) throws JSONException {
        // If this throws JSONException, the exception goes to the caller and the item is not added
        // to the analytics (AnalyticsItemMapper.trackItem).
        MenuItemAppEvents.logContentView(context, item);
        // Runs after logContentView, so a failure here still leaves the content view logged, while
        // a failure in logContentView skips this call.
        AnalyticsItemMapper.trackItem(item);

    }


    @Override
    public void refreshCart() {

    }

    @Override
    public void setCartQuantity(int quantity) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void setPriceTotal(double price) {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void refreshMenuItems() {

    }

    @Override
    public void showFavorites(ArrayList item) {

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        // Sets the addToBag text through the translation helper, using the key add_to_bag and
        // passing the default text alongside it.
        TranslationUtils.translateText("add_to_bag", "Add to Bag", addToBag);

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showWarning(String message) {

    }

    @Override
    public void showMenuItems(ArrayList items) {

    }

    @Override
    public void showCategoryItems(ArrayList items) {

    }

    @Override
    public void showCategoryItem(MenuCategory category, MenuItem item) {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * oldPrice and finalPrice come from the caller and are only formatted here, not computed.
     * soldProducts is only read for the sold-out check. The per-item states (favorite card,
     * struck-through price, sold-out marks, addToBag enabled and tint) are set in both branches of
     * their tests, so a recycled card does not keep the previous item's state.
     */
    public void bindItem(MenuItem item, ArrayList<String> soldProducts, double oldPrice, double finalPrice) {
        Context context = this.context;


        // Must stay before the addItemToBag call below, which reads this flag.
        favoritesEnabled = SessionStore2.getInstance().hasCustomer();

        String thisImage = item.getAttributes().getImage();
        boolean isImageAvailable = false;
        // The null test comes first, so the string calls never run on null. The image counts as
        // missing when it is the text null in any case, is empty, or contains default-image.png in
        // any case; for example, a path ending in Default-Image.PNG lowercases to a match and
        // falls back to the shared image.
        if (thisImage != null && !thisImage.equalsIgnoreCase("null") && !thisImage.isEmpty() && !thisImage.toLowerCase().contains("default-image.png")) {
            isImageAvailable = true;
        }

        // Items without their own image show the shared default image
        String thisUrl = "https://cdn.getsolo.io/system/default-image.png";
        if (isImageAvailable) {
            thisUrl = thisImage;
        }

        // Uses both the memory cache and the disk cache, cross-fades the image in, and gives
        // ImageLoadListener this holder and 2, where MenuPopularViewHolder gives 1.
        Glide.with(context).load(thisUrl).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).transition(DrawableTransitionOptions.withCrossFade()).listener(new ImageLoadListener(this, 2)).into(image);


        // Unformatted price for the session's order customer id. It goes only to the two click
        // listeners; the text shown is finalPrice.
        double price = item.getAttributes().getPrice(SessionStore.getOrderCustomerIdIfStore());
        name.setText(item.getAttributes().getName());
        this.price.setText(AppHelper.lock.formatCurrencyDefault(finalPrice));

        // setOnClickListener replaces any earlier listener, so a recycled card opens this item.
        // The last argument is 1 here, where MenuPopularViewHolder passes 0.
        container.setOnClickListener(new MenuItemClickListener(this, item, price, 1));
        // Combo items never show the heart, even when a customer is present.
        if (favoritesEnabled && !item.isCombo) {
            favoriteCard.setVisibility(View.VISIBLE);
        } else {
            favoriteCard.setVisibility(View.GONE);
        }
        // Sets the heart icon and its tint for this item from favoritesEnabled and the stored
        // favorites.
        addItemToBag(item);
        favoriteContainer.setOnClickListener(new FavoriteClickListener(this, item, 2));
        // A zero or negative old price hides the struck-through text. For example, oldPrice 0
        // clears and hides it, while 12.5 is formatted and struck through.
        if (oldPrice > 0) {
            SpannedString priceStrings = AppHelper.lock.formatCurrencyDefault(oldPrice);
            SpannableString newPrice = new SpannableString(priceStrings);
            // Strikes through the whole formatted string, from index 0 to its length, with no span
            // flags.
            newPrice.setSpan(new StrikethroughSpan(), 0, priceStrings.length(), 0);
            this.oldPrice.setText(newPrice);
            this.oldPrice.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared as well as hidden, so a recycled card does not keep the previous
            // item's old price.
            this.oldPrice.setText(null);
            this.oldPrice.setVisibility(View.GONE);
        }
        // The card counts as sold out only when getOrderCustomerIdIfStore returns a non-null value
        // that soldProducts contains. soldProducts may be null only while that value is null.
        if (SessionStore.getOrderCustomerIdIfStore() != null && soldProducts.contains(SessionStore.getOrderCustomerIdIfStore())) {
            ivSoldout.setVisibility(View.VISIBLE);
            soldout.setVisibility(View.VISIBLE);
            TranslationUtils.translateText("sold_out", "SOLD OUT", soldout);
            // Sold-out cards dim the image with a color filter and disable addToBag with the
            // disabled tint.
            image.setColorFilter(ContextCompat.getColor(context, R.color.see_through_colored));
            addToBag.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorDisabled)));
            addToBag.setEnabled(false);
        } else {
            ivSoldout.setVisibility(View.GONE);
            soldout.setVisibility(View.GONE);
            addToBag.setEnabled(true);
            // A transparent filter, re-enabling and the normal tint undo any sold-out state left
            // by an earlier bind.
            image.setColorFilter(ContextCompat.getColor(context, android.R.color.transparent));
            addToBag.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.highlight_secondary)));
        }
        // The background depends on the application's menu-only setting. Here it is set after the
        // sold-out tint, whereas MenuPopularViewHolder sets it before.
        if (SessionStore.getInstance().getApplication().getAttributes().getMenuOnly()) {
            addToBag.setBackgroundResource(R.drawable.green_circle_bg);
        } else {
            addToBag.setBackgroundResource(R.drawable.orange_ripple);
        }
        // The listener gets the unformatted price and 1, where MenuPopularViewHolder passes 0.
        addToBag.setOnClickListener(new AddToBagClickListener(this, item, price, 1));

        // A null design value makes this string switch throw NullPointerException. Any value other
        // than the three listed takes the default branch, which sets the same typeface,
        // visibility, stroke and background as option-1.
        switch (SessionStore.getInstance().getApplication().getAttributes().getHomeScreenDesign()) {
            case "option-1":
                this.price.setTypeface((Typeface) AppFonts.instance.boldTypeface);
                menuItemBottomButtons.setVisibility(View.GONE);
                // setStrokeWidth takes pixels; 0 removes the card outline.
                container.setStrokeWidth(0);
                container.setBackground(null);
                break;
            case "option-2":
                this.price.setTypeface((Typeface) AppFonts.instance.boldTypeface);
                menuItemBottomButtons.setVisibility(View.GONE);
                // option-2 keeps the card background and draws a 1-pixel outline.
                container.setStrokeWidth(1);
                break;
            case "option-3":
                this.price.setTypeface((Typeface) AppFonts.instance.lightTypeface);
                // Only option-3 shows the bottom buttons row and uses the light typeface.
                menuItemBottomButtons.setVisibility(View.VISIBLE);
                container.setStrokeWidth(1);
                break;
            default:
                this.price.setTypeface((Typeface) AppFonts.instance.boldTypeface);
                menuItemBottomButtons.setVisibility(View.GONE);
                container.setStrokeWidth(0);
                container.setBackground(null);
                break;
        }

    }


    @Override
    public void showItemDetails(MenuItem item) {
    }

    /**
     * Shows the solid heart only when favoritesEnabled is set and the session's favorites contain
     * the item id; otherwise it shows the regular heart. Both branches set the image and the tint,
     * so no earlier state remains.
     */
    @Override
    public void addItemToBag(MenuItem item) {
        if (favoritesEnabled && SessionStore.getInstance().getFavorites().contains(item.getId())) {
            favoriteIcon.setImageResource(R.drawable.ic_heart_solid);
            favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
        } else {
            favoriteIcon.setImageResource(R.drawable.ic_heart_regular);
            favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));
        }
    }

    @Override
    public void openMenuItem(MenuItem item) {
    }

    @Override
    public void loadItemImage(MenuItem item, ImageView imageView) {
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void showSliders(ArrayList sliders) {

    }


    @Override
    public void onCampaignUpdated(Campaign campaign) {

    }

    @Override
    public String resolveText(String stringKey) {
        return "";
    }


    @Override
    public void showStore(Store store) {

    }

    @Override
    public void onComboJsonReady(String data) {

    }

    @Override
    public void openScreen(String data) {

    }

    @Override
    public void logEvent(String action, HashMap value, String action1, double flavorValue) {

    }

    @Override
    public void selectCategory(int id, MenuCategory menuCategory) {

    }

    @Override
    public void showPriceDetail(String price, String title) {

    }

    @Override
    public void addItemToCart(MenuItem item, MenuCategory cat, double pricing, int quantity) {

    }

    @Override
    public void showNotice(String message) {

    }

    @Override
    public void updateSearchResults(ArrayList menuItems, boolean emptyState) {

    }

    @Override
    public void clearSearch() {

    }

    @Override
    public void hideError() {

    }

    @Override
    public void showComboItem(MenuCategory category, MenuItem item) {

    }

    @Override
    public void showItemWithCategory(MenuCategory category, MenuItem item) {

    }
}
