/*
 * Holds an ingredient's details: ids, a single-language name with all its translations, image,
 * price, a quantity with minimum and maximum, display order, an enabled flag and a selected flag.
 * IngredientCdn.convert fills every field from the menu-file form. It picks name for one language
 * and keeps all languages in translatedName.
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

public class IngredientAttributes implements Serializable {
    @SerializedName("ingredient-id")
    public String ingredientId = "";
    /**
     * For an ingredient built by convert, name equals translatedName.getValue for the language
     * passed to convert.
     */
    @SerializedName("name")
    public String name = "";
    @SerializedName("image-uri")
    public String image = "";
    @SerializedName("price")
    public double price;
    @SerializedName("quantity")
    public int quantity;
    /**
     * minimum and maximum are plain ints. Nothing checks that minimum is at most maximum or that
     * quantity lies between them.
     */
    @SerializedName("minimum")
    public int minimum;
    @SerializedName("maximum")
    public int maximum;
    @SerializedName("display-order")
    public int displayOrder;
    /**
     * enabled is an int rather than a boolean, and this class gives no meaning to particular
     * values.
     */
    @SerializedName("enabled")
    public int enabled;
    /**
     * selected is a primitive copied by convert, so setSelected here does not touch the
     * IngredientCdn it came from.
     */
    @SerializedName("is-selected")
    public boolean selected;
    /**
     * translatedName starts as an empty Translated. convert replaces it with the IngredientCdn's
     * own Translated object, so after conversion both share one instance.
     */
    @SerializedName("translated-name")
    public Translated translatedName = new Translated();

    public IngredientAttributes() {
    }

    public String getIngredientId() {
        return ingredientId;
    }

    public void setIngredientId(String ingredientId) {
        this.ingredientId = ingredientId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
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

    public Translated getTranslatedName() {
        return translatedName;
    }

    public void setTranslatedName(Translated translatedName) {
        this.translatedName = translatedName;
    }

}
