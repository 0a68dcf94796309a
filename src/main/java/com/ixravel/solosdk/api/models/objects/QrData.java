/*
 * Carries a QR payload and its format name as two strings that Gson fills from the "data" and
 * "format" keys. Both default to an empty string when a key is absent, so readers get "" rather
 * than null unless the JSON holds an explicit null.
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

public class QrData implements Serializable {
    @SerializedName("data")
    private String data = "";
    @SerializedName("format")
    private String format = "";

    public QrData() {
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

}
