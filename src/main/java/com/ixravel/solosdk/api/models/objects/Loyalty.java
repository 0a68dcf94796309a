/*
 * Pairs a loyalty record's id with its LoyaltyAttributes. Unlike Customer, it has no type field,
 * so a JSON type key has no field to land in.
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

public class Loyalty implements Serializable {
    @SerializedName("id")
    private String id = "";
    /**
     * attributes starts as a fresh LoyaltyAttributes, so getAttributes returns a non-null value
     * until something replaces it.
     */
    @SerializedName("attributes")
    private LoyaltyAttributes attributes = new LoyaltyAttributes();

    public Loyalty() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public LoyaltyAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(LoyaltyAttributes attributes) {
        this.attributes = attributes;
    }

}
