/*
 * Describes a card by its brand, last four digits, expiry and default flag, each read from a
 * hyphenated JSON key, with plain getters and setters.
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

public class CustomerCardAttributes implements Serializable {
    @SerializedName("brand")
    public String brand = "";
    /**
     * This field is a string, so leading zeros are kept: "0042" stays "0042" rather than becoming
     * 42.
     */
    @SerializedName("last4-digits")
    public String last4Digits = "";
    /**
     * expiry is stored as the raw string and is not parsed or checked here.
     */
    @SerializedName("expiry")
    public String expiry = "";
    /**
     * The field is named isDefault, but its accessors are isDefault() and setDefault. The key
     * is-default sets it, and it reads false when never set.
     */
    @SerializedName("is-default")
    public boolean isDefault;

    public CustomerCardAttributes() {
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getLast4Digits() {
        return last4Digits;
    }

    public void setLast4Digits(String last4Digits) {
        this.last4Digits = last4Digits;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

}
