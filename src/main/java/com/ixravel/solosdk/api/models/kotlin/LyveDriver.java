/*
 * Holds a tracked driver: id, name and mobile as strings that start empty, plus a nested Bearing
 * read from the bearing key. Bearing has getters but no setters, so its values come only from JSON
 * deserialization.
 */
package com.ixravel.solosdk.api.models.kotlin;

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

public class LyveDriver implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("name")
    private String name = "";
    @SerializedName("mobile")
    private String mobile = "";
    /**
     * This field has no initializer, so a response without bearing leaves it null; callers must
     * check it before reading the position.
     */
    @SerializedName("bearing")
    private Bearing bearing;

    /**
     * Gson uses this constructor, so the empty-string defaults hold when keys are absent.
     */
    public LyveDriver() {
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Bearing getBearing() {
        return bearing;
    }

    public void setBearing(Bearing bearing) {
        this.bearing = bearing;
    }

    /**
     * The driver's last position and the minutes left to the customer, as the order's "lyve-driver"
     * object carries them (the coordinates are strings; the tracking screens parse them).
     */
    public static class Bearing implements Serializable {
        @SerializedName("lat")
        private String lat;
        @SerializedName("lng")
        private String lng;
        /**
         * Boxed as Integer, so a missing eta stays null instead of reading as 0 minutes.
         */
        @SerializedName("eta")
        private Integer eta;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public Integer getEta() {
            return eta;
        }
    }

}
