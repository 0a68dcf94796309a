/*
 * The attributes of an allergen: its name, its icon address and its enabled flag, as public fields
 * with get and set pairs.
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

public class AllergenAttributes implements Serializable {
    @SerializedName("name")
    public String name = "";
    /**
     * The JSON key image-uri fills the field named icon.
     */
    @SerializedName("image-uri")
    public String icon = "";
    /**
     * An int, so ModelParser's boolean adapter does not apply to it; a missing key reads as 0.
     */
    @SerializedName("enabled")
    public int enabled;

    public AllergenAttributes() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

}
