/*
 * Carries one loyalty transaction in a flat shape: id, type, points, amount and the processed-at
 * time, each read by Gson from its own key. There is no separate attributes object, so every value
 * sits at this one level.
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

public class LoyaltyTransactionV2 implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("type")
    private String type = "";
    /**
     * Points and amount are independent doubles; an absent key leaves 0.0 rather than null.
     */
    @SerializedName("points")
    private double points;
    @SerializedName("amount")
    private double amount;
    /**
     * Stored as the text sent and never parsed here; it starts as "", so a missing key does not
     * leave it null.
     */
    @SerializedName("processed-at")
    private String processedAt = "";

    public LoyaltyTransactionV2() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getPoints() {
        return points;
    }

    public void setPoints(double points) {
        this.points = points;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getProcessedAt() {
        return processedAt;
    }

    public void setProcessedAt(String processedAt) {
        this.processedAt = processedAt;
    }

}
