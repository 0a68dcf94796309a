/*
 * Describes one component of a combo as Gson reads it: an id, a name in several languages, lower
 * and upper counts, and the ComponentModifierItem entries on offer. The name is a Translated value
 * rather than a string, so a caller chooses the language when reading it.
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

public class MenuItemComponents implements Serializable {
    @SerializedName("id")
    public String id = "";
    @SerializedName("name")
    public Translated name = new Translated();
    /**
     * Both limits are plain ints that become 0 when the JSON leaves the key out.
     */
    @SerializedName("minimum")
    public int minimum;
    @SerializedName("maximum")
    public int maximum;
    @SerializedName("items")
    public List<ComponentModifierItem> items = new ArrayList<>();

    public MenuItemComponents() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The component's name in each language (the cart matches "sandwich" components by it). */
    public Translated getName() {
        return name;
    }

    public void setName(Translated name) {
        this.name = name;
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

    public List<ComponentModifierItem> getItems() {
        return items;
    }

    public void setItems(List<ComponentModifierItem> items) {
        this.items = items;
    }

    /**
     * Returns the same list object as getItems, so a change made through one shows through the
     * other.
     */
    public List<ComponentModifierItem> getModifierItems() {
        return items;
    }

}
