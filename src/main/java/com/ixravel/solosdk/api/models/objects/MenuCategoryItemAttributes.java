/*
 * Carries the list-screen attributes of a menu category: its name as one string, an enabled
 * number, a quantity, a selected flag, the items under "menu-items" and the full category under
 * "menu-category". The fields are public and have matching accessors, and both paths reach the
 * same values.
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

public class MenuCategoryItemAttributes implements Serializable {
    @SerializedName("name")
    public String name = "";
    @SerializedName("enabled")
    public int enabled;
    @SerializedName("quantity")
    public int quantity;
    @SerializedName("selected")
    public boolean selected;
    /**
     * Starts as an empty list, so iterating it after parsing a response without "menu-items"
     * yields nothing rather than failing.
     */
    @SerializedName("menu-items")
    public List<MenuItem> menuItems = new ArrayList<>();
    /**
     * Has no initializer, so it is null unless the response includes "menu-category".
     */
    @SerializedName("menu-category")
    public MenuCategory menuCategory;

    public MenuCategoryItemAttributes() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    public MenuCategory getMenuCategory() {
        return menuCategory;
    }

    public void setMenuCategory(MenuCategory menuCategory) {
        this.menuCategory = menuCategory;
    }

}
