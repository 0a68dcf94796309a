/*
 * Holds the attributes shared by an order's ingredient and modifier entries: an id, name, price,
 * quantity and selected flag, each mapped from the JSON key of the same name. Name, price and
 * quantity are public fields while id and selected are private, so the latter two must go through
 * accessors.
 */
package com.ixravel.solosdk.api.models.objects.order;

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

public class OrderItemAttributes implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("name")
    public String name = "";
    /**
     * Price and quantity are stored separately and are never multiplied here. When the JSON lacks
     * these keys they read 0.0 and 0.
     */
    @SerializedName("price")
    public double price;
    @SerializedName("quantity")
    public int quantity;
    /**
     * Defaults to false when the JSON omits "selected".
     */
    @SerializedName("selected")
    private boolean selected;

    public OrderItemAttributes() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /** The menu modifier's or ingredient's id; the order screen falls back to the entry's id when it is empty. */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
