/*
 * Models a content page as an id, a type and a CmsPageAttributes that holds its text. parse hands
 * a JSONObject to ModelParser together with CmsPage.class and returns whatever that builds.
 */
package com.ixravel.solosdk.api.models.objects.cms;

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

public class CmsPage implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("type")
    private String type = "";
    /**
     * Preset to an empty attributes object, so getAttributes gives a non-null value on a fresh
     * instance.
     */
    @SerializedName("attributes")
    private CmsPageAttributes attributes = new CmsPageAttributes();

    public CmsPage() {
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

    public CmsPageAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(CmsPageAttributes attributes) {
        this.attributes = attributes;
    }


    /** Reads a CMS page resource ({id, type, attributes}); callers write new CmsPage().parse(json). */
    public CmsPage parse(JSONObject json) {
        // Fields of this instance are not touched. The result is whatever ModelParser.parse
        // returns, so the receiver only serves as a way to reach the method.
        return ModelParser.parse(json, CmsPage.class);
    }
}
