/*
 * Holds the label, title, content and URL of a CMS page, each a string mapped from the JSON key of
 * the same name. The fields are public and also have accessors, so code may change them either
 * way, and both reach the same storage.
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

public class CmsPageAttributes implements Serializable {
    /**
     * Every field starts as an empty string, so a page whose JSON leaves a key out shows ""
     * instead of null.
     */
    @SerializedName("label")
    public String label = "";
    @SerializedName("title")
    public String title = "";
    @SerializedName("content")
    public String content = "";
    @SerializedName("url")
    public String url = "";

    public CmsPageAttributes() {
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
