/*
 * Represents one menu category: a translated name, an image, a display order, an enabled number,
 * exclusion lists, free-form custom fields and the items it holds. Custom fields are kept as a
 * Gson JsonObject and can be read or replaced as a plain map through ModelParser.GSON and
 * MenuItem's map type, so categories and items convert them the same way. getName(lang) turns the
 * translated name into one string for the screens.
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

public class MenuCategory implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("name")
    private Translated name = new Translated();
    @SerializedName("image-uri")
    private String image = "";
    /**
     * Kept as sent; nothing in this class sorts categories or items by it.
     */
    @SerializedName("display-order")
    private int displayOrder;
    /**
     * An int rather than a boolean, so callers compare it with numbers; the class itself never
     * reads it.
     */
    @SerializedName("enabled")
    private int enabled;
    /**
     * Both exclusion lists start empty and are kept as sent; this class never checks them against
     * a store or app id.
     */
    @SerializedName("excluded-locations")
    private List<String> excludedLocations = new ArrayList<>();
    @SerializedName("excluded-apps")
    private List<String> excludedApps = new ArrayList<>();
    @SerializedName("custom-fields")
    private JsonObject customFields = new JsonObject();
    /**
     * Filled from the key "items", not "menu-items", and starts as an empty list.
     */
    @SerializedName("items")
    private List<MenuItem> menuItems = new ArrayList<>();

    public MenuCategory() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The name in every language, as the menu file writes it. */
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

    public List<String> getExcludedLocations() {
        return excludedLocations;
    }

    public void setExcludedLocations(List<String> excludedLocations) {
        this.excludedLocations = excludedLocations;
    }

    public List<String> getExcludedApps() {
        return excludedApps;
    }

    public void setExcludedApps(List<String> excludedApps) {
        this.excludedApps = excludedApps;
    }

    public JsonObject getCustomFields() {
        return customFields;
    }

    public void setCustomFields(JsonObject customFields) {
        this.customFields = customFields;
    }

    /** The category's "custom-fields" as a map; null when it has none. */
    public Map<String, Object> getCustomFieldsMap() {
        // The map is built from the stored JSON on each call, so changing the returned map alters
        // nothing until it is passed to setCustomFieldsMap.
        return customFields == null ? null : ModelParser.GSON.fromJson(customFields, MenuItem.CUSTOM_FIELDS_TYPE);
    }

    public void setCustomFieldsMap(Map<String, Object> customFieldsMap) {
        // Replaces the stored object with a tree built from the map; a null map clears custom
        // fields, after which getCustomFieldsMap returns null.
        this.customFields = customFieldsMap == null ? null : ModelParser.GSON.toJsonTree(customFieldsMap).getAsJsonObject();
    }

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }


    /** The category's name in one language ("en-us", "ar-sa", ...), as the menu screens show it. */
    public String getName(String lang) {
        // Returns "" instead of failing when the name is null; otherwise the choice of language is
        // left to Translated.
        return name == null ? "" : name.getValue(lang);
    }
}
