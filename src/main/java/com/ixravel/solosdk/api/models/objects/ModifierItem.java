/*
 * Represents a modifier that can nest further choices: its own modifier groups, dedicated sizes,
 * drinks and fries groups, child modifier items and ingredients, along with combo and
 * sandwich-only flags. Price, quantity and excluded locations are not stored on the item but read
 * and written through its ModifierItemAttributes, and location ids are gathered from its
 * relationships. Every reference field starts non-null, so these pass-throughs work on a freshly
 * built item or on one whose JSON left the keys out.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ModelParser;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A modifier (a size, an extra, a drink, ...) as a JSON:API resource.
 */
public class ModifierItem implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("type")
    private String type = "";
    /**
     * Backs getPrice, setPrice, getQuantity, setQuantity and getExcludedLocations, which hold no
     * values of their own; setting it to null makes those calls throw NullPointerException.
     */
    @SerializedName("attributes")
    private ModifierItemAttributes attributes = new ModifierItemAttributes();
    @SerializedName("relationships")
    private Relationships relationships = new Relationships();
    @SerializedName("modifier-groups")
    private List<ModifierGroup> modifierGroups = new ArrayList<>();
    /**
     * sizes, drinks and fries each start as an empty ModifierGroup, so reading them needs no null
     * check when the JSON leaves the key out.
     */
    @SerializedName("sizes")
    private ModifierGroup sizes = new ModifierGroup();
    @SerializedName("drinks")
    private ModifierGroup drinks = new ModifierGroup();
    @SerializedName("fries")
    private ModifierGroup fries = new ModifierGroup();
    @SerializedName("modifier-items")
    private List<ModifierItem> modifierItems = new ArrayList<>();
    @SerializedName("ingredients")
    private List<Ingredient> ingredients = new ArrayList<>();
    /**
     * Both flags are false when the JSON leaves the key out.
     */
    @SerializedName("combo")
    private boolean combo;
    @SerializedName("sandwich-only")
    private boolean sandwichOnly;
    @SerializedName("view-type")
    public int viewType;

    public ModifierItem() {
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

    public ModifierItemAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(ModifierItemAttributes attributes) {
        this.attributes = attributes;
    }

    public Relationships getRelationships() {
        return relationships;
    }

    public void setRelationships(Relationships relationships) {
        this.relationships = relationships;
    }

    public List<ModifierGroup> getModifierGroups() {
        return modifierGroups;
    }

    public void setModifierGroups(List<ModifierGroup> modifierGroups) {
        this.modifierGroups = modifierGroups;
    }

    public ModifierGroup getSizes() {
        return sizes;
    }

    public void setSizes(ModifierGroup sizes) {
        this.sizes = sizes;
    }

    public ModifierGroup getDrinks() {
        return drinks;
    }

    public void setDrinks(ModifierGroup drinks) {
        this.drinks = drinks;
    }

    public ModifierGroup getFries() {
        return fries;
    }

    public void setFries(ModifierGroup fries) {
        this.fries = fries;
    }

    public List<ModifierItem> getModifierItems() {
        return modifierItems;
    }

    public void setModifierItems(List<ModifierItem> modifierItems) {
        this.modifierItems = modifierItems;
    }

    public List<Ingredient> getIngredients() {
        return ingredients;
    }

    public void setIngredients(List<Ingredient> ingredients) {
        this.ingredients = ingredients;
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

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public double getPrice() {
        return attributes.getPrice();
    }

    public void setPrice(double price) {
        attributes.setPrice(price);
    }

    public int getQuantity() {
        return attributes.getQuantity();
    }

    public void setQuantity(int quantity) {
        attributes.setQuantity(quantity);
    }

    public List<Integer> getExcludedLocations() {
        return attributes.getExcludedLocations();
    }

    /**
     * Walks the store references under the relationships' locations and adds each id to a
     * LinkedHashSet, which keeps first-seen order and drops repeats: stores with ids 12, 7, 12
     * give [12, 7]. A null relationships gives an empty set.
     */
    public Set<String> getLocationIds() {
        Set<String> ids = new LinkedHashSet<>();
        if (relationships != null) for (Relationships.Ref r : relationships.getLocations().getStores()) ids.add(r.getId());
        return ids;
    }

}
