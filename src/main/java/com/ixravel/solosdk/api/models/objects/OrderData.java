/*
 * Gathers an order's amounts, status, messages and extra charges into plain fields that Gson fills
 * by their dashed keys, through the static parse that hands the JSONObject to
 * ModelParser.parseFlat. Money values are doubles that stay 0 when a key is absent, and text
 * fields start as empty strings. No value is derived here: total, for one, is taken as sent, not
 * summed from subtotal, discount, delivery charge, charges and round.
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

/**
 * A priced order (or cart) as the backend answers to validation and creation, read flat from its attributes.
 */
public class OrderData implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("message")
    private String message = "";
    @SerializedName("promotion-name")
    private String promotionName = "";
    /**
     * Read from the key "status" into an OrderStatus that starts empty, so getOrderStatus is not
     * null when the key is absent.
     */
    @SerializedName("status")
    private OrderStatus orderStatus = new OrderStatus();
    @SerializedName("subtotal")
    private double subtotal;
    @SerializedName("discount")
    private double discount;
    @SerializedName("discount-display")
    private String discountDisplay = "";
    @SerializedName("total")
    private double total;
    /**
     * The field and its accessors say deliverCharge while the key is "delivery-charge"; only the
     * annotation ties them together.
     */
    @SerializedName("delivery-charge")
    private double deliverCharge;
    @SerializedName("vat-amount")
    private double vatAmount;
    @SerializedName("round")
    private double round;
    /**
     * Starts as an empty list; Gson or setCharges replaces it whole rather than adding to it.
     */
    @SerializedName("charges")
    private List<ServiceCharge> charges = new ArrayList<>();

    public OrderData() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getDiscountDisplay() {
        return discountDisplay;
    }

    public void setDiscountDisplay(String discountDisplay) {
        this.discountDisplay = discountDisplay;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getDeliverCharge() {
        return deliverCharge;
    }

    public void setDeliverCharge(double deliverCharge) {
        this.deliverCharge = deliverCharge;
    }

    public double getVatAmount() {
        return vatAmount;
    }

    public void setVatAmount(double vatAmount) {
        this.vatAmount = vatAmount;
    }

    public double getRound() {
        return round;
    }

    public void setRound(double round) {
        this.round = round;
    }

    public List<ServiceCharge> getCharges() {
        return charges;
    }

    public void setCharges(List<ServiceCharge> charges) {
        this.charges = charges;
    }

    /**
     * Delegates wholly to ModelParser.parseFlat with OrderData.class, so how a null or malformed
     * json is handled is settled there.
     */
    public static OrderData parse(JSONObject json) {
        return ModelParser.parseFlat(json, OrderData.class);
    }

}
