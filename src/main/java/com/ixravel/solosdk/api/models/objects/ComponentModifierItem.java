/*
 * Represents one selectable item in a combo component: its price, quantity, display order,
 * maximum, selection state, translated name, image, attributes, nested modifier groups and linked
 * menu item. Every field is public and also has an accessor, so direct writes and setters act on
 * the same state. The modifier groups appear twice, as a list and as a String-keyed map; these are
 * separate fields and nothing in this class keeps them consistent.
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

public class ComponentModifierItem implements Serializable {
    @SerializedName("id")
    public String id = "";
    /**
     * A double, so totals summed from many prices carry binary floating-point rounding; round
     * before displaying or comparing amounts.
     */
    @SerializedName("price")
    public double price;
    @SerializedName("quantity")
    public int quantity;
    @SerializedName("display-order")
    public int displayOrder;
    @SerializedName("maximum")
    public int maximum;
    /**
     * Primitive, so it reads false until the JSON or a setter sets it.
     */
    @SerializedName("selected")
    public boolean selected;
    @SerializedName("modifier-groups")
    public List<ModifierGroup> modifierGroups = new ArrayList<>();
    @SerializedName("name")
    public Translated name = new Translated();
    @SerializedName("image")
    public String image = "";
    /**
     * Starts as an empty ModifierItemAttributes, so getAttributes is non-null unless null is set
     * or arrives as an explicit JSON null.
     */
    @SerializedName("attributes")
    public ModifierItemAttributes attributes = new ModifierItemAttributes();
    @SerializedName("menu-item")
    public MenuItem menuItem;
    @SerializedName("modifier-groups-map")
    public Map<String, ModifierGroup> modifierGroupsMap = new HashMap<>();

    public ComponentModifierItem() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getMaximum() {
        return maximum;
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<ModifierGroup> getModifierGroups() {
        // Returns the live list, not a copy, so adding or removing groups through it changes this
        // item directly.
        return modifierGroups;
    }

    public void setModifierGroups(List<ModifierGroup> modifierGroups) {
        // Stores the given reference as is; passing null makes getModifierGroups return null
        // instead of the initial empty list.
        this.modifierGroups = modifierGroups;
    }

    public Map<String, ModifierGroup> getModifierGroupsMap() {
        return modifierGroupsMap;
    }

    public void setModifierGroupsMap(Map<String, ModifierGroup> modifierGroupsMap) {
        this.modifierGroupsMap = modifierGroupsMap;
    }

    /** The item's name in each language; the cart looks its menu item up by the name in the app's language. */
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

    /** Holds the price with the chosen modifiers once the customer has customized the item. */
    public ModifierItemAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(ModifierItemAttributes attributes) {
        this.attributes = attributes;
    }

    /** The full menu item behind this combo choice, loaded from the menu database; null until then. */
    public MenuItem getMenuItem() {
        return menuItem;
    }

    public void setMenuItem(MenuItem menuItem) {
        this.menuItem = menuItem;
    }
}
