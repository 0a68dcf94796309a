/*
 * Drives the checkout screen: it gathers the session cart, adds any coupon or campaign item
 * flagged as a promotion, and prices each line. It then computes the subtotal and the amount due
 * from the campaign discount, delivery charge, VAT and loyalty redemption. It fills the
 * payment-type list and builds the order JSON with a map of analytics events. Requests go out
 * through SoloApi or a service made by DynamicHolder, each with a callback object that receives
 * this presenter. Its public fields (orderId, cartItems, totalDue, discountAmount, deliveryFee,
 * loyaltyPoints, loyaltyTransactionId, cashPresented, vatAmount) are state shared with those
 * callbacks and the view. The constructor binds the view; initialize must run before store or
 * loyaltyTransactionId are used, and orderId must hold a numeric id before confirmCharge.
 */
package com.zenmefen.payment;

import static app.client.plugin.ActionDispatcher.putFormatted;
import app.api2.LocationService;
import app.api2.OrderService;
import app.api2.PrayerTimesService;

import app.ui.components.ScreenContract;

import android.content.SharedPreferences;
import android.text.SpannedString;
import android.util.Pair;


import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.branches.CallbackDispatcher;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.DynamicHolder;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import app.menu.util.OrderItemUtils;
import app.solo.RequestHeaders;
import app.api.SoloApi;
import app.callbacks3.ResponseDispatcher;
import app.callback2.MultiCallback;
import app.util.callback.CallbackAdapter;
import app.work.DispatchHandler;
import banner.BannerLoadCallback;
import json.GsonProvider;
import com.zenmefen.account.AccountActionListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CheckoutPresenter {

    /**
     * Id of the created order as a decimal string: confirmCharge parses it with Integer.parseInt,
     * so a null or non-numeric value throws there, and placeOrder passes it to addOrderUpsells.
     */
    public String orderId;
    /**
     * Lines of the order: the session cart plus the coupon and campaign promotion items when
     * present, each flagged as a promotion. The constructor and buildOrderPayload both reassign it
     * from the session and then append those items, and the payload's item loop serializes this
     * list.
     */
    public ArrayList<MenuItem> cartItems;
    /**
     * The view, held as BaseActivity; methods cast it to PaymentView or ScreenContract as each
     * call needs, so the object passed to the constructor must be all three for those casts to
     * succeed.
     */
    public final BaseActivity activity;
    /**
     * Subtotal that buildOrderPayload sends when fromPayment is false; with fromPayment true it is
     * recomputed through calculateSubtotal instead.
     */
    public double subtotal;
    public double fee;
    /**
     * Last order type read from the session by calculateTotal or placeOrder; buildOrderPayload
     * reads the session into its own local of the same name and does not touch this field.
     */
    public OrderType orderType;

    /**
     * Asks the server for the card payment session of orderId (its id, token and secret open the
     * Flow card screen, ResponseDispatcher 28), keeping the card used. The body carries "order_id"
     * with underscores, unlike the hyphenated keys of the order payload.
     */
    public static void saveCard(CheckoutPresenter my, String orderId) {
        // The same SoloApi factory is used for every OrderService request in this class: saveCard,
        // confirmCharge, submitOrder and placeOrder.
        SoloApi soloApi = SoloApi.createRatingService();
        ResponseDispatcher responseDispatcher = new ResponseDispatcher(28, my, orderId);
        JsonObject jsonObjectBody = new JsonObject();
        jsonObjectBody.addProperty("order_id", orderId);
        jsonObjectBody.addProperty("save_card", Boolean.TRUE);
        soloApi.enqueue(((OrderService) soloApi.service).createCheckoutPaymentSession(RequestHeaders.instance.buildJsonHeaders(), jsonObjectBody), responseDispatcher);
    }

    /**
     * Binds itself to the view and loads cartItems from the session, adding the coupon item and
     * the campaign promotion item when present. The view must also be a BaseActivity, or the cast
     * throws ClassCastException.
     */
    public CheckoutPresenter(PaymentView my) {
        // One boxed zero seeds both deliveryFee and totalDue so neither starts null; getTotal,
        // isCashPayment and buildOrderPayload all read totalDue.
        Double zero = 0.0;
        cashPresented = 0.0;
        cartItems = new ArrayList<>();
        subtotal = 0.0;
        discountAmount = 0.0;
        deliveryFee = zero;
        new ArrayList<>();
        totalDue = zero;
        pendingPayload = null;
        selectedItems = new ArrayList<>();
        new ArrayList<>();
        this.activity = (BaseActivity) my;
        // The view gets this presenter before the cart is read; only the promotion steps below are
        // wrapped in the try.
        my.setPresenter(this);

        cartItems = SessionStore.getInstance().getCartMenuItems();
        // A failure while adding promotion items is printed and ignored, leaving cartItems with
        // whatever was added before it.
        try {
            if (SessionStore.getInstance().getCouponMenuItem()!=null){
                MenuItem m = SessionStore.getInstance().getCouponMenuItem();
                // The promotion flag makes calculateItemPrice use the item's attribute price and
                // makes the payload mark the line is-promotion.
                m.setPromo(true);
                cartItems.add(m);
            }
            if (SessionStore.getInstance().getCampaignPromotionMenuItem()!=null){
                MenuItem m = SessionStore.getInstance().getCampaignPromotionMenuItem();
                m.setPromo(true);
                cartItems.add(m);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /** The screen this presenter was built for (the same object as activity). */
    public final PaymentView getView() {
        return (PaymentView) activity;
    }

    /** Loyalty points the server says this order earns ("loyalty-points-earnable"), set by OrderCallback. */
    public int earnablePoints;
    /** The order's items as they were when the order was created, kept for the purchase event. */
    public ArrayList analyticsItems;

    /** The amount the order is placed for: totalDue as last priced by the server. */
    public final double getTotal() {
        return totalDue == null ? 0 : totalDue;
    }

    /** A copy of cartItems, taken before clearCart so the purchase event still has the items. */
    public final ArrayList buildAnalyticsItems() {
        return new ArrayList<>(cartItems);
    }

    /** The concept's currency, which the purchase event carries. */
    public final String getCurrencyCode() {
        return SessionStore.getInstance().getConcept().getCurrencyCode();
    }

    /**
     * Empties the session's cart once the order exists. Only the items go: the order type, store
     * and address stay for the steps after it, and cartItems keeps the order's items for placeOrder.
     */
    public final void clearCart() {
        SessionStore.getInstance().setCartMenuItems(new ArrayList<>());
    }

    /**
     * True only while loyalty points are being redeemed and totalDue is zero or below; for example
     * loyaltyPoints 500 with totalDue 0 gives true, while totalDue 3.5 gives false.
     * buildOrderPayload then attaches a cash payment for the total. totalDue is unboxed here, so
     * it must not be null.
     */
    public final boolean isCashPayment() {
        return loyaltyPoints > 0 && totalDue <= 0;
    }

    /**
     * Prices one cart line: base price, the selected size, one drink, one fries choice, visible
     * modifier groups with their free allowance, selected ingredients and selected combo
     * components, then multiplies by quantity. With isUpsell true, a non-promotion line is
     * multiplied by its upsell quantity when that does not exceed its quantity, which is how
     * placeOrder values the upsell part.
     */
    public final double calculateItemPrice(boolean isUpsell, MenuItem item) {
        double totalItemPrice = 0, sizePrice = 0;
        int size = 0;
        // The user id is only fetched when a store is selected; otherwise getPrice receives null.
        String currentUserIdInCart = SessionStore.getInstance().getSelectedStore() != null ?
				OrderItemUtils.currentUserId() : null;

        // A zero price for this user falls back to the attribute price on the next step.
        totalItemPrice = item.getPrice(currentUserIdInCart);

        if (totalItemPrice == 0)
            totalItemPrice = item.getAttributes().getPrice();
        // Promotion lines always take the attribute price, overriding any per-user price.
        if (item.isPromo())
            totalItemPrice = item.getAttributes().getPrice();
        // With sizes, the result of addPrice on the first selected size and sizePrice replaces the
        // running total, and sizePrice is zero unless the line is a promotion, so the base price
        // above is dropped for normal lines.
        if (OrderItemUtils.sizeCount(item) > 0) {
            if (item.isPromo())
                sizePrice = item.getAttributes().getPrice();
            // Only the first selected size counts; its index picks the combo
            boolean sizeSelected = false;
            // size counts the unselected sizes before the first selected one, giving its index:
            // sizes [small unselected, medium selected, large] give size 1, which later picks
            // item.combo.get(1).
            Iterator sizes = OrderItemUtils.sizesIterator(item);
            while (sizes.hasNext()) {
                ModifierItem sizeItem = (ModifierItem) sizes.next();
                if (!sizeItem.getAttributes().isSelected()) {
                    size++;
                    continue;
                }

                totalItemPrice = OrderItemUtils.addPrice(sizeItem, sizePrice);
                sizeSelected = true;
                break;
            }

            // When no size is selected the total falls to sizePrice, which is 0 for a
            // non-promotion line, and the combo index resets to 0.
            if (!sizeSelected) {
                totalItemPrice = sizePrice;
                size = 0;
            }

            // A promotional combo keeps its attribute price whatever size was chosen.
            if (item.isCombo && item.isPromo())
                totalItemPrice = item.getAttributes().getPrice();
        }

        // Only the first selected drink and the first selected fries choice are priced; the break
        // ignores any later selections.
        Iterator drinks = OrderItemUtils.drinksIterator(item);
        while (drinks.hasNext()) {
            ModifierItem drink = (ModifierItem) drinks.next();
            if (!drink.getAttributes().isSelected())
                continue;
            totalItemPrice = OrderItemUtils.addPrice(drink, totalItemPrice);
            break;
        }
        Iterator fries = OrderItemUtils.friesIterator(item);
        while (fries.hasNext()) {
            ModifierItem fry = (ModifierItem) fries.next();
            if (!fry.getAttributes().isSelected())
                continue;
            totalItemPrice = OrderItemUtils.addPrice(fry, totalItemPrice);
            break;
        }
        // Groups whose visibility initial value is "hidden", in any case, are skipped whole, so
        // their selections add nothing to the price.
        List<ModifierGroup> modifierGroups = item.getModifierGroups();
        for (ModifierGroup modifierGroup : modifierGroups) {
            VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
            if (visibilityConfig != null && visibilityConfig.getInitialValue() != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden"))
                continue;
            // Running count of free modifiers already used by earlier selections in this group.
            int totalModifierItemsQuantity = 0;
            for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                if (!modifierItem.getAttributes().isSelected())
                    continue;
                // While free slots remain, addQuantity combines this selection with the running
                // count, and only the part over the free count is charged at the modifier price:
                // if the combined count is 4 with a free count of 2, two units are charged.
                if (modifierGroup.getAttributes().getFreeModifiersCount() > 0 && totalModifierItemsQuantity < modifierGroup.getAttributes().getFreeModifiersCount()) {
                    final int modifierSelectedInGroup = OrderItemUtils.addQuantity(modifierItem, totalModifierItemsQuantity);
                    // Still under the allowance: the whole selection is free and the running count
                    // grows.
                    if (modifierSelectedInGroup < modifierGroup.getAttributes().getFreeModifiersCount()) {
                        totalModifierItemsQuantity = OrderItemUtils.addQuantity(modifierItem, totalModifierItemsQuantity);
                    } else if (modifierSelectedInGroup > modifierGroup.getAttributes().getFreeModifiersCount()) {
                        totalModifierItemsQuantity = modifierGroup.getAttributes().getFreeModifiersCount();
                        final int quantity = modifierSelectedInGroup - modifierGroup.getAttributes().getFreeModifiersCount();
                        totalItemPrice = totalItemPrice + (modifierItem.getAttributes().getPrice() * quantity);
                    } else {
                        // Exactly at the allowance: free, and because the count now equals the
                        // free count, later selections in this group are charged in full.
                        totalModifierItemsQuantity = modifierGroup.getAttributes().getFreeModifiersCount();
                    }
                } else {
                    // No allowance, or it is used up: price times quantity.
                    totalItemPrice = totalItemPrice + (modifierItem.getAttributes().getPrice() * modifierItem.getAttributes().getQuantity());
                }
            }
        }

        // Each selected ingredient adds its price once, whatever its quantity.
        for(Ingredient ingredient : item.getIngredients()) {
            if(ingredient.getAttributes().isSelected()) {
                totalItemPrice = totalItemPrice + ingredient.getAttributes().getPrice();
            }
        }

        // Combo pricing sits in a try, so an out-of-range size index or missing combo data is
        // printed and the price computed so far is kept.
        try {
            if (item.isCombo) {
                // Components come from the combo at the size index found above.
                for (MenuItemComponents component : item.combo.get(size).components) {
                    for (ComponentModifierItem componentModifierItem : component.items) {
                        if (!componentModifierItem.selected)
                            continue;

                        int selectedModifierQuantity = componentModifierItem.quantity;

                        // Sandwich-only lines skip the component's own price but still add its
                        // selected modifiers.
                        if (!item.isSandwichOnly())
                            totalItemPrice = totalItemPrice + (componentModifierItem.price * selectedModifierQuantity);
                        if (!componentModifierItem.modifierGroups.isEmpty()) {
                            for (ModifierGroup modifierGroup : componentModifierItem.modifierGroups) {
                                for (int k = 0; k < modifierGroup.getModifierItems().size(); k++) {
                                    if (modifierGroup.getModifierItems().get(k).getAttributes().isSelected()) {
                                        totalItemPrice = totalItemPrice + (modifierGroup.getModifierItems().get(k).getAttributes().getPrice() * modifierGroup.getModifierItems().get(k).getAttributes().getQuantity());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The unit price is multiplied by the line quantity: unit 12.5 with quantity 2 gives 25.
        int finalQuantity = item.getAttributes().getQuantity();
        // In upsell mode an upsell count of 1 on a line of 3 gives 12.5 × 1, while an upsell
        // quantity above the line quantity leaves the full quantity.
        if (isUpsell && !item.isPromo() && item.getAttributes().getUpsellQuantity() <= item.getAttributes().getQuantity()) {
            finalQuantity = item.getAttributes().getUpsellQuantity();
        }
        totalItemPrice = totalItemPrice * finalQuantity;
        return totalItemPrice;
    }

    /**
     * Sums calculateItemPrice over the cart read from the session each time (not over cartItems),
     * then adds the coupon item's computed price and the campaign promotion's item price.
     */
    public final double calculateSubtotal() {
        double currentSubtotal = 0;

        for (MenuItem item : (ArrayList<MenuItem>) SessionStore.getInstance().getCartMenuItems()) {
           currentSubtotal += calculateItemPrice(false, item);
        }
        // A failure reading either promotion is printed, and the subtotal reached so far is
        // returned.
        try {
            if (SessionStore.getInstance().getCouponMenuItem()!=null){
                currentSubtotal += calculateItemPrice(false, SessionStore.getInstance().getCouponMenuItem());
            }
            if (SessionStore.getInstance().getCampaignPromotionMenuItem()!=null){
                // The campaign item counts at the promotion's item price, not through
                // calculateItemPrice.
                currentSubtotal += SessionStore.getInstance().getCampaignPromo().getPromotion().getAttributes().getItemPrice();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return currentSubtotal;
    }

    /**
     * Builds the order JSON and an analytics map. With fromPayment true, subtotal, delivery fee,
     * discount and total are recomputed here; with false they come from subtotal, deliveryFee,
     * discountAmount and totalDue, and the fields of orderCharges, if given, are copied in.
     * Returns a Pair of the JsonObject and the event map.
     */
    public final Pair buildOrderPayload(boolean fromPayment, Store store,
                           String scheduledTime, int pendingLoyaltyPoints, JsonObject orderCharges) {
        double correctSubtotal = 0;
        double total = 0;
        double correctDeliveryFee = 0;
        // error ends up as the value sent under "discount".
        double error = 0;
        Customer me = SessionStore2.getInstance().getCustomer();
        Concept foodCo = SessionStore.getInstance().getConcept();
        // Both fields are reset from the session; the promotion items are then appended to
        // cartItems, which the item loop below serializes.
        cartItems = SessionStore.getInstance().getCartMenuItems();
        selectedItems = SessionStore.getInstance().getCartMenuItems();

        try {
            if (SessionStore.getInstance().getCouponMenuItem()!=null){
                MenuItem m = SessionStore.getInstance().getCouponMenuItem();
                m.setPromo(true);
                cartItems.add(m);
            }
            if (SessionStore.getInstance().getCampaignPromotionMenuItem()!=null){
                MenuItem m = SessionStore.getInstance().getCampaignPromotionMenuItem();
                m.setPromo(true);
                cartItems.add(m);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Computed even when fromPayment is false, where subtotal then replaces it.
        correctSubtotal = calculateSubtotal();
        if (!fromPayment) {
            correctSubtotal = subtotal;
        }

        // The fee starts at the concept's delivery charge and becomes the special price once the
        // subtotal reaches a non-zero free-delivery threshold: a threshold of 50 and a subtotal of
        // 60 give the special price, and a threshold of 0 disables the check.
        correctDeliveryFee = foodCo.getDeliveryCharge();

        try {
            double amtForOrderDiscount = foodCo.getMinimumOrderAmountFreeDelivery();
            if (amtForOrderDiscount != 0) {
                if (correctSubtotal >= amtForOrderDiscount)
                    correctDeliveryFee = foodCo.getSpecialDeliveryPrice();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The non-payment path keeps deliveryFee instead, although the order-type switch below
        // still sets it to 0 for every type but delivery.
        if (!fromPayment) {
            correctDeliveryFee = deliveryFee;
        }

        final JsonObject object = new JsonObject();
        // The customer is read without a null check, so one must be in the session; only its id is
        // optional.
        if (me.getId() != null) {
            object.addProperty("customer", me.getId());
        }
        if (scheduledTime != null)
            object.addProperty("scheduled-time", scheduledTime);

        // A non-empty loyalty transaction id adds a loyalty block holding a fixed provider name
        // and that id.
        if (loyaltyTransactionId != null && !loyaltyTransactionId.isEmpty()) {
            JsonObject loyalty = new JsonObject();
            loyalty.addProperty("provider", "alrajhi");
            loyalty.addProperty("transaction-id", loyaltyTransactionId);
            object.add("loyalty", loyalty);
        }

        // Points go in only when positive.
        if (pendingLoyaltyPoints > 0)
            object.addProperty("points", pendingLoyaltyPoints);

        object.addProperty("source", "Android");
        object.addProperty("notes", SessionStore.getInstance().getCartNotes());
        // Rounded to two decimals through an English format so the separator is a dot: 24.996
        // becomes 25.0.
        object.addProperty("subtotal",
                Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", correctSubtotal)));

        // The single coupon code in the session is sent as a one-element array.
        if (SessionStore.getInstance().getCouponCode() != null) {
            JsonArray coupons = new JsonArray();
            coupons.add(SessionStore.getInstance().getCouponCode());

            object.add("coupons", coupons);
        }

        // campaign-id needs both the campaign and its promotion in the session.
        if (SessionStore.getInstance().getCampaignPromo() != null && SessionStore.getInstance().getCampaignPromotion() != null) {
            object.addProperty("campaign-id", SessionStore.getInstance().getCampaignPromo().getId());
        }

        // On the payment path appliedDiscount stays 0, so realDiscount is just the subtotal and
        // the discount sent is 0.
        double appliedDiscount = 0;
        if (!fromPayment) {
            appliedDiscount = discountAmount;
        }
        double realDiscount = 0;
        // realDiscount is the subtotal minus appliedDiscount, floored at 0: subtotal 20 and
        // discount 30 give 0. error takes the capped discount here, but the next step sets it back
        // to discountAmount whenever fromPayment is false.
        realDiscount = correctSubtotal - appliedDiscount;
        if (realDiscount < 0) {
            realDiscount = 0;
            error = correctSubtotal;
        } else {
            error = appliedDiscount;
        }
        if (!fromPayment) {
            error = discountAmount;
        }
        putFormatted(Locale.ENGLISH, "%.2f",
                new Object[]{error}, object, "discount");
        // Server-priced fields are copied only on the non-payment path and only when orderCharges
        // is given; each is copied as-is if present.
        if (fromPayment || orderCharges == null) {
        } else {

            if (orderCharges.has("loyalty-points-earnable")){
                object.add("loyalty-points-earnable", orderCharges.get("loyalty-points-earnable"));
            }
            if (orderCharges.has("location")){
                // A location copied here is replaced by the order-type switch below when a store
                // is given, since adding an existing key to a Gson JsonObject overwrites it.
                object.add("location", orderCharges.get("location"));
            }
            if (orderCharges.has("delivery-charge")){
                object.add("delivery-charge", orderCharges.get("delivery-charge"));
            }
            if (orderCharges.has("charges")){
                object.add("charges", orderCharges.get("charges"));
            }
            if (orderCharges.has("taxes")){
                object.add("taxes", orderCharges.get("taxes"));
            }
            if (orderCharges.has("taxes")){
                object.add("taxes", orderCharges.get("taxes"));
            }
            if (orderCharges.has("discount-display")){
                object.add("discount-display", orderCharges.get("discount-display"));
            }
            if (orderCharges.has("round")){
                object.add("round", orderCharges.get("round"));
            }
            if (orderCharges.has("vat-amount")){
                object.add("vat-amount", orderCharges.get("vat-amount"));
            }
        }
        // A switch on an enum throws NullPointerException when the session has no order type.
        OrderType orderType = SessionStore.getInstance().getOrderType();
        switch (orderType) {
            // Every non-delivery type sets the delivery fee to 0 so it drops out of the total.
            case DINE_IN:
                object.addProperty("type", "eat-in");
                if (store != null) {
                    object.addProperty("location", store.getId());
                    object.addProperty("table-label", SessionStore.getInstance().getDineInTableNumber());
                }
                correctDeliveryFee = 0;
                break;
            case ELVETRO:
                // This branch checks store but takes the location from the session's selected
                // store, so that store must be set whenever store is non-null.
                if (store != null) {
                    object.addProperty("location", SessionStore.getInstance().getSelectedStore().getId());
                }
                if (SessionStore.getInstance().getElvetroCar() != null) {
                    object.addProperty("car-id", SessionStore.getInstance().getElvetroCar().id);
                }
                object.addProperty("type", "elvetro");
                correctDeliveryFee = 0;

                break;
            case DRIVE_THRU:
                object.addProperty("type", "drive-thru");
                if (store != null) {
                    object.addProperty("location", store.getId());

                }
                correctDeliveryFee = 0;
                break;
            case DELIVERY:
                object.addProperty("type", "deliver");
                // The delivery charge is written here only on the payment path; otherwise it comes
                // from orderCharges.
                if (fromPayment) {
                    putFormatted(Locale.ENGLISH, "%.2f",
                            new Object[]{correctDeliveryFee}, object, "delivery-charge");
                }
                Address address = SessionStore.getInstance().getOrderAddress();
                if (address != null) {
                    object.addProperty("address", address.getId());

                }

                break;
            case PICKUP:
                // Pickup is sent as "to-go" when the application also offers dine-in, and as
                // "pickup" otherwise.
                if (SessionStore.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.DINE_IN))
                    object.addProperty("type", "to-go");
                else
                    object.addProperty("type", "pickup");
                if (store != null) {
                    object.addProperty("location", store.getId());

                }
                correctDeliveryFee = 0;
                break;
            default:
                break;
        }

        // vat-amount is written here only on the payment path, for exclusive VAT and a positive
        // vatAmount; the non-payment path takes it from orderCharges.
        if (fromPayment && foodCo.getVatType() != null && foodCo.getVatType().equalsIgnoreCase("exclusive")) {
            if (vatAmount > 0) {
                putFormatted(Locale.ENGLISH, "%.2f",
                        new Object[]{vatAmount}, object, "vat-amount");
            }
        }

        // The subtotal left after the discount and the delivery fee make the total: for example, 25
        // and 10 give 35.00. A rounded negative result becomes 0.
        total = realDiscount + correctDeliveryFee;
        double totaltest = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", total));
        if (totaltest < 0)
            total = 0;
        else
            total = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", total));
        // The non-payment path sends totalDue as the total instead, and unboxing throws if it is
        // null.
        if (!fromPayment)
            total = totalDue;
        object.addProperty("total", total);
        // Payment block: cash when isCashPayment holds, none for NONE or CARD, otherwise the
        // chosen method if the application allows it for delivery or for the other order types. A
        // choice that is not allowed is reset to NONE in the session and no block is sent.
        PaymentType chosenPaymentType = SessionStore.getInstance().getOrderPaymentType();
        if (isCashPayment()) {
            JsonObject payment = new JsonObject();
            payment.addProperty("method", "cash");
            payment.addProperty("amount", total);
            // cash-presented goes into every payment block, not only cash ones.
            putFormatted(Locale.ENGLISH, "%.2f", new Object[]{cashPresented},
                    payment, "cash-presented");
            object.add("payment", payment);
        } else if (chosenPaymentType == PaymentType.NONE || chosenPaymentType == PaymentType.CARD) {
        } else if (SessionStore.getInstance().getOrderType() == OrderType.DELIVERY) {
            if (SessionStore.getInstance().getApplication().getAttributes().getDeliverPaymentTypes().contains(chosenPaymentType)) {
                JsonObject payment = new JsonObject();
                payment.addProperty("method", chosenPaymentType.getValue());
                payment.addProperty("amount", total);
                putFormatted(Locale.ENGLISH, "%.2f", new Object[]{cashPresented},
                        payment, "cash-presented");
                object.add("payment", payment);
            } else {
                SessionStore.getInstance().setOrderPaymentType(PaymentType.NONE);
            }
        } else {
            if (SessionStore.getInstance().getApplication().getAttributes().getPickupPaymentTypes().contains(chosenPaymentType)) {
                JsonObject payment = new JsonObject();
                payment.addProperty("method", chosenPaymentType.getValue());
                payment.addProperty("amount", total);
                putFormatted(Locale.ENGLISH, "%.2f", new Object[]{cashPresented},
                        payment, "cash-presented");
                object.add("payment", payment);
            } else {
                SessionStore.getInstance().setOrderPaymentType(PaymentType.NONE);
            }
        }

        // Each cart line becomes one item with its sizes, drinks, fries, modifiers, ingredients
        // and combo items.
        JsonArray items = new JsonArray();
        String userLoginToken = null;
        // eventsMap keeps one value per key, so after the loop it holds the name and quantity of
        // the last item, modifier and ingredient written.
        Map<String, String> eventsMap = new HashMap<>();
        // Same rule as calculateItemPrice: the user id is fetched only when a store is selected.
        if (SessionStore.getInstance().getSelectedStore() != null)
            userLoginToken = OrderItemUtils.currentUserId();
        for (MenuItem item : cartItems) {
            eventsMap.put("Item Name", item.getAttributes().getName());
            eventsMap.put("Item Quantity", String.valueOf(item.getAttributes().getQuantity()));
            JsonObject i = new JsonObject();
            JsonArray modifiers = new JsonArray();
            JsonArray ingredients = new JsonArray();
            i.addProperty("id", item.getId());
            putFormatted(Locale.ENGLISH, "%.2f",
                    new Object[]{item.getPrice(userLoginToken)}, i, "price");
            i.addProperty("quantity", item.getAttributes().getQuantity());
            i.addProperty("is-reorder", item.getAttributes().isReorder());
            i.addProperty("is-promotion", item.isPromo());
            i.addProperty("notes", item.getAttributes().getNotes());
            // Index of the last selected size, used to pick the combo
            int size = 0;
            int sizeIndex = 0;
            // Every selected size is written as a modifier, unlike pricing, which takes only the
            // first.
            for (ModifierItem menuModifierItem : item.getSizes().getModifierItems()) {
                if (menuModifierItem.getAttributes().isSelected()) {
                    JsonObject cartIngredient = new JsonObject();
                    cartIngredient.addProperty("id", menuModifierItem.getId());
                    putFormatted(Locale.ENGLISH, "%.2f", new Object[]{OrderItemUtils.priceOf(menuModifierItem)}, cartIngredient, "price");
                    cartIngredient.addProperty("quantity", menuModifierItem.getAttributes().getQuantity());
                    modifiers.add(cartIngredient);
                    eventsMap.put("Modifier Name", menuModifierItem.getAttributes().getTranslatedName().getValue(DynamicHolder.getInstance().getLanguageTag()));
                    eventsMap.put("Modifier Quantity", String.valueOf(menuModifierItem.getAttributes().getQuantity()));
                    size = sizeIndex;
                }
                sizeIndex++;
            }

            // Every selected drink and fries choice is written, not only the first as in pricing.
            Iterator drinksIterator = OrderItemUtils.drinksIterator(item);
            while (drinksIterator.hasNext()) {
                ModifierItem menuModifierItem = (ModifierItem) drinksIterator.next();
                if (!menuModifierItem.getAttributes().isSelected())
                    continue;
                JsonObject drinks = new JsonObject();
                drinks.addProperty("id", menuModifierItem.getId());
                putFormatted(Locale.ENGLISH, "%.2f", new Object[]{OrderItemUtils.priceOf(menuModifierItem)}, drinks, "price");
                drinks.addProperty("quantity", menuModifierItem.getAttributes().getQuantity());
                modifiers.add(drinks);
                eventsMap.put("Modifier Name", menuModifierItem.getAttributes().getTranslatedName().getValue(DynamicHolder.getInstance().getLanguageTag()));
                eventsMap.put("Modifier Quantity", String.valueOf(menuModifierItem.getAttributes().getQuantity()));
            }
            Iterator friesIterator = OrderItemUtils.friesIterator(item);
            while (friesIterator.hasNext()) {
                ModifierItem menuModifierItem = (ModifierItem) friesIterator.next();
                if (!menuModifierItem.getAttributes().isSelected())
                    continue;
                JsonObject fries = new JsonObject();
                fries.addProperty("id", menuModifierItem.getId());
                putFormatted(Locale.ENGLISH, "%.2f", new Object[]{OrderItemUtils.priceOf(menuModifierItem)}, fries, "price");
                fries.addProperty("quantity", menuModifierItem.getAttributes().getQuantity());
                modifiers.add(fries);
                eventsMap.put("Modifier Name", menuModifierItem.getAttributes().getTranslatedName().getValue(DynamicHolder.getInstance().getLanguageTag()));
                eventsMap.put("Modifier Quantity", String.valueOf(menuModifierItem.getAttributes().getQuantity()));
            }
            // Same hidden-group skip and free-allowance count as in calculateItemPrice, except
            // that a selection reaching the allowance exactly is written whole at price 0.
            for (ModifierGroup modifierGroup : item.getModifierGroups()) {
                VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
                if (visibilityConfig != null && visibilityConfig.getInitialValue() != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden"))
                    continue;
                int totalModifierItemsQuantity = 0;
                for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                    if (modifierItem.getAttributes().isSelected()) {
                        if (modifierGroup.getAttributes().getFreeModifiersCount() > 0 && totalModifierItemsQuantity < modifierGroup.getAttributes().getFreeModifiersCount()) {
                            final int modifierSelectedInGroup = OrderItemUtils.addQuantity(modifierItem, totalModifierItemsQuantity);
                            // Within the allowance, at most the free count, the selection goes in
                            // with price 0.
                            if (modifierSelectedInGroup <= modifierGroup.getAttributes().getFreeModifiersCount()) {
                                totalModifierItemsQuantity = OrderItemUtils.addQuantity(modifierItem, totalModifierItemsQuantity);
                                JsonObject modifierFreeItem = new JsonObject();
                                modifierFreeItem.addProperty("id", modifierItem.getId());
                                modifierFreeItem.addProperty("price", 0);
                                modifierFreeItem.addProperty("quantity", modifierItem.getAttributes().getQuantity());
                                modifiers.add(modifierFreeItem);
                            } else {
                                // Over the allowance, one selection is split in two entries: the
                                // free part at price 0 and the excess at the modifier's price.
                                // With a free count of 2 and a combined count of 3 from a
                                // quantity-2 selection, 1 unit is free and 1 is charged.
                                totalModifierItemsQuantity = modifierGroup.getAttributes().getFreeModifiersCount();

                                JsonObject modifierFreeItem = new JsonObject();
                                modifierFreeItem.addProperty("id", modifierItem.getId());
                                modifierFreeItem.addProperty("price", 0);
                                modifierFreeItem.addProperty("quantity", modifierItem.getAttributes().getQuantity() - (modifierSelectedInGroup - modifierGroup.getAttributes().getFreeModifiersCount()));
                                modifiers.add(modifierFreeItem);

                                JsonObject modifiersCart = new JsonObject();
                                modifiersCart.addProperty("id", modifierItem.getId());
                                putFormatted(Locale.ENGLISH, "%.2f", new Object[]{OrderItemUtils.priceOf(modifierItem)}, modifiersCart, "price");
                                modifiersCart.addProperty("quantity", modifierSelectedInGroup - modifierGroup.getAttributes().getFreeModifiersCount());
                                modifiers.add(modifiersCart);
                            }
                        } else {
                            // No allowance, or it is used up: the full quantity at the modifier's
                            // price.
                            JsonObject modifierItemCart = new JsonObject();
                            modifierItemCart.addProperty("id", modifierItem.getId());
                            putFormatted(Locale.ENGLISH, "%.2f", new Object[]{OrderItemUtils.priceOf(modifierItem)}, modifierItemCart, "price");
                            modifierItemCart.addProperty("quantity", modifierItem.getAttributes().getQuantity());
                            modifiers.add(modifierItemCart);
                        }
                        eventsMap.put("Modifier Name", modifierItem.getAttributes().getTranslatedName().getValue(DynamicHolder.getInstance().getLanguageTag()));
                        eventsMap.put("Modifier Quantity", String.valueOf(modifierItem.getAttributes().getQuantity()));
                    }
                }
            }
            // Every entry of getModifierItems is written, with no selection check.
            for (ModifierItem modifierItem : item.getModifierItems()) {

                JsonObject standardModifierItems = new JsonObject();
                standardModifierItems.addProperty("id", modifierItem.getId());
                putFormatted(Locale.ENGLISH, "%.2f",
                        new Object[]{OrderItemUtils.priceOf(modifierItem)}, standardModifierItems, "price");
                standardModifierItems.addProperty("quantity", modifierItem.getAttributes().getQuantity());
                modifiers.add(standardModifierItems);
                eventsMap.put("Modifier Name", modifierItem.getAttributes().getTranslatedName().getValue(DynamicHolder.getInstance().getLanguageTag()));
                eventsMap.put("Modifier Quantity", String.valueOf(modifierItem.getAttributes().getQuantity()));
            }

            // Entries are written for the ingredients whose selected flag is false.
            for(Ingredient ingredient : item.getIngredients()) {
                if(!ingredient.getAttributes().isSelected()) {
                    JsonObject selectedIngredients = new JsonObject();
                    selectedIngredients.addProperty("id", ingredient.getId());
                    putFormatted(Locale.ENGLISH, "%.2f", new Object[]{ingredient.getAttributes().getPrice()}, selectedIngredients, "price");
                    selectedIngredients.addProperty("quantity", ingredient.getAttributes().getQuantity());
                    ingredients.add(selectedIngredients);
                    eventsMap.put("Ingredient Name", ingredient.getAttributes().getName());
                    eventsMap.put("Ingredient Quantity", String.valueOf(ingredient.getAttributes().getQuantity()));
                }
            }
            // Combo items use the combo at the size index found above; a failure is printed and
            // the line is still added, without combo-items.
            try {
                if (item.isCombo) {
                    JsonArray comboItemsArray = new JsonArray();
                    for (MenuItemComponents entity : item.combo.get(size).components) {
                        for (ComponentModifierItem componentModifierItem : entity.items) {
                            if (componentModifierItem.selected) {
                                JsonObject comboItem = new JsonObject();
                                comboItem.addProperty("id", componentModifierItem.id);
                                comboItem.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", componentModifierItem.price)));
                                comboItem.addProperty("quantity", componentModifierItem.quantity);
                                // Combo items always carry an empty ingredients array.
                                comboItem.add("ingredients", new JsonArray());
                                final JsonArray modifier = new JsonArray();
                                if (!componentModifierItem.modifierGroups.isEmpty()) {
                                    for (ModifierGroup modifierGroup : componentModifierItem.modifierGroups) {
                                        for (int k = 0; k < modifierGroup.getModifierItems().size(); k++) {
                                            if (modifierGroup.getModifierItems().get(k).getAttributes().isSelected()) {
                                                JsonObject modifierItemCart = new JsonObject();
                                                modifierItemCart.addProperty("id", modifierGroup.getModifierItems().get(k).getId());
                                                modifierItemCart.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifierGroup.getModifierItems().get(k).getAttributes().getPrice())));
                                                modifierItemCart.addProperty("quantity", modifierGroup.getModifierItems().get(k).getAttributes().getQuantity());
                                                modifier.add(modifierItemCart);
                                            }
                                        }
                                    }
                                }
                                comboItem.add("modifiers", modifier);
                                comboItemsArray.add(comboItem);
                            }
                        }
                    }
                    i.add("combo-items", comboItemsArray);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            i.add("ingredients", ingredients);
            i.add("modifiers", modifiers);
            items.add(i);
        }
        object.add("items", items);
        // The JsonObject comes first in the Pair and the event map second.
        return new Pair<>(object, eventsMap);
    }

    /**
     * Maps the application's gateway code to a display name, with "Unknown" for any code not
     * listed. A null code throws NullPointerException, since a switch on a String calls hashCode.
     */
    public final String getPaymentGatewayName() {
        String paymentGatewayName = "Unknown";
        String paymentGatewayName2 = SessionStore.getInstance().getApplication().getAttributes().getPaymentGateway();
        switch (paymentGatewayName2) {
            case "payfort":
                paymentGatewayName = "Payfort";
                break;
            case "moyasar":
                paymentGatewayName = "Moyasar";
                break;
            case "moneyhash":
            // Two spellings map to the same display name.
            case "money-hash":
                paymentGatewayName = "Money Hash";
                break;
            case "checkout":
                paymentGatewayName = "Checkout";
                break;
            case "foodics-online":
                paymentGatewayName = "Foodics Online";
                break;
            case "tap":
                paymentGatewayName = "Tap";
                break;
        }
        return paymentGatewayName;
    }

    /**
     * Fills the view's payment-type list: only CASH when the computed total is 0; otherwise the
     * types the application allows for delivery or for other order types, without CASH when the
     * total exceeds a positive cash limit. The session's current choice, if offered, moves to the
     * front.
     */
    public final void loadPaymentTypes() {

        Application application = SessionStore.getInstance().getApplication();
        final PaymentType defaultPaymentType = SessionStore.getInstance().getOrderPaymentType();
        ArrayList<PaymentType> newList = new ArrayList<PaymentType>();
        // calculateTotal also updates the view's VAT text each time it runs, and it runs again
        // below when a cash limit is set.
        double totalWithoutOffers = calculateTotal();
        if (totalWithoutOffers == 0) {
            newList.add(PaymentType.CASH);
        } else {
            if (SessionStore.getInstance().getOrderType() == OrderType.DELIVERY) {
                newList.addAll(application.getAttributes().getDeliverPaymentTypes());
            } else {
                newList.addAll(application.getAttributes().getPickupPaymentTypes());
            }
            double maximumOrderAmountCash = SessionStore.getInstance().getConcept().getMaximumOrderAmountCash();
            // A cash limit of 200 with a total of 250 removes CASH; a limit of 0 disables the
            // check.
            if (maximumOrderAmountCash > 0 && calculateTotal() > maximumOrderAmountCash)
                newList.remove(PaymentType.CASH);
        }
        // Moving the current choice to index 0 leaves the rest in the application's order.
        if (newList.contains(defaultPaymentType)) {
            newList.remove(defaultPaymentType);
            newList.add(0, defaultPaymentType);
        }
        ((PaymentView) activity).showItems(newList);
    }

    /**
     * Store for this checkout, set by initialize from the session; fetchStoreAddress reads its
     * coordinates, so initialize must run first.
     */
    public Store store;
    /**
     * Discount sent in the payload when fromPayment is false.
     */
    public double discountAmount;
    /**
     * Boxed fee used by buildOrderPayload only when fromPayment is false.
     */
    public Double deliveryFee;
    /**
     * Boxed amount due; getTotal treats null as 0, but isCashPayment and the non-payment payload
     * unbox it directly.
     */
    public Double totalDue;
    public JsonObject pendingPayload;

    /**
     * Sends the store's longitude and then latitude, as strings, to getPrayerTimes, and hands the
     * response to a MultiCallback (code 9) that wraps an AccountActionListener (code 2) bound to
     * this presenter. store must be set, or this throws NullPointerException.
     */
    public final void fetchStoreAddress() {
        PrayerTimesService service = (PrayerTimesService) DynamicHolder.cachedInstance.createApi(PrayerTimesService.class);
        final String longitude = String.valueOf(store.getAttributes().getLng());
        final String latitude = String.valueOf(store.getAttributes().getLat());
        AccountActionListener accountActionListener = new AccountActionListener(this, 2);
        service.getPrayerTimes(RequestHeaders.instance.buildJsonHeaders(), longitude, latitude).enqueue((retrofit2.Callback) new MultiCallback(accountActionListener, 9));
    }

    /**
     * Amount written as cash-presented in every payment block; it starts at 0.
     */
    public double cashPresented;

    /**
     * Does nothing without a selected store; otherwise calls getLocation with the current user id
     * and the given string, and StoreStatusCallback receives the flag and the same string.
     */
    public final void requestPaymentStatus(String string, boolean z2) {
        if (SessionStore.getInstance().getSelectedStore() != null) {
            SoloApi soloApi = SoloApi.createPromoService();
            String sb = OrderItemUtils.currentUserId();
            soloApi.enqueue(((LocationService) soloApi.service).getLocation(sb, string,
                    RequestHeaders.instance.buildJsonHeaders()), new StoreStatusCallback(this, z2, string));
        }
    }

    /**
     * Computes the amount due: subtotal minus the campaign discount, plus the delivery charge,
     * plus VAT when it is exclusive, minus the loyalty redemption, floored at 0 and rounded to two
     * decimals. It also stores the order type in orderType and pushes the VAT text to the view.
     */
    public final double calculateTotal() {
        double currentSubtotal = calculateSubtotal();
        double discount = 0;

        boolean deliveryDiscount = false;
        // Without both a campaign and its promotion, no discount applies.
        if (SessionStore.getInstance().getCampaignPromo() == null || SessionStore.getInstance().getCampaignPromotion() == null) {
        } else {
            Promotion promotion = SessionStore.getInstance().getCampaignPromotion();
            // A discount promotion is fixed, or a percentage of the subtotal capped by discountMax
            // unless that is null or -1: 10 percent of 300 is 30, cut to 20 when discountMax is
            // 20.
            if (promotion.getAttributes().getType().equalsIgnoreCase("discount")) {

                if (promotion.getAttributes().getDiscountType().equalsIgnoreCase("fixed")) {
                    discount = promotion.getAttributes().getDiscountValue();
                } else if (promotion.getAttributes().getDiscountType().equalsIgnoreCase("percentage")) {
                    discount = promotion.getAttributes().getDiscountValue() / 100;
                    discount = discount * currentSubtotal;
                    if (promotion.getAttributes().getDiscountMax() != null &&
                            promotion.getAttributes().getDiscountMax() != -1 &&
                            discount > promotion.getAttributes().getDiscountMax())
                        discount = promotion.getAttributes().getDiscountMax();
                }
            } else {
                // Any other promotion type matters only when it is "delivery", which waives the
                // delivery charge below.
                Campaign campaign = SessionStore.getInstance().getCampaignPromo();
                if (campaign != null) {
                    if (!campaign.getPromotion().getAttributes().getType().equalsIgnoreCase("item")) {
                        if (campaign.getPromotion().getAttributes().getType().equalsIgnoreCase("delivery")) {
                            deliveryDiscount = true;
                        }
                    }
                }
            }

        }
        Concept foodCo = SessionStore.getInstance().getConcept();
        orderType = SessionStore.getInstance().getOrderType();

        Double deliveryCharges = 0.0;
        // The delivery charge applies for delivery orders and also when no order type is set.
        if (orderType == null || orderType == OrderType.DELIVERY) {
            deliveryCharges = foodCo.getDeliveryCharge();
            try {
                double amtForOrderDiscount = foodCo.getMinimumOrderAmountFreeDelivery();
                if (amtForOrderDiscount != 0) {
                    if (currentSubtotal >= amtForOrderDiscount)
                        deliveryCharges = foodCo.getSpecialDeliveryPrice();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(deliveryDiscount){
            deliveryCharges = 0.0;
        }

        // The discount comes off before delivery and cannot take the goods total below 0.
        double total = currentSubtotal - discount;
        if (total < 0) {
            total = 0;
        }

        double test = 0;
        double vat;
        // Exclusive VAT is added on top of goods plus delivery: 100 + 10 at a rate of 15 adds
        // 16.5. For any other type VAT is only extracted for display, 110 at 15 giving 110 −
        // 110/1.15 ≈ 14.35, and test stays 0 so the total is unchanged.
        if (foodCo.getVatType() != null && foodCo.getVatType().equalsIgnoreCase("exclusive")) {
            test = ((total + deliveryCharges) * (foodCo.getVatRate() / 100));
            vat = ((total + deliveryCharges) * (foodCo.getVatRate() / 100));
        } else {
            vat = ((total + deliveryCharges) - ((total + deliveryCharges) / ((foodCo.getVatRate() / 100) + 1)));
            test = 0;
        }

        total = total + deliveryCharges + test;
        // Redemption uses this presenter's loyaltyPoints, not a value from the session.
        int loyaltyPointsTemp = loyaltyPoints;

        if (loyaltyPointsTemp > 0 ) {
            // Redemption value = points used / redemption_ratio
            final double redemptionRatio = Double.parseDouble(String.valueOf(SessionStore2.getInstance().getLoyaltyTier().getRedemptionRatio()));
            // Example: 500 points at a ratio of 10 give 50 off, or 40 if the subtotal is 40;
            // calculateSubtotal runs again for this cap.
            final double maxRedeemable = Math.min(loyaltyPointsTemp / redemptionRatio, calculateSubtotal());
            total = total - maxRedeemable;
        }

        if (total < 0) {
            total = 0;
        }
        if (vat <= 0) {
            vat = 0;
        }
        // vatInclusive is true only for the "inclusive" type; the view receives it with the
        // formatted VAT.
        boolean vatInclusive = false;

        if (foodCo.getVatType() != null && foodCo.getVatType().equalsIgnoreCase("inclusive"))
            vatInclusive = foodCo.getVatType().equalsIgnoreCase("inclusive");

        SpannedString vatTextDisplay = AppHelper.lock.formatCurrencyDefault(vat);
        ((PaymentView) activity).showTermsText(vatInclusive, vatTextDisplay);
        // Rounded to two decimals through a dot-separated English format: 37.456 gives 37.46.
        double realAmount = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", total));
        return realAmount;
    }

    /**
     * Sent as vat-amount on the payment path when VAT is exclusive and this value is positive.
     */
    public double vatAmount;
    /**
     * Session cart captured by buildOrderPayload and handed to the view with each applied offer.
     */
    public ArrayList selectedItems;

    /**
     * Passes the session's coupon (code and name) and campaign (id and name) to the view, each
     * with selectedItems and each only when present, so both may be shown.
     */
    public final void showAppliedOffers() {
        if (SessionStore.getInstance().getCouponCode() != null) {
            ((PaymentView) activity).showValidationErrors(SessionStore.getInstance().getCouponCode(), SessionStore.getInstance().getCouponName(), selectedItems);
        }
        if (SessionStore.getInstance().getCampaignPromo() != null && SessionStore.getInstance().getCampaignPromotion() != null) {
            ((PaymentView) activity).showValidationErrors(SessionStore.getInstance().getCampaignPromo().getId(), SessionStore.getInstance().getCampaignPromo().getAttributes().getName(), selectedItems);
        }
    }

    /**
     * Points the customer chose to redeem; a positive value lowers calculateTotal and lets
     * isCashPayment return true.
     */
    public int loyaltyPoints;
    public int counter;
    /**
     * Set from the session by initialize and emptied by resetLoyaltyState; while non-empty,
     * buildOrderPayload adds the loyalty block.
     */
    public String loyaltyTransactionId;

    /**
     * Same test that buildOrderPayload uses before adding the loyalty block.
     */
    public final boolean hasLoyaltyTransaction() {
        return loyaltyTransactionId != null && !loyaltyTransactionId.isEmpty();
    }

    /**
     * Looks for the provider string used in the payload's loyalty block among the application's
     * allowed payments for delivery, or for pickup when the order type is anything else.
     */
    public final boolean isAlrajhiAllowed() {
        Application application = SessionStore.getInstance().getApplication();
        if (SessionStore.getInstance().getOrderType() == OrderType.DELIVERY) {
            return application.getAttributes().getAllowedPaymentsDeliver()
                    .contains("alrajhi");
        } else {
            return application.getAttributes().getAllowedPaymentsPickup()
                    .contains("alrajhi");
        }
    }

    /**
     * When the session holds a loyalty transaction id, clears it from the session and from this
     * presenter, then fetches that transaction by id with a DispatchHandler (code 23). The id is
     * read before the reset so the request still has it; with no id, nothing happens.
     */
    public final void resetLoyaltyState() {
        String transactionId = SessionStore.getInstance().getMukafaaTransactionId();
        if (transactionId == null || transactionId.isEmpty()) {
            return;
        }
        SessionStore.getInstance().resetMukafaaTransaction();
        loyaltyTransactionId = "";
        String token = transactionId;
        SoloApi.createAddressService().fetchAlrajhiPayment(token, new DispatchHandler(this, 23));
    }

    /**
     * Checks a scheduled time against a window running from now plus the concept's minimum lead
     * minutes to now plus its maximum days, defaulting to 15 minutes and 1 day when either is 0.
     * Outside the window the view shows a warning; inside it the view shows loading on the first
     * attempt, and otherwise onPaymentCancelled runs and the store status is requested for the
     * chosen time.
     */
    public final void validateScheduledTime(Calendar now, Calendar opening, boolean isInitialAttempt) {
        int minShift = SessionStore.getInstance().getConcept().getDefaultScheduleDeliveryTime();
        int maxShift = SessionStore.getInstance().getConcept().getMaxDaysAllowedInAdvanceOrder();

        if (minShift == 0) minShift = 15;
        if (maxShift == 0) maxShift = 1;

        Calendar minimumScheldDateTime = Calendar.getInstance();
        minimumScheldDateTime.setTime(now.getTime());
        minimumScheldDateTime.add(Calendar.MINUTE, minShift);


        Calendar maximumScheldDateTime = Calendar.getInstance();
        maximumScheldDateTime.setTime(now.getTime());
        maximumScheldDateTime.add(Calendar.DATE, maxShift);

        // Moving opening to second 59 of its minute changes the caller's Calendar: with now at
        // 10:00:30 and 15 minutes lead, the minimum is 10:15:30, and an opening of 10:15:00
        // becomes 10:15:59 and passes.
        opening.set(Calendar.SECOND, 59);

        // Calendar.equals compares the time zone and other settings as well as the instant.
        if (opening.before(minimumScheldDateTime) && !opening.equals(minimumScheldDateTime)) {
            ((PaymentView) activity).showWarning(SessionStore.getInstance().translateOrDefault("minimum_scheduled_order", "Unable to process order, scheduled order is allowed minimum of (x) min from current time.").replace("(x)", "" + minShift));

        } else if (opening.after(maximumScheldDateTime)) {

            // A one-day limit uses a fixed translation; otherwise the day count replaces (x) in
            // the message.
            if (maxShift == 1) {
                ((PaymentView) activity).showWarning(SessionStore.getInstance().translate("scheduled_order_maximum"));
            } else
                ((PaymentView) activity).showWarning(SessionStore.getInstance().translateOrDefault("maximum_scheduled_order", "Unable to process order, scheduled order is allowed maximum of (x) days from current time.").replace("(x)", "" + maxShift));

        } else {
            if (isInitialAttempt)
                ((PaymentView) activity).showLoading();
            else {
                ((PaymentView) activity).onPaymentCancelled();

                // The replacement time is now plus 15 minutes 30 seconds, used only when opening
                // equals the minimum; otherwise opening itself is sent, both passed through
                // formatDateUtc.
                Calendar timeCal = Calendar.getInstance();
                Date nowDate = new Date();
                timeCal.setTime(nowDate);
                timeCal.add(Calendar.MINUTE, 15);
                timeCal.add(Calendar.SECOND, 30);
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                String fakeNewTime = AppHelper.formatDateUtc(format.format(opening.getTime()));
                if (opening.equals(minimumScheldDateTime)) {
                    fakeNewTime = AppHelper.formatDateUtc(format.format(timeCal.getTime()));
                }
                // true goes to StoreStatusCallback along with the time string.
                requestPaymentStatus(fakeNewTime, true);
            }
        }
    }

    /**
     * Posts the numeric order id and the charge id to verifyTapPayment, with CallbackAdapter (code
     * 5) receiving the flag. orderId must parse as an int, or NumberFormatException is thrown
     * before any request.
     */
    public final void confirmCharge(String chargeId, boolean z2) {
        SoloApi soloApi = SoloApi.createRatingService();
        int loyaltyPoints = Integer.parseInt(orderId);

        CallbackAdapter callbackAdapter = new CallbackAdapter(this, z2, 5);

        JsonObject jsonObjectBody = new JsonObject();
        jsonObjectBody.addProperty("order-id", loyaltyPoints);
        jsonObjectBody.addProperty("charge-id", chargeId);

        soloApi.enqueue(((OrderService) soloApi.service).verifyTapPayment(RequestHeaders.instance.buildJsonHeaders(), jsonObjectBody), callbackAdapter);

    }

    /**
     * Builds the payload on the non-payment path with no orderCharges, but sends the JSON parsed
     * from notes as the createOrder body; the built Pair goes to CallbackDispatcher (code 3) with
     * false.
     */
    public final void submitOrder(Store store, String scheduledTime, String notes, int pendingLoyaltyPoints) {
        Pair orderWithEvents = buildOrderPayload(false, store, scheduledTime, pendingLoyaltyPoints, null);
        JsonObject object = GsonProvider.getGson().fromJson(notes, JsonObject.class);

        SoloApi soloApi = SoloApi.createRatingService();

        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(3, this, orderWithEvents, false);
        soloApi.enqueue(((OrderService) soloApi.service).createOrder(RequestHeaders.instance.buildJsonHeaders(), object), callbackDispatcher);

    }

    /**
     * Runs once the order exists: clears the loyalty transaction, records a used campaign
     * promotion on the device and clears the session cart. It then posts the upsell lines for
     * orderId, or, when there are none, sets the ratings flag and shows the order type.
     */
    public final void placeOrder() {
        resetLoyaltyState();
        Promotion promotionsUsed = SessionStore.getInstance().getCampaignPromotion();
        if (promotionsUsed != null) {
            // The promotion id is appended to the device's used list, and the whole list is saved
            // as JSON under device_used_promotions.
            ArrayList arrayList = SessionStore.getInstance().getDeviceUsedPromotions();
            arrayList.add(promotionsUsed.getId());

            SessionStore sessionStore = SessionStore.getInstance();
            String value = new Gson().toJson(arrayList);
            AppHelper.putPreference(sessionStore.preferences, "device_used_promotions", value);
        }
        // cartItems still holds the order's lines after this, so the upsell loop below works from
        // it.
        SessionStore.getInstance().clearCart();

        final ArrayList<MenuItem> upSellItems = new ArrayList<>();
        for (Object entity : cartItems) {
            MenuItem menuItem = ((MenuItem) entity);
            if (menuItem.getAttributes().isUpsell()) {
                upSellItems.add(menuItem);
            }
        }

        if (upSellItems.size() > 0) {
            final JsonObject jsonObject = new JsonObject();
            double upsellValue = 0;
            final JsonArray productUpsell = new JsonArray();
            for (MenuItem cartItem : upSellItems) {
                final JsonObject productUpsellItem = new JsonObject();
                // Integer.valueOf throws if an upsell line's id is not numeric.
                productUpsellItem.addProperty("id", Integer.valueOf(cartItem.getId()));
                // The quantity sent is the smaller of the upsell and line quantities: an upsell of
                // 1 on a line of 3 sends 1.
                final int minQuantity = Math.min(cartItem.getAttributes().getUpsellQuantity(), cartItem.getAttributes().getQuantity());
                productUpsellItem.addProperty("quantity", minQuantity);
                // value sums calculateItemPrice in upsell mode, which prices the same capped
                // quantity for non-promotion lines.
                upsellValue += calculateItemPrice(true, cartItem);
                productUpsell.add(productUpsellItem);
            }
            jsonObject.addProperty("value", upsellValue);
            jsonObject.add("items", productUpsell);
            SoloApi soloApi = SoloApi.createRatingService();
            BannerLoadCallback bannerLoadCallback = new BannerLoadCallback(this, 3);

            soloApi.enqueue(((OrderService) soloApi.service).addOrderUpsells(RequestHeaders.instance.buildJsonHeaders(), orderId, jsonObject), bannerLoadCallback);
        } else {
            // Without upsells the OrderRatings flag is saved and the view gets the order type and
            // orderId straight away.
            SharedPreferences.Editor editor = SessionStore.getInstance().preferences.edit();
            editor.putBoolean("OrderRatings", true);
            editor.apply();
            orderType = SessionStore.getInstance().getOrderType();
            ((PaymentView) activity).showOrderType(orderType, orderId);
        }
    }

    /**
     * Reads the loyalty transaction id and the selected store from the session and has the view
     * set up translations and fonts; it must run before fetchStoreAddress or the payload's loyalty
     * block rely on those fields.
     */
    public final void initialize() {
        loyaltyTransactionId = SessionStore.getInstance().getMukafaaTransactionId();
        ((ScreenContract) activity).setupTranslations();
        ((ScreenContract) activity).setupFonts();
        store = SessionStore.getInstance().getSelectedStore();
    }

    /**
     * Runs one OrderLoadTask on a new single-thread executor, then shuts the executor down;
     * shutdown does not cancel the task already submitted, so it still runs to the end before the
     * thread stops.
     */
    public final void submitOrderAsync(final boolean fromPayment, final Store store,
                                 final String scheduledTime, final int loyaltyPoints, boolean isInitialAttempt) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new OrderLoadTask(loyaltyPoints, this, store, scheduledTime, fromPayment, isInitialAttempt));
        executor.shutdown();
    }
}
