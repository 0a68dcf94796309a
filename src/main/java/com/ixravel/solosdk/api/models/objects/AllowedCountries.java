/*
 * A country whose phone numbers the app accepts: its code, its dialing code, its name as a raw
 * JSON object and the pattern its mobile numbers follow. Strings start empty when their keys are
 * missing.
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

public class AllowedCountries implements Serializable {
    @SerializedName("code")
    private String code = "";
    /**
     * Filled from the hyphenated key dialing-code; the getter is named getDialCode.
     */
    @SerializedName("dialing-code")
    private String dialCode = "";
    /**
     * Kept as a Gson JsonObject, so the caller picks the key it needs from it. It starts empty,
     * not null, when the key is missing.
     */
    @SerializedName("name")
    private JsonObject name = new JsonObject();
    @SerializedName("mobile-format")
    private String mobileFormat = "";

    public AllowedCountries() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDialCode() {
        return dialCode;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    /** The pattern a mobile number of this country matches (e.g. "5XXXXXXXX" style regex). */
    public String getMobileFormat() {
        return mobileFormat;
    }

    public void setMobileFormat(String mobileFormat) {
        this.mobileFormat = mobileFormat;
    }

    public JsonObject getName() {
        return name;
    }

    public void setName(JsonObject name) {
        this.name = name;
    }

}
