/*
 * Models a coupon as a typed resource with an id, a type, an attributes block and a promotion, and
 * Gson's @SerializedName names each JSON key. Parsing goes through the static parseCoupon, which
 * hands the raw JSONObject and this class to ModelParser and returns what it builds.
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

/**
 * A digital coupon (campaign) and the promotion it carries.
 */
public class Campaign implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("type")
    private String type = "";
    /**
     * Starts as an empty CampaignAttributes, so getAttributes is non-null unless
     * setAttributes(null) is called or the JSON carries an explicit null.
     */
    @SerializedName("attributes")
    private CampaignAttributes attributes = new CampaignAttributes();
    /**
     * Has no initializer, so promotion stays null until it is parsed in or set; check it before
     * use.
     */
    @SerializedName("promotion")
    private Promotion promotion;

    public Campaign() {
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

    public CampaignAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(CampaignAttributes attributes) {
        this.attributes = attributes;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    /** Reads a digital coupon; its promotion comes from the document's included resources (see parseCoupon). */
    public static Campaign parseCoupon(JSONObject json) {
        // Being static, it needs no instance, unlike Concept.parse, which is called on a throwaway
        // new Concept.
        return ModelParser.parse(json, Campaign.class);
    }

}
