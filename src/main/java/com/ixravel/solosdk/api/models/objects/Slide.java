/*
 * Describes one slide: id, title, label, image URI, a link type and value, and a display order,
 * mapped from hyphenated JSON keys. The static parse hands a JSONObject to ModelParser.parseFlat,
 * which builds the Slide; the class itself does no sorting or link handling.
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

public class Slide implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("title")
    private String title = "";
    @SerializedName("label")
    private String label = "";
    @SerializedName("image-uri")
    private String imageUri = "";
    @SerializedName("link-type")
    private String linkType = "";
    @SerializedName("link-value")
    private String linkValue = "";
    /**
     * Zero when absent, so slides without an order all tie at 0; this class leaves any sorting to
     * its callers.
     */
    @SerializedName("display-order")
    private int displayOrder;

    public Slide() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    /**
     * Builds a Slide from an org.json object through ModelParser.parseFlat with this class as the
     * target; what happens on null or malformed input depends on that parser.
     */
    public static Slide parse(JSONObject json) {
        return ModelParser.parseFlat(json, Slide.class);
    }

}
