/*
 * Holds a coupon's display and validity data under hyphenated JSON keys, plus an eligibility flag.
 * The string fields are public and also have accessors, so a direct field write and a setter
 * change the same value. Each string starts as "", while eligible is private and starts false.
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

public class CampaignAttributes implements Serializable {
    @SerializedName("name")
    public String name = "";
    @SerializedName("description")
    public String description = "";
    @SerializedName("image-uri")
    public String imageUri = "";
    /**
     * Both validity bounds stay raw strings and nothing here parses them, so a caller that
     * compares or formats dates must parse them first.
     */
    @SerializedName("valid-from")
    public String validFrom = "";
    @SerializedName("valid-until")
    public String validUntil = "";
    @SerializedName("promotion-id")
    public String promotionId = "";
    @SerializedName("code")
    public String code = "";
    /**
     * Stays "" unless the JSON carries an "error" value; a setter or an explicit JSON null can
     * make it null, so test for null as well as "".
     */
    @SerializedName("error")
    public String error = "";
    /**
     * Primitive boolean, so a missing "is-eligible" key leaves it false and an absent flag reads
     * the same as not eligible.
     */
    @SerializedName("is-eligible")
    private boolean eligible;

    public CampaignAttributes() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getValidUntil() {
        return validUntil;
    }

    public void setValidUntil(String validUntil) {
        this.validUntil = validUntil;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /** Whether the customer's current order meets the campaign's promotion rules. */
    public boolean isEligible() {
        return eligible;
    }

    public void setEligible(boolean eligible) {
        this.eligible = eligible;
    }
}
