/*
 * Carries the fields sent for a push device: token, device id, customer id, mobile number and
 * current language, each a string mapped from a hyphenated JSON key. The accessors only read and
 * replace them, and no value is checked or formatted here.
 */
package com.ixravel.solosdk.api.models.objects.device;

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

/** A push device's attributes as the backend sends them. */
public class DeviceAttributes implements Serializable {
    /**
     * All five fields default to "", so a missing key reads as an empty string, not null.
     */
    @SerializedName("token")
    private String token = "";
    @SerializedName("device-id")
    private String deviceId = "";
    /**
     * Kept as a string here, while AuthorizeProviderBody sends its customer id as an int. Moving a
     * value between them needs a conversion, which fails on an empty or non-numeric string.
     */
    @SerializedName("customer-id")
    private String customerId = "";
    @SerializedName("mobile")
    private String mobile = "";
    @SerializedName("current-language")
    private String currentLanguage = "";

    public DeviceAttributes() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCurrentLanguage() {
        return currentLanguage;
    }

    public void setCurrentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }

}
