/*
 * Screen for one menu item. It decides which item to show, hands the layout to a details adapter,
 * and keeps the footer's quantity, total and add label in step with the presenter. onCreate binds
 * the views and builds the MenuPresenter. Each onResume calls presenter.initViews and then loads
 * an item from one source: a favorite parked in SessionStore, or the current intent's extras,
 * which are applied once per intent. The presenter reports back through the MenuView methods here,
 * many of them empty. Leaving the screen returns to MainActivity with extras naming the tab to
 * show, unless the screen was opened from favorites.
 */
package com.zenmefen.menu.views;

import app.dispatch4.NotificationChannelFactory;

import payment.ui.ConfirmDialogClickListener;

import app.menu.adapters.IngredientAndGroupAdapter;
import app.menu.adapters.MenuItemDetailsHolderFactory;
import app.menu.adapters.MenuItemImageHolderFactory;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dinuscxj.pullzoom.PullZoomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.AppFonts;
import com.zenmefen.R;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.main.MainActivity;
import com.zenmefen.menu.MenuPresenter;
import com.zenmefen.menu.MenuView;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.checkout.config.CheckoutConfig;

import app.menu.listeners.MenuItemClickListener;

import app.menu.util.OrderItemUtils;

import app.util.GeneralUtils;


import app.util2.AppUtils;

public class MenuItemActivity extends BaseActivity implements MenuView {
    /**
     * Built in onCreate. setPresenter replaces it and must be given a MenuPresenter, or the cast
     * there throws.
     */
    public MenuPresenter presenter;
    /**
     * Index of the cart entry being edited, or -1 when the item is new. It picks the update or add
     * label in showComboItem and the cart or menu tab when going back.
     */
    public int cartItemIndex = -1;

    @BindView(R.id.back)
    ImageButton back;

    @BindView(R.id.backContainer)
    RelativeLayout backContainer;

    @BindView(R.id.recyclerView)
    PullZoomRecyclerView recyclerView;

    @BindView(R.id.overlay)
    View overlay;

    @BindView(R.id.navigation)
    View navigation;

    @BindView(R.id.minus)
    FloatingActionButton minus;

    @BindView(R.id.plus)
    FloatingActionButton plus;

    @BindView(R.id.quantity)
    TextView quantity;

    @BindView(R.id.add)
    TextView add;

    @BindView(R.id.total)
    TextView total;

    @BindView(R.id.favorite)
    ImageButton favorite;

    @BindView(R.id.conceptImage)
    ImageView conceptImage;

    @BindView(R.id.footer)
    ConstraintLayout footer;

    @BindView(R.id.imageShimmer)
    ShimmerFrameLayout imageShimmer;

    @BindView(R.id.detailsShimmer)
    ShimmerFrameLayout detailsShimmer;

    @BindView(R.id.totalContainer)
    ConstraintLayout totalContainer;

    /**
     * Set from the favorite extra. When true, back and a successful add just finish instead of
     * starting MainActivity.
     */
    public boolean fromFavorites = false;

    /**
     * True once the current intent's extras have been applied, so a later resume keeps the
     * user's unsaved selections.
     */
    private boolean extrasHandled = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_item);
        // Fills every @BindView field, so it has to run before setupViews or any other callback
        // touches a view.
        ButterKnife.bind(this);
        presenter = new MenuPresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in onResume would still return the first intent, and the
        // new extras would be ignored.
        setIntent(intent);
        // Lets the next onResume apply the new intent's extras.
        extrasHandled = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, before the item source is chosen.
        this.presenter.initViews();
        // check if we are opening a favorite menu item
        if (SessionStore.getInstance().getFavoriteMenuCategory() != null && SessionStore.getInstance().getFavoriteMenuItem() != null) {
            presenter.selectedCategory = SessionStore.getInstance().getFavoriteMenuCategory();
            presenter.selectedItem = SessionStore.getInstance().getFavoriteMenuItem();
            showComboItem(presenter.selectedCategory, presenter.selectedItem);
            // Cleared so the next resume doesn't open the same favorite again. extrasHandled is
            // also set, so the intent's extras are skipped afterwards.
            SessionStore.getInstance().setFavoriteMenuCategory(null);
            SessionStore.getInstance().setFavoriteMenuItem(null);
            showLoadingDialog();
            presenter.toggleFavorite(true);
            extrasHandled = true;
            return;
        }
        if (extrasHandled) {
            return;
        }
        // Set before the extras are read, so an intent with no extras also counts as handled.
        extrasHandled = true;
        // getExtras returns null when the intent carries none, and then nothing is loaded.
        BaseBundle arguments = getIntent().getExtras();
        if (arguments != null) {
            if (arguments.containsKey("favorite")) {
                fromFavorites = arguments.getBoolean("favorite");
            }
            // Checked first: a true order_type adds to the cart through the presenter and ignores
            // any item ids.
            if (arguments.containsKey("order_type") && arguments.getBoolean("order_type")) {
                presenter.addItemToCart(false);
            } else if (arguments.containsKey("menu_category_id") && arguments.containsKey("menu_item_id")) {
                // get arguments
                String categoryId = arguments.getString("menu_category_id");
                String itemId = arguments.getString("menu_item_id");
                // set selected category
                MenuCategory category = new MenuCategory();
                // The category holds only its id here; the item itself is fetched by
                // loadItemAsync.
                category.setId(categoryId);
                presenter.selectedCategory = category;
                // load menu item
                presenter.loadItemAsync(itemId, false);
            } else if (arguments.containsKey("cart_menu_item")) {
                cartItemIndex = arguments.getInt("cart_menu_item");
                List<MenuItem> cartItems = SessionStore.getInstance().getCartMenuItems();
                // The entry is shown only when the cart list exists and the index is below its
                // size. Otherwise the screen stays empty, but cartItemIndex keeps the extra's
                // value.
                if (cartItems != null && cartItemIndex < cartItems.size()) {
                    MenuItem item = cartItems.get(cartItemIndex);
                    // Sets presenter.selectedCategory from the item, and that category is then
                    // passed to showComboItem.
                    presenter.selectCategoryForItem(item);
                    presenter.selectedItem = item;
                    showComboItem(presenter.selectedCategory, item);
                }
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (MenuPresenter) presenter;
    }

    /**
     * Each clickable control gets a MenuItemClickListener with its own mode: 0 for the back area,
     * 1 favorite, 2 plus, 3 minus and 4 the total area. The back button stays invisible while its
     * larger container takes the tap. Favorite is shown only when the session has a customer.
     */
    @Override
    public void setupViews() {
        back.setVisibility(View.INVISIBLE);
        favorite.setVisibility(SessionStore2.getInstance().hasCustomer() ? View.VISIBLE : View.INVISIBLE);
        backContainer.setVisibility(View.VISIBLE);
        backContainer.setOnClickListener(new MenuItemClickListener(this, 0));
        favorite.setOnClickListener(new MenuItemClickListener(this, 1));
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#AAB2B2B2"), Color.parseColor("#00F2F2F2")
        });
        overlay.setBackground(gradient);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // setup add button
        plus.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
        plus.setOnClickListener(new MenuItemClickListener(this, 2));
        minus.setOnClickListener(new MenuItemClickListener(this, 3));
        totalContainer.setOnClickListener(new MenuItemClickListener(this, 4));
    }

    @Override
    public void setupFonts() {
        add.setTypeface((Typeface) AppFonts.instance.boldTypeface);
        total.setTypeface((Typeface) AppFonts.instance.boldTypeface);
    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void showMessage(String message) {
        // Any open dialog is closed before the alert opens. The alert's single button is labeled
        // with the translated ok and uses ConfirmDialogClickListener mode 5.
        this.dismissDialogs();
        showAlertDialog("", message, SessionStore.getInstance().translate("ok"), new ConfirmDialogClickListener(this, 5));
    }

    /**
     * Confirms an update with a toast (the translation, or "Item updated" by default). It then
     * brings MainActivity to the front with only the cart flag true and finishes this screen.
     */
    @Override
    public void clearSearch() {
        this.dismissDialogs();
        Toast.makeText(this, SessionStore.getInstance().translateOrDefault("item_updated", "Item updated"), Toast.LENGTH_SHORT).show();
        Intent home = new Intent(this, MainActivity.class);
        home.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        home.putExtra("home", false);
        home.putExtra("menu", false);
        home.putExtra("cart", true);
        startActivity(home);
        finish();
    }

    @Override
    public void showWarning(String message) {
        this.dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAlert(String message, String title) {

    }

    /**
     * Reads back what showPriceDetail cached under the same key.
     */
    @Override
    public String resolveText(String key) {
        return AppHelper.readCachedFile(this, key);
    }

    @Override
    public void showNotice(String message) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void bindItemJson(MenuItem item) {

    }

    @Override
    public void openScreen(String event) {

    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void refreshMenuItems() {

    }

    @Override
    public void refreshCart() {

    }

    /**
     * Quantity 1 greys out the minus button and makes it unclickable; quantity 3, for example,
     * gives it the primary color and makes it clickable. Zero or less takes the primary colors but
     * stays unclickable, because only exactly 1 picks the grey branch, while clickability needs
     * more than 1.
     */
    @Override
    public void setCartQuantity(int quantity) {
        if(quantity == 1) {
            minus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.disabled)));
            minus.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.hint_text_color), PorterDuff.Mode.SRC_IN);
        } else{
            minus.setBackgroundTintList(ColorStateList.valueOf(AppHelper.INSTANCE.getPrimaryColor(this)));
            minus.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
        }
        minus.setClickable(quantity > 1);
        this.quantity.setText(AppUtils.localizeDigits(String.valueOf(quantity)));
    }

    @Override
    public void clearCart() {

    }

    @Override
    public void loadItemImage(MenuItem item, ImageView imageView) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void setPriceTotal(double total) {
        this.total.setText(AppHelper.lock.formatPrice(total));
    }

    @Override
    public void updateSearchResults(ArrayList items, boolean animate) {

    }

    @Override
    public void showPriceDetail(String concept, String message) {
        // Caches message under concept so that resolveText can return it later.
        AppHelper.writeCacheFile(this, concept, message);
    }

    @Override
    public void showMenuCategory(MenuCategory menuCategory) {

    }

    @Override
    public void onCampaignUpdated(Campaign campaign) {

    }

    @Override
    public void showMenuCategories(List menuCategories) {

    }

    @Override
    public void showCategoryItems(ArrayList items) {

    }

    @Override
    public void showCategoryItem(MenuCategory menuCategory, MenuItem item) {

    }

    @Override
    public void showMenuItems(ArrayList items) {

    }

    @Override
    public void selectCategory(int selectedCategorySize, MenuCategory category) {

    }

    @Override
    public void showSliders(ArrayList sliders) {

    }

    /**
     * Logs an ItemView event with the item's id and name and refreshes the favorite icon. It then
     * installs a new adapter on every call before filling the footer.
     */
    @Override
    public void showComboItem(MenuCategory menuCategory, MenuItem item) {
        HashMap<String, String> data = new HashMap<>();
        data.put("Item ID", item.getId());
        data.put("Item Name", item.getAttributes().getName());
        logEventAttributesMetric("ItemView", data, null, 0.0D);
        this.favorite.setVisibility(SessionStore2.getInstance().hasCustomer() ? View.VISIBLE : View.INVISIBLE);
        this.addItemToBag(item);
        PullZoomRecyclerView recyclerView = this.recyclerView;
        IngredientAndGroupAdapter adapter = new IngredientAndGroupAdapter();
        HashMap viewTypes = new HashMap<>();
        adapter.data = viewTypes;
        HashMap factories = new HashMap<>();
        adapter.source = factories;
        adapter.presenter = presenter;
        // each holder factory gets the next free view type
        MenuItemImageHolderFactory imageFactory = new MenuItemImageHolderFactory(this, recyclerView, presenter);
        // With both maps empty, the image factory gets view type 0 and the details factory type 1.
        // viewTypes maps a class to its type and factories maps that type to its factory, so both
        // maps must use the same key.
        int imageViewType = factories.size();
        viewTypes.put(IngredientAndGroupAdapter.headerClass, imageViewType);
        factories.put(imageViewType, imageFactory);
        MenuItemDetailsHolderFactory detailsFactory = new MenuItemDetailsHolderFactory(this, presenter);
        int detailsViewType = factories.size();
        viewTypes.put(MenuItem.class, detailsViewType);
        factories.put(detailsViewType, detailsFactory);
        recyclerView.setAdapter(adapter);
        // The user id is looked up only when an order store exists; otherwise getPrice is given
        // null.
        String userId = SessionStore.getInstance().getOrderStore() != null ? OrderItemUtils.currentUserId() : null;
        // The first total is quantity times unit price: 2 × 450 gives 900 before formatting.
        // calculatePrice below then runs on presenter.selectedItem, which both callers in this
        // class set to item first.
        total.setText(AppHelper.lock.formatPrice(item.getAttributes().getQuantity() * item.getPrice(userId)));
        footer.setVisibility(View.VISIBLE);
        setCartQuantity(item.getAttributes().getQuantity());
        presenter.calculatePrice(-1, presenter.selectedItem);
        // An index of 0 or more means a cart entry is being edited, so the button reads update
        // instead of add.
        if (cartItemIndex >= 0) {
            GeneralUtils.setTextTranslated(add, "update_label");
        } else {
            GeneralUtils.setTextTranslated(add, "add");
        }
        // The shimmers are hidden only after the item's views are in place.
        imageShimmer.setVisibility(View.GONE);
        detailsShimmer.setVisibility(View.GONE);
    }

    /**
     * Picks the favorite icon: filled when the session has a customer and the favorites list holds
     * this item's id, outline otherwise.
     */
    @Override
    public void addItemToBag(MenuItem item) {
        if (SessionStore2.getInstance().hasCustomer() && SessionStore.getInstance().getFavorites().contains(item.getId())) {
            favorite.setImageResource(R.drawable.ic_like_fill);
        } else {
            favorite.setImageResource(R.drawable.ic_like);
        }
    }

    @Override
    public void addItemToCart(MenuItem item, MenuCategory category, double price, int size) {

    }

    @Override
    public void showFavorites(ArrayList items) {

    }

    @Override
    public void onComboJsonReady(String json) {

    }

    /**
     * When the screen was not opened from favorites, MainActivity comes back to the front on the
     * menu tab for a new item, or on the cart tab for an edited one (cartItemIndex -1 versus 0 or
     * more). When it was, the normal back handling runs. The screen finishes in both cases.
     */
    @Override
    public void onBackPressed() {
        // go to cart or ordering or favorites
        if (!fromFavorites) {
            Intent cart = new Intent(this, MainActivity.class);
            cart.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            cart.putExtra("menu", cartItemIndex == -1);
            cart.putExtra("cart", cartItemIndex != -1);
            startActivity(cart);
        } else {
            super.onBackPressed();
        }
        finish();
    }

    @Override
    public void hideProgress() {
        // Logs add_to_cart_event to Firebase Analytics only when CheckoutConfig.extras holds
        // parameters.
        if (CheckoutConfig.extras != null)
            FirebaseAnalytics.getInstance(this).logEvent("add_to_cart_event", CheckoutConfig.extras);
    }

    /**
     * Acts as the added-to-cart confirmation. It gives haptic feedback and shows a toast. Unless
     * the screen was opened from favorites, it returns to MainActivity's menu tab with order_type
     * true, then finishes.
     */
    @Override
    public void openMenuItem(MenuItem item) {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {
            // From API 26 the vibration uses the effect built by NotificationChannelFactory; older
            // versions use the plain 100 ms call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(NotificationChannelFactory.vibrationEffect());
            } else
                v.vibrate(100);
        }
        this.dismissDialogs();
        Toast.makeText(this, SessionStore.getInstance().translateOrDefault("item_added_to_cart", "Item added to cart"), Toast.LENGTH_SHORT).show();
        if (!fromFavorites) {
            Intent home = new Intent(this, MainActivity.class);
            home.putExtra("order_type", true);
            home.putExtra("home", false);
            home.putExtra("menu", true);
            home.putExtra("cart", false);
            home.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(home);
        }
        finish();
    }

    @Override
    public void showItemWithCategory(MenuCategory category, MenuItem item) {

    }

    @Override
    public void showItemDetails(MenuItem item) {

    }
}
