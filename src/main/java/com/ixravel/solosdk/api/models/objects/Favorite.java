/*
 * Represents a favourite as an id, a type and a FavoriteAttributes. parseFavorites turns a JSON
 * array into a list by passing each element, together with this class, to ModelParser.parse.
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

public class Favorite implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("type")
    private String type = "";
    @SerializedName("attributes")
    private FavoriteAttributes attributes = new FavoriteAttributes();

    public Favorite() {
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

    public FavoriteAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(FavoriteAttributes attributes) {
        this.attributes = attributes;
    }

    /** The favourites of a list document's data array. */
    public static List<Favorite> parseFavorites(JSONArray data) {
        // An empty data array yields an empty list, not null.
        List<Favorite> list = new ArrayList<>();
        // Entries keep the array's order, so element 0 becomes list entry 0. optJSONObject returns
        // null for an element that is not an object, and that null is passed on to
        // ModelParser.parse.
        for (int i = 0; i < data.length(); i++) list.add(ModelParser.parse(data.optJSONObject(i), Favorite.class));
        return list;
    }

}
