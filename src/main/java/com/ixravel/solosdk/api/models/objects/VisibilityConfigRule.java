/*
 * Holds one visibility rule read from backend JSON: a target's type, its id and an is-value, with
 * the hyphenated JSON keys mapped onto camel-case fields through Gson's SerializedName. Its
 * getters and setters only read and replace fields, and nothing here checks or combines them.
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

public class VisibilityConfigRule implements Serializable {
    @SerializedName("target-type")
    private String targetType = "";
    @SerializedName("target-id")
    private String targetId = "";
    /**
     * Unlike the other two fields it has no initializer, so it stays null when the JSON omits
     * "target-is" and no setter has run.
     */
    @SerializedName("target-is")
    private String targetIs;

    public VisibilityConfigRule() {
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetIs() {
        return targetIs;
    }

    public void setTargetIs(String targetIs) {
        this.targetIs = targetIs;
    }

}
