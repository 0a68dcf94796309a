/*
 * Pairs a time string with a prayer flag read from the keys "time" and "prayer". The flag defaults
 * to false, so a missing key reads as not in prayer time. The time starts as an empty string.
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

public class PrayerTime implements Serializable {
    /** Whether the pickup time falls in a prayer time (stores close then); callers read the field. */
    @SerializedName("prayer")
    public boolean prayer;
    @SerializedName("time")
    private String time = "";

    public PrayerTime() {
    }

    public boolean isPrayer() {
        return prayer;
    }

    public void setPrayer(boolean prayer) {
        this.prayer = prayer;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
