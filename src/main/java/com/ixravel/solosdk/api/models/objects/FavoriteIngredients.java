/*
 * Records one ingredient chosen in a favourite: an id, an ingredient-id, a quantity, a name and a
 * price, each read from the matching JSON key. name and price have getters but no setters, so code
 * outside this class can only read them.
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

public class FavoriteIngredients implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("ingredient-id")
    private String ingredientId = "";
    /**
     * quantity is a primitive int and reads zero when never set.
     */
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("name")
    private String name = "";
    /**
     * price is a double with no setter, and it reads 0.0 when the key is never filled.
     */
    @SerializedName("price")
    private double price;

    public FavoriteIngredients() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIngredientId() {
        return ingredientId;
    }

    public void setIngredientId(String ingredientId) {
        this.ingredientId = ingredientId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }
}
