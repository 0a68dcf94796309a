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
 * An ingredient as the menu file (menus/{id}/cdn) holds it: the name in every language.
 */
public class IngredientCdn implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("ingredient-id")
    private String ingredientId = "";
    /**
     * name starts as an empty Translated, so convert can call getValue on it even when no name was
     * ever set.
     */
    @SerializedName("name")
    private Translated name = new Translated();
    @SerializedName("image-uri")
    private String image = "";
    @SerializedName("price")
    private double price;
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("minimum")
    private int minimum;
    @SerializedName("maximum")
    private int maximum;
    @SerializedName("display-order")
    private int displayOrder;
    @SerializedName("enabled")
    private int enabled;
    @SerializedName("is-selected")
    private boolean selected;

    public IngredientCdn() {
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

    public Translated getName() {
        return name;
    }

    public void setName(Translated name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public int getMinimum() {
        return minimum;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public int getMaximum() {
        return maximum;
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The app's Ingredient with the name in lang (en, ar or fr). */
    public static Ingredient convert(IngredientCdn cdn, String lang) {
        // A new Ingredient already holds an IngredientAttributes. The attributes fetched below are
        // filled in place rather than replaced.
        Ingredient ingredient = new Ingredient();
        // type is never set, so the resulting Ingredient keeps its empty-string type.
        ingredient.setId(cdn.id);
        ingredient.setIngredientId(cdn.ingredientId);
        IngredientAttributes a = ingredient.getAttributes();
        // ingredientId is written both on the Ingredient and on its attributes, so the two copies
        // agree in the result.
        a.ingredientId = cdn.ingredientId;
        // getValue picks the text for lang. What it returns for a language the Translated does not
        // hold is decided in Translated.
        a.name = cdn.name.getValue(lang);
        // This stores the same Translated instance, not a copy. A later change to it shows through
        // both the IngredientCdn and the Ingredient.
        a.translatedName = cdn.name;
        a.image = cdn.image;
        a.price = cdn.price;
        a.quantity = cdn.quantity;
        a.minimum = cdn.minimum;
        a.maximum = cdn.maximum;
        a.displayOrder = cdn.displayOrder;
        a.enabled = cdn.enabled;
        a.selected = cdn.selected;
        return ingredient;
    }

}
