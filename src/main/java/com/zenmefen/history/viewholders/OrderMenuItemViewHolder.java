/*
 * Fills one order line row from a MenuItem: a title from its name and quantity, its modifiers, a
 * removed-ingredients line and a price. bindMenuItem holds all the logic. It needs the view fields
 * assigned by a binder such as OrderMenuItemViewHolder_ViewBinding, and the context field set,
 * because context formats strings and is handed to the nested modifier adapter. An item with more
 * than one modifier gets a hidden nested list with a toggle and a count, while an item with one or
 * no modifier shows it inline. Every OrderTrackingView method has an empty body except getLabel2,
 * which returns an empty string.
 */
package com.zenmefen.history.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.maps.model.LatLng;
import com.zenmefen.history.adapters.OrderModifierPriceAdapter;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.SessionStore;
import app.menu.data.OrderTrackingView;
import app.util.GeneralUtils;
import com.ixravel.solosdk.api.models.kotlin.DeliveryDriver;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.order.OrderIngredient;
import com.ixravel.solosdk.api.models.objects.order.OrderModifierItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.HashMap;

public class OrderMenuItemViewHolder extends RecyclerView.ViewHolder implements OrderTrackingView {

    /**
     * Each annotated view stays null until a binder assigns it. bindMenuItem uses all of them
     * except quantity.
     */
    @BindView(2131363221)
    TextView ingredients;

    @BindView(2131363690)
    TextView name;

    @BindView(2131363635)
    RecyclerView modifierItems;

    @BindView(2131364104)
    TextView price;

    @BindView(2131364155)
    TextView quantity;

    @BindView(2131363155)
    ImageView icModifierItemsDropDown;

    @BindView(2131364921)
    TextView txtAddOn;

    @BindView(2131364922)
    TextView txtAddOnTotal;

    @BindView(2131363633)
    View modifierLineSeparator;

    @BindView(2131363629)
    TextView txtModifieritemName;

    @BindView(2131363630)
    TextView txtModifieritemPrice;

    /**
     * Must be set before bindMenuItem runs, since getString is called on it and it becomes the
     * modifier adapter's context.
     */
    public Context context;


    public OrderMenuItemViewHolder(View view) {
        super(view);
    }

    public final void bindMenuItem(MenuItem menuItem) {
        MenuItem item;
        int i;
        StringBuilder ingredientsList;
        double menuItemPrice;
        double modifierPrice;

        // A one-element array lets the click listener below share this flag with the holder. The
        // flag starts false on every bind.
        Boolean[] dropDownClicked = new Boolean[]{Boolean.FALSE};
        SessionStore.getInstance().getColorMain().replace("#", "");
        name.setText((CharSequence)context.getString(2132017655, new Object[]{menuItem.getAttributes().getName(), String.valueOf(menuItem.getAttributes().getQuantity())}));

        item = menuItem;
        // The item's own price, without modifiers; it becomes the unit price unless the item is a
        // promotion.
        menuItemPrice = item.getAttributes().getPrice(null);
        // The modifier count picks the branch: above one uses the nested list, while one or zero
        // uses the inline views.
        i = item.getOrderModifierItems().size();
        // Both inline views are hidden first so a reused row never keeps a previous item's
        // modifier. Only the single-modifier path can show them again.
        txtModifieritemName.setVisibility(View.GONE);
        txtModifieritemPrice.setVisibility(View.GONE);


        // For example, 3 modifiers show the add-ons heading, a count of "3", the toggle and the
        // separator. With exactly 1 modifier, this branch is skipped.
        if(i > 1) {
            double modifierPriceAdd = 0.0d;
            boolean firstLoop = true;

            // Falls back to a string resource when the translation key gives nothing.
            txtAddOn.setText((CharSequence) SessionStore.getInstance().translateOrDefault("add_ons_caps", this.context.getString(2132017181)));
            txtAddOn.setVisibility(View.VISIBLE);
            txtAddOnTotal.setVisibility(View.VISIBLE);
            txtAddOnTotal.setText((CharSequence) String.valueOf(i));
            icModifierItemsDropDown.setVisibility(View.VISIBLE);
            modifierLineSeparator.setVisibility(View.VISIBLE);

            // The listener receives this holder, the shared flag and 0.
            icModifierItemsDropDown.setOnClickListener(new ViewHolderClickListener(this, dropDownClicked, 0));


            List modifiers = item.getOrderModifierItems();

            // A new adapter is built on each bind and holds the item's own modifier list as its
            // items.
            OrderModifierPriceAdapter modifierItemsAdapter = new OrderModifierPriceAdapter();
            modifierItemsAdapter.context = context;
            modifierItemsAdapter.items = modifiers;

            // The flag was just created false, so this always hides the list at bind time.
            modifierItems.setVisibility(dropDownClicked[0]? View.VISIBLE : View.GONE);
            modifierItemsAdapter.notifyDataSetChanged();

            modifierItems.setAdapter(modifierItemsAdapter);

            // The list is walked once more to total the modifier prices, but only a promotional
            // item adds anything. For example, modifiers at 2.0 x 1 and 1.5 x 2 give 5.0. For a
            // non-promotional item, modifierPrice stays 0.0.
            for (Object object: item.getOrderModifierItems()) {

                // Promotional items carry their modifiers' prices
                if (item.getAttributes().getIsPromotion()) {
                    OrderModifierItem modifierItem = (OrderModifierItem) object;
                    double modifierUnitPrice = modifierItem.getAttributes().getPrice();
                    double modifierQty = modifierItem.getAttributes().getQuantity();
                    modifierPriceAdd += modifierUnitPrice * modifierQty;
                }

                if (firstLoop) {
                    firstLoop = false;
                }
            }
            modifierPrice = modifierPriceAdd;
        } else {
            txtAddOn.setVisibility(View.GONE);
            txtAddOnTotal.setVisibility(View.GONE);
            icModifierItemsDropDown.setVisibility(View.GONE);
            modifierLineSeparator.setVisibility(View.GONE);
            modifierItems.setVisibility(View.GONE);
            Iterator iterator = item.getOrderModifierItems().iterator();

            // With at most one modifier on this path, the inline views show that modifier's name
            // and raw price. If its name is empty, they stay hidden.
            while(iterator.hasNext()) {
                OrderModifierItem modifierItem = (OrderModifierItem)iterator.next();
                if(!modifierItem.getAttributes().getName().isEmpty()){
                    txtModifieritemName.setVisibility(View.VISIBLE);
                    txtModifieritemPrice.setVisibility(View.VISIBLE);
                    txtModifieritemName.setText(modifierItem.getAttributes().getName());
                    txtModifieritemPrice.setText((CharSequence) String.valueOf(modifierItem.getAttributes().getPrice()));
                }
            }
            // This path never adds modifier prices, even for a promotional item.
            modifierPrice = 0.0D;
        }

        // Builds text such as "<remove> onion, tomato": the translated "remove" with any colon
        // dropped, a space, then the ingredient names joined by ", ".
        ingredientsList = new StringBuilder();
        if (item.getOrderIngredients().size() > 0) {
            ingredientsList.append(SessionStore.getInstance().translate("remove").replace(":", ""));
            ingredientsList.append(" ");
            boolean firstLoop = true;
            for (OrderIngredient ingredient: item.getOrderIngredients()) {
                if (!firstLoop) {
                    ingredientsList.append(", ");
                }
                firstLoop = false;

                ingredientsList.append(ingredient.getAttributes().getName());
            }
        }

        // The builder is empty only when there are no ingredients, because the label and space are
        // appended first otherwise.
        if(ingredientsList.length() > 0) {
            ingredients.setText(ingredientsList.toString());
            ingredients.setVisibility(View.VISIBLE);
        } else {
            ingredients.setVisibility(View.GONE);
        }
        // A promotion adds its modifiers to its own price: base 10.0 plus modifiers 5.0 gives
        // 15.0, while a non-promotion keeps 10.0.
        double unitPrice = item.getAttributes().getIsPromotion() ? menuItemPrice + modifierPrice : menuItemPrice;

        // The line total is the unit price times quantity, for example 15.0 x 2 = 30.0. A total of
        // zero or less, such as a zero quantity, shows the translated "free" text instead of a
        // number.
        if (unitPrice * (double)item.getAttributes().getQuantity() <= 0.0D) {
            GeneralUtils.setTextTranslated(this.price, "free");
        } else {
            this.price.setText((CharSequence)AppHelper.lock.logObject(unitPrice * (double)item.getAttributes().getQuantity()));
        }
    }



    /**
     * The interface methods from here down are accepted and ignored, because the row keeps no
     * tracking state.
     */
    @Override
    public final void setProgress(int progress) {

    }

    @Override
    public final void showOrderHistory(OrderHistory history) {

    }

    @Override
    public final void showOrderItems(OrderDetails details, ArrayList list) {

    }

    @Override
    public final void showOrders(ArrayList list, boolean z) {

    }

    @Override
    public final void showOrderRoute(OrderDetails details, Store store, Address address) {

    }

    @Override
    public final void clearRoute() {

    }

    @Override
    public final void showStatusTimeline(OrderStatus status, List list) {

    }

    @Override
    public final void cancel() {

    }

    /**
     * Returns an empty string for any key.
     */
    @Override
    public final String getLabel2(String key) {
        return "";
    }

    @Override
    public final void showMarker(LatLng position, String title) {

    }

    @Override
    public final void updateOrderStatus(OrderDetails details, OrderStatus status) {

    }

    @Override
    public final void refresh() {

    }

    @Override
    public final void showRouteBetween(LatLng from, LatLng to, Integer integer) {

    }

    @Override
    public final void hideLoading() {

    }

    @Override
    public final void showTitle(String title) {

    }

    @Override
    public final void showSubtitle(String subtitle) {

    }

    @Override
    public final void showDriver(DeliveryDriver driver) {

    }

    @Override
    public final void showPhone(String phone) {

    }

    @Override
    public final void showStores(ArrayList list, boolean z) {

    }

    @Override
    public final void setCartExpiry() {

    }

    @Override
    public final void setPresenter(Object presenter) {

    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void setupFonts() {

    }

    @Override
    public final void setupTranslations() {

    }

    /** A list row shows no messages of its own; the host screen does. */
    @Override
    public final void showMessage(String message) {
    }

    /** A list row: the loading indicator belongs to the host screen. */
    @Override
    public final void showLoading() {
    }

    /**
     * Drops the event: the row records no attributes or metric values.
     */
    @Override
    public final void logEvent(String eventName, HashMap attributes, String metricName, double metricValue) {
    }
}
