/*
 * Models a store resource: its id and type, a StoreAttributes block, a Relationships block and a
 * list of Facility objects. parseStore builds it through ModelParser.parse. getFacilitiesIds reads
 * facility ids out of the relationships, while toString and getMaxDaysAllowedInAdvanceOrder read
 * from the attributes.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ModelParser;
import com.ixravel.solosdk.api.models.objects.store.DeliveryArea;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A store (the backend's location resource).
 */
public class Store implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("type")
    private String type = "";
    @SerializedName("attributes")
    private StoreAttributes attributes = new StoreAttributes();
    @SerializedName("relationships")
    private Relationships relationships = new Relationships();
    /**
     * Read from a top-level "facilities" key, separate from the facility ids kept under
     * relationships.
     */
    @SerializedName("facilities")
    private List<Facility> facilities = new ArrayList<>();

    public Store() {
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

    public StoreAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(StoreAttributes attributes) {
        this.attributes = attributes;
    }

    public Relationships getRelationships() {
        return relationships;
    }

    public void setRelationships(Relationships relationships) {
        this.relationships = relationships;
    }

    public List<Facility> getFacilities() {
        return facilities;
    }

    public void setFacilities(List<Facility> facilities) {
        this.facilities = facilities;
    }

    /** Reads a location resource ({id, type, attributes, relationships}). */
    public static Store parseStore(JSONObject json) {
        return ModelParser.parse(json, Store.class);
    }

    /** The ids of the store's facilities, from its relationships. */
    public List<String> getFacilitiesIds() {
        // Returns a new list on each call, in the order of the relationship's data. With
        // relationships null, or with no facility entries, the list is empty; duplicate ids are
        // kept.
        List<String> ids = new ArrayList<>();
        if (relationships != null) {
            for (Relationships.Ref r : relationships.getFacilities().getData()) ids.add(r.getId());
        }
        return ids;
    }

    public int getMaxDaysAllowedInAdvanceOrder() {
        // Reads straight from attributes, so it needs attributes to be non-null.
        return attributes.maxDaysAllowedInAdvanceOrder;
    }

    @Override
    public String toString() {
        // Shows the store's name when attributes exist, otherwise the id; String.valueOf turns a
        // null id into the text "null".
        return attributes == null ? String.valueOf(id) : attributes.name;
    }

}
