/*
 * Holds a slider's id and label, both empty by default. parse builds one from an org.json object
 * through ModelParser.parseFlat, the same way Slide does.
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

public class Slider implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("label")
    private String label = "";

    public Slider() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Delegates entirely to ModelParser.parseFlat with Slider as the target type.
     */
    public static Slider parse(JSONObject json) {
        return ModelParser.parseFlat(json, Slider.class);
    }

}
