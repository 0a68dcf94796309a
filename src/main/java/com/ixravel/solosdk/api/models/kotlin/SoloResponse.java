/*
 * Wraps a JSON document whose data key holds a list of resources, each read into SoloResponseData.
 * The list starts empty, so a document without data gives an empty list rather than null.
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

public class SoloResponse implements Serializable {
    @SerializedName("data")
    private List<SoloResponseData> data = new ArrayList<>();

    public SoloResponse() {
    }

    public List<SoloResponseData> getData() {
        return data;
    }

    public void setData(List<SoloResponseData> data) {
        this.data = data;
    }

}
