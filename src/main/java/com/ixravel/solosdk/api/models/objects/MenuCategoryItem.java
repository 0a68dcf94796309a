/*
 * Represents a menu category as the list screen needs it: a resource with id, type and attributes,
 * plus the combo and sandwich-only flags, excluded locations, a price, modifier groups and
 * ingredients, which Gson reads at the same level. Lists start empty and the attributes object
 * starts new, so keys the JSON leaves out do not turn into nulls; booleans default to false and
 * the price to 0.0.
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
 * A category of the menu as the list shows it: the category and its items.
 */
public class MenuCategoryItem implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("type")
    private String type = "";
    @SerializedName("attributes")
    private MenuCategoryItemAttributes attributes = new MenuCategoryItemAttributes();
    /**
     * Both flags are plain booleans, so a missing key and an explicit false both read as false.
     */
    @SerializedName("combo")
    private boolean combo;
    @SerializedName("sandwich-only")
    private boolean sandwichOnly;
    /**
     * Location ids are kept as sent and start as an empty list; this class never tests a store
     * against them.
     */
    @SerializedName("excluded-locations")
    private List<String> excludedLocations = new ArrayList<>();
    /**
     * A single price with no per-store variant at this level; 0.0 when absent.
     */
    @SerializedName("price")
    private double price;
    /**
     * Modifier groups and ingredients are held as lists of full objects, not ids, in the order the
     * JSON gives them.
     */
    @SerializedName("modifier-groups")
    private List<ModifierGroup> modifierGroups = new ArrayList<>();
    @SerializedName("ingredients")
    private List<Ingredient> ingredients = new ArrayList<>();

    public MenuCategoryItem() {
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

    public MenuCategoryItemAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(MenuCategoryItemAttributes attributes) {
        this.attributes = attributes;
    }

    public boolean isCombo() {
        return combo;
    }

    public void setCombo(boolean combo) {
        this.combo = combo;
    }

    public boolean isSandwichOnly() {
        return sandwichOnly;
    }

    public void setSandwichOnly(boolean sandwichOnly) {
        this.sandwichOnly = sandwichOnly;
    }

    public List<String> getExcludedLocations() {
        return excludedLocations;
    }

    public void setExcludedLocations(List<String> excludedLocations) {
        this.excludedLocations = excludedLocations;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public List<ModifierGroup> getModifierGroups() {
        return modifierGroups;
    }

    public void setModifierGroups(List<ModifierGroup> modifierGroups) {
        this.modifierGroups = modifierGroups;
    }

    public List<Ingredient> getIngredients() {
        return ingredients;
    }

    public void setIngredients(List<Ingredient> ingredients) {
        this.ingredients = ingredients;
    }

}
