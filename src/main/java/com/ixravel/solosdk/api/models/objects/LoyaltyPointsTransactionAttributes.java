/*
 * Carries the attributes of one loyalty points transaction as Gson reads them from keys such as
 * "order-id" and "created-at". Text fields start empty and the two numbers start at zero, so a key
 * the response leaves out reads as "" or 0.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A loyalty points transaction: type "collect" (points earned, as the points history reads it), "redeem" or "refund", provider "solo" or a partner's name.
 */
public class LoyaltyPointsTransactionAttributes implements Serializable {
    @SerializedName("type")
    private String type = "";
    @SerializedName("provider")
    private String provider = "";
    /**
     * Points and amount are separate doubles, so a fractional value such as 12.5 is kept as sent;
     * an absent key stays 0.0, which cannot be told apart from a real zero.
     */
    @SerializedName("points")
    private double points;
    @SerializedName("amount")
    private double amount;
    @SerializedName("order-id")
    private String orderId = "";
    @SerializedName("description")
    private String description = "";
    /**
     * Kept as the text sent; nothing here parses or checks it as a date.
     */
    @SerializedName("created-at")
    private String createdAt = "";

    public LoyaltyPointsTransactionAttributes() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
