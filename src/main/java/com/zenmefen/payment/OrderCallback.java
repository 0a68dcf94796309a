/*
 * Handles the server's answer to an order pricing request. It merges re-priced lines into the
 * presenter's cart and copies the order totals onto the presenter. It then reports an error,
 * submits the order or signals that there is no loyalty, and shows the totals. On failure it shows
 * one error message or a list of field errors. All state goes through the shared
 * CheckoutPresenter, whose activity must implement PaymentView, since each display call casts to
 * it.
 */
package com.zenmefen.payment;

import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.utils.handler.ErrorHandler;
import com.zenmefen.utils.helper.SessionStore2;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderData;
import com.ixravel.solosdk.api.models.objects.Store;

import app.solo.ResultCallback;

import json.GsonProvider;

import logging.Logger2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OrderCallback implements ResultCallback {
    /**
     * Loyalty points the request asked to redeem; when positive, they are turned into a money
     * amount for the totals display.
     */
    public final int pointsToRedeem;
    /**
     * When true and the answer carries no error, the order is submitted straight away.
     */
    public final boolean showConfirmation;
    public final String orderId;
    public final CheckoutPresenter presenter;
    public final Store store;
    /**
     * Checked only when showConfirmation is false and there is no error: it asks the view to show
     * its no-loyalty state.
     */
    public final boolean notifyOnEmpty;

    public OrderCallback(int pointsToRedeem, CheckoutPresenter presenter, Store store, String orderId, boolean showConfirmation, boolean notifyOnEmpty) {
        this.presenter = presenter;
        this.pointsToRedeem = pointsToRedeem;
        this.showConfirmation = showConfirmation;
        this.store = store;
        this.orderId = orderId;
        this.notifyOnEmpty = notifyOnEmpty;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Money value of the redeemed points; it stays 0 when no points are redeemed.
        double total = 0;

        final BaseActivity activity = this.presenter.activity;
        JSONObject obj2;
        OrderData data;
        try {
            // The answer must be a JSONObject with an items array. Any failure in this block
            // prints the trace and returns, so nothing is shown, and presenter fields may be left
            // partly updated.
            obj2 = (JSONObject) obj;
            JSONArray items = obj2.getJSONArray("items");
            boolean modificationPerformed = false;

            // Each returned item is matched by id against the cart items, and promotion items
            // never overwrite a cart line. A matched line takes the server's total, or 0 when the
            // total is missing, and the server's price.
            for(int i = 0;i<items.length();i++){

                JSONObject object= items.getJSONObject(i);
                MenuItem promoItem= GsonProvider.getGson().fromJson(object.toString(), MenuItem.class);
                for (MenuItem menuItem : presenter.cartItems) {
                    if (promoItem.getIsPromotion()) {
                        promoItem.getPrice();
                        promoItem.getQuantity();
                    }

                    if (!promoItem.getIsPromotion() && menuItem.getId().equals(promoItem.getId())){
                        presenter.cartItems.get(presenter.cartItems.indexOf(menuItem)).setTotal(object.optDouble("total", 0));
                        presenter.cartItems.get(presenter.cartItems.indexOf(menuItem)).setPrice(promoItem.getPrice(null));
                        presenter.cartItems.get(presenter.cartItems.indexOf(menuItem)).setPrice(promoItem.getPrice(null));
                        modificationPerformed = true;
                    }

                }
            }

            // The cart is saved only when a line changed. Promo items are left out of the saved
            // list, while presenter.cartItems itself still holds them.
            if(modificationPerformed){
                ArrayList<MenuItem> items2 = new ArrayList<>();
                for (MenuItem item : this.presenter.cartItems) {
                    if (!item.isPromo()) {
                        items2.add(item);
                    }
                }
                SessionStore.getInstance().setCartMenuItems(items2);
                ((PaymentView) activity).onCartUpdated();
            }

            // The totals are copied onto the presenter, so later steps and ErrorCodeCallback read
            // the newest values.
            data = OrderData.parse(obj2);

            // earnablePoints keeps its earlier value when the key is absent.
            if (obj2.has("loyalty-points-earnable")) {
                presenter.earnablePoints = obj2.getInt("loyalty-points-earnable");
            }
            presenter.subtotal = data.getSubtotal();
            presenter.discountAmount = data.getDiscount();
            data.getRound();
            presenter.deliveryFee = data.getDeliverCharge();
            data.getCharges();
            presenter.vatAmount = data.getVatAmount();
            presenter.totalDue = data.getTotal();
            if (obj2.has("loyalty")) {
                JSONObject loyalty = obj2.getJSONObject("loyalty");
                if (loyalty.has("amount")) {
                    final double amount = loyalty.getDouble("amount");

                    // apply() writes the loyalty amount in the background as a float, so it loses
                    // double precision.
                    SharedPreferences.Editor editor = SessionStore.getInstance().preferences.edit();
                    editor.putFloat("MukafaaTransactionAmount", (float) amount);
                    editor.apply();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        double discountDisplay;
        boolean z;
        try {
            // The point count times the tier's redemption ratio: 200 points at a ratio of 0.05
            // give 10.0.
            if ((this.pointsToRedeem > 0)) {
                total = this.pointsToRedeem * Double.parseDouble(String.valueOf(SessionStore2.getInstance().getLoyaltyTier().getRedemptionRatio()));

            }
            // A positive discount is shown as it is. Otherwise the display text is parsed: a
            // discount of 0 with the display "3.5" shows 3.5.
            discountDisplay = data.getDiscount() > 0.0d ? data.getDiscount() : displayedDiscount(data);
            // z is true when the session holds a coupon item or a campaign promotion item.
            z = !(SessionStore.getInstance().getCouponMenuItem() == null && SessionStore.getInstance().getCampaignPromotionMenuItem() == null);

            // An error inside a successful answer still reaches the view as its message, and the
            // code "1213" resets the loyalty points through ErrorCodeCallback in mode 0.
            if (obj2.has("error") && !obj2.isNull("error")) {
                ErrorHandler.getErrorCode(obj2, new ErrorCodeCallback(this, 0));
                ((PaymentView) activity).showErrorMessage(obj2.getString("error"));
            } else if (showConfirmation) {
                // Without a coupon or campaign, the raw answer is submitted. With one, the payload
                // is rebuilt from the answer, kept as pendingPayload and then submitted.
                if (!z) {
                    presenter.submitOrder(this.store, this.orderId, obj.toString(), pointsToRedeem);
                } else {
                    presenter.pendingPayload = (JsonObject) presenter.buildOrderPayload(false, store, orderId, pointsToRedeem, JsonParser.parseString(obj2.toString()).getAsJsonObject()).first;
                    presenter.submitOrder(store, orderId, presenter.pendingPayload.toString(), pointsToRedeem);
                }
            } else if (notifyOnEmpty) {
                ((PaymentView) activity).showNoLoyalty();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // The totals are shown after an error or a submission too, using the server total as it
        // is.
        try {
            ((PaymentView) activity).showOrderTotals(this.presenter.subtotal, discountDisplay, this.presenter.totalDue, this.presenter.deliveryFee, total, this.pointsToRedeem, new ArrayList<>(data.getCharges()));

            // Without a coupon or campaign, pendingPayload becomes the raw answer. With one, it
            // keeps the payload built above, or its earlier value when nothing was submitted.
            if (!z) {
                this.presenter.pendingPayload = (JsonObject) new JsonParser().parse(obj.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The answer's "discount-display" as a number; a blank or non-numeric text shows the discount
     * itself (the cart's totals read it the same way).
     */
    private static double displayedDiscount(OrderData data) {
        // A null display text makes parseDouble throw NullPointerException, so it falls back as
        // well.
        try {
            return Double.parseDouble(data.getDiscountDisplay());
        } catch (NumberFormatException | NullPointerException e) {
            return data.getDiscount();
        }
    }

    /**
     * A JSONObject with an error shows the handler's message, with a translated generic fallback,
     * and runs code handling in mode 1. One with a messages object gathers its string arrays into
     * field errors. Anything else shows the generic message.
     */
    @Override
    public final void onError(Object obj) {
        BaseActivity activity = this.presenter.activity;
        Logger2.log(obj);
        if (obj instanceof JSONObject) {
            try {
                JSONObject jSONObject = (JSONObject) obj;
                if (jSONObject.has("error") && !jSONObject.isNull("error")) {
                    ErrorHandler.getErrorCode(jSONObject, new ErrorCodeCallback(this, 1));
                    ((PaymentView) activity).showErrorMessage(ErrorHandler.getErrorMessage(jSONObject, SessionStore.getInstance().translate("an_error_occurred"), null));
                } else if (!jSONObject.has("messages") || jSONObject.isNull("messages")) {
                    ((PaymentView) activity).showErrorMessage(SessionStore.getInstance().translate("an_error_occurred"));
                } else {
                    Object obj2 = jSONObject.get("messages");
                    // When messages is not an object, for example an array, nothing is shown.
                    if (obj2 instanceof JSONObject) {
                        JSONObject jSONObject2 = (JSONObject) obj2;
                        ArrayList arrayList = new ArrayList();
                        Iterator<String> it = jSONObject2.keys();
                        while (it.hasNext()) {
                            String next = it.next();
                            // Values under a key that are not arrays are skipped, and the arrays
                            // are joined in the order the key iterator returns them.
                            if (jSONObject2.get(next) instanceof JSONArray) {
                                arrayList.addAll((List) GsonProvider.getGson().fromJson(((JSONArray) jSONObject2.get(next)).toString(), new StringListTypeToken().getType()));
                            }
                        }
                        ((PaymentView) activity).showFieldErrors(arrayList);
                    }
                }
            } catch (JSONException e) {
                // A malformed value falls back to the generic translated message.
                e.printStackTrace();
                ((PaymentView) activity).showErrorMessage(SessionStore.getInstance().translate("an_error_occurred"));
            }
        } else {
            ((PaymentView) activity).showErrorMessage(SessionStore.getInstance().translate("an_error_occurred"));
        }
    }
}
