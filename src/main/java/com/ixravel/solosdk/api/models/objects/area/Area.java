/*
 * Carries a named area with a coordinate pair as Gson reads it from JSON, and City holds a list of
 * these. The accessors only read and write the four fields, with getLong giving a second name for
 * the longitude.
 */
package com.ixravel.solosdk.api.models.objects.area;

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

public class Area implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("name")
    private String name = "";
    /**
     * Both coordinates are primitives and read 0.0 when the key is missing, which cannot be told
     * apart from a real zero.
     */
    @SerializedName("lat")
    private double lat;
    /**
     * The JSON key "long" cannot be a Java field name because long is a keyword, so the value
     * lands in lng.
     */
    @SerializedName("long")
    private double lng;

    public Area() {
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

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }


    /** The backend's "long" (longitude); the same value as getLng(). */
    public double getLong() {
        return lng;
    }
}
