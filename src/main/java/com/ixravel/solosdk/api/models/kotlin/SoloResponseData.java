/*
 * One resource of a SoloResponse list. Its id, type and default-menu-id are read at the resource's
 * top level. Its attributes stay a raw Gson JsonObject, so callers can read any attribute by key
 * without a model class.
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

public class SoloResponseData implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("type")
    private String type = "";
    /**
     * This is read beside id and type, not from inside attributes; a default-menu-id nested in
     * attributes is found only in the JsonObject below.
     */
    @SerializedName("default-menu-id")
    private String defaultMenuId = "";
    @SerializedName("attributes")
    private JsonObject attributes = new JsonObject();

    public SoloResponseData() {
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

    public String getDefaultMenuId() {
        return defaultMenuId;
    }

    public void setDefaultMenuId(String defaultMenuId) {
        this.defaultMenuId = defaultMenuId;
    }

    public JsonObject getAttributes() {
        return attributes;
    }

    public void setAttributes(JsonObject attributes) {
        this.attributes = attributes;
    }

}
