package com.ixravel.solosdk.api.models.objects.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ModelParser;
import com.google.gson.JsonArray;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliveryArea implements Serializable {
    @SerializedName("coordinates")
    private JsonArray coordinates;
    @SerializedName("minimum-order-amount")
    private double minimumOrderAmount;
    @SerializedName("delivery-charge")
    private double deliveryCharge;

    public DeliveryArea() {
    }

    public JsonArray getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(JsonArray coordinates) {
        this.coordinates = coordinates;
    }

    public double getMinimumOrderAmount() {
        return minimumOrderAmount;
    }

    public void setMinimumOrderAmount(double minimumOrderAmount) {
        this.minimumOrderAmount = minimumOrderAmount;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

}
