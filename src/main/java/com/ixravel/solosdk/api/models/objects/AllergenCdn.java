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

public class AllergenCdn implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("name")
    private Translated name = new Translated();
    @SerializedName("image-uri")
    private String icon = "";
    @SerializedName("enabled")
    private int enabled;

    public AllergenCdn() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Translated getName() {
        return name;
    }

    public void setName(Translated name) {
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

    public static Allergen convert(AllergenCdn cdn, String lang) {
        Allergen allergen = new Allergen();
        allergen.setId(cdn.id);
        AllergenAttributes a = new AllergenAttributes();
        a.setName(cdn.name.getValue(lang));
        a.setIcon(cdn.icon);
        a.setEnabled(cdn.enabled);
        allergen.setAttributes(a);
        return allergen;
    }

}
