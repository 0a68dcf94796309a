/*
 * Holds a device's id and its DeviceAttributes. The wire form's "type" key has no field here, so
 * Gson passes over it when reading.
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

/** A push device registered with the backend: {"id", "type", "attributes": {...}}. */
public class Device implements Serializable {
    @SerializedName("id")
    private String id = "";
    /**
     * Preset to an empty DeviceAttributes, so a fresh Device can be read through getAttributes
     * without a null check.
     */
    @SerializedName("attributes")
    private DeviceAttributes attributes = new DeviceAttributes();

    public Device() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DeviceAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(DeviceAttributes attributes) {
        this.attributes = attributes;
    }
}
