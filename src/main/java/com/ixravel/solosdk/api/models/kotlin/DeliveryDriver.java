/*
 * Holds a delivery driver's id, name, mobile and license plate, read from the JSON keys named
 * beside each field, with get and set pairs for callers. Each string starts empty, so a key
 * missing from the JSON leaves an empty string rather than null.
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

public class DeliveryDriver implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("name")
    private String name = "";
    @SerializedName("mobile")
    private String mobile = "";
    @SerializedName("license-plate")
    private String licensePlate = "";

    /**
     * Gson calls this no-argument constructor, and that is what runs the empty-string initializers
     * above.
     */
    public DeliveryDriver() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

}
