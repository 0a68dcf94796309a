/*
 * Wraps a car saved by a customer as an id, a type and a CustomerCarAttributes. The attributes
 * carry the plate number alongside the maker's id, name and image URI and a color with its name,
 * all as flat strings rather than links to CarMaker or CarColor objects.
 */
package com.ixravel.solosdk.api.models.objects.elvetro;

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

public class CustomerCar implements Serializable {
    @SerializedName("id")
    public String id = "";
    @SerializedName("type")
    private String type = "";
    /**
     * Preset to an empty attributes object, so reads on a fresh instance return "" values instead
     * of failing.
     */
    @SerializedName("attributes")
    public CustomerCarAttributes attributes = new CustomerCarAttributes();

    public CustomerCar() {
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

    public CustomerCarAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(CustomerCarAttributes attributes) {
        this.attributes = attributes;
    }

}
