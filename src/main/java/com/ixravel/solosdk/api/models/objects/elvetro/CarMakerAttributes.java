/*
 * Stores a car maker's display name and an image URI, mapped from "name" and "image-uri".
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

public class CarMakerAttributes implements Serializable {
    @SerializedName("name")
    public String name = "";
    /**
     * Kept as a plain string, with no URI parsing or checks here. It starts as "" when the JSON
     * leaves it out.
     */
    @SerializedName("image-uri")
    public String imageUri = "";

    public CarMakerAttributes() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

}
