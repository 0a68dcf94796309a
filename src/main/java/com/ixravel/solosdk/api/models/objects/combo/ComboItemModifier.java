/*
 * Three fields, a modifier id, a count and a price, mapped from "id", "quantity" and "price".
 */
package com.ixravel.solosdk.api.models.objects.combo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A modifier chosen for one item of a saved combo, with its quantity.
 */
public class ComboItemModifier implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("quantity")
    private int quantity;
    /**
     * A plain double with no currency or rounding here. It reads 0.0 when the JSON omits the key,
     * and nothing in this class multiplies it by quantity.
     */
    @SerializedName("price")
    private double price;

    public ComboItemModifier() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
