/*
 * Lists what an order needs for a promotion: a minimum order amount, item strings, order types,
 * and the registered and repeating flags, each under the key in its annotation. Both lists start
 * as empty ArrayLists, the amount starts at 0.0 and the flags start as false.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ModelParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PromotionRequirements implements Serializable {
    /**
     * A primitive double, so a promotion that sends no minimum reads as 0.0.
     */
    @SerializedName("minimum-order-amount")
    private double minimumOrderAmount;
    @SerializedName("items")
    private List<String> items = new ArrayList<>();
    @SerializedName("order-types")
    private List<String> orderTypes = new ArrayList<>();
    @SerializedName("is-registered")
    private boolean registered;
    @SerializedName("is-repeating")
    private boolean repeating;

    public PromotionRequirements() {
    }

    public double getMinimumOrderAmount() {
        return minimumOrderAmount;
    }

    public void setMinimumOrderAmount(double minimumOrderAmount) {
        this.minimumOrderAmount = minimumOrderAmount;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        // Stores the given list itself rather than a copy; setOrderTypes does the same.
        this.items = items;
    }

    public List<String> getOrderTypes() {
        return orderTypes;
    }

    public void setOrderTypes(List<String> orderTypes) {
        this.orderTypes = orderTypes;
    }


    /** Only registered (signed-in, not guest) customers can redeem the promotion. */
    public boolean isRegistered() {
        return registered;
    }

    /**
     * Both flags default to false, so a missing "is-registered" or "is-repeating" key reads as
     * false.
     */
    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    /** A customer can redeem the promotion more than once. */
    public boolean isRepeating() {
        return repeating;
    }

    public void setRepeating(boolean repeating) {
        this.repeating = repeating;
    }
}
