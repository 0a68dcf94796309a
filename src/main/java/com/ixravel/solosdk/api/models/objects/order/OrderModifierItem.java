/*
 * Models a modifier chosen on an ordered item as an id plus an OrderItemAttributes. Its shape
 * matches OrderIngredient field for field, and only the class tells the two apart.
 */
package com.ixravel.solosdk.api.models.objects.order;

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

public class OrderModifierItem implements Serializable {
    @SerializedName("id")
    private String id = "";
    /**
     * Preset, so getAttributes is not null on a new instance. The attribute id and this entry's id
     * are two distinct fields, both starting as "".
     */
    @SerializedName("attributes")
    private OrderItemAttributes attributes = new OrderItemAttributes();

    public OrderModifierItem() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public OrderItemAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(OrderItemAttributes attributes) {
        this.attributes = attributes;
    }

}
