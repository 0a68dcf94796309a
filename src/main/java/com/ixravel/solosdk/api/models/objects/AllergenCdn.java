/*
 * Reads an allergen entry from the menu file, where the name is a Translated value, and turns it
 * into an Allergen for one language. The entry may carry its fields at the top level or under
 * attributes, and convert handles both shapes.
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

public class AllergenCdn implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("name")
    private Translated name = new Translated();
    @SerializedName("image-uri")
    private String icon = "";
    @SerializedName("enabled")
    private int enabled;
    /** The menu file's entry holds the allergen's fields under "attributes", as its modifiers' and groups' entries do. */
    @SerializedName("attributes")
    private AllergenCdn attributes;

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

    public static Allergen convert(AllergenCdn entry, String lang) {
        // A nested attributes object takes precedence; a flat entry reads its own fields. For
        // {"id":"7","attributes":{"image-uri":"a.png","enabled":1}}, the result has id 7, icon
        // a.png and enabled 1.
        AllergenCdn cdn = entry.attributes != null ? entry.attributes : entry;
        Allergen allergen = new Allergen();
        // The id always comes from the outer entry, even when the other fields come from the
        // nested attributes.
        allergen.setId(entry.id);
        AllergenAttributes a = new AllergenAttributes();
        // Only the name's value for lang is kept, so the Allergen holds a single language.
        a.setName(cdn.name.getValue(lang));
        a.setIcon(cdn.icon);
        a.setEnabled(cdn.enabled);
        allergen.setAttributes(a);
        return allergen;
    }

}
