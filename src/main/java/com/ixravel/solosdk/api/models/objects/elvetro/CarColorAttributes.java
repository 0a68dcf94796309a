/*
 * Holds a color's name, label and color string as read from the "attributes" object of a CarColor.
 * The fields are public and also have accessors, and both reach the same storage.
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

public class CarColorAttributes implements Serializable {
    @SerializedName("name")
    public String name = "";
    @SerializedName("label")
    public String label = "";
    /**
     * Kept as an uninterpreted string that defaults to "". No parsing into a color value happens
     * in this class.
     */
    @SerializedName("color")
    public String color = "";

    public CarColorAttributes() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

}
