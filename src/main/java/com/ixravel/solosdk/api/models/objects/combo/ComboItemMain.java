/*
 * Wraps one combo line of an order. The top level holds its id, name and quantity, and a
 * ComboItemAttributes names the combo's menu item and lists its chosen ComboItem entries, each
 * with its ComboItemModifier choices. Reading a combo means walking that chain down, from
 * attributes to combo items to modifiers.
 */
package com.ixravel.solosdk.api.models.objects.combo;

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

public class ComboItemMain implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("name")
    private String name = "";
    /**
     * Primitive, so it is 0 when the key is absent.
     */
    @SerializedName("quantity")
    private int quantity;
    /**
     * Starts as a fresh ComboItemAttributes whose item id is "" and whose list is empty, so the
     * chain can still be walked on an instance whose JSON lacked "attributes".
     */
    @SerializedName("attributes")
    private ComboItemAttributes attributes = new ComboItemAttributes();

    public ComboItemMain() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /** The saved combo as an order's included "combos" entries send it. */
    public ComboItemAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(ComboItemAttributes attributes) {
        this.attributes = attributes;
    }
}
