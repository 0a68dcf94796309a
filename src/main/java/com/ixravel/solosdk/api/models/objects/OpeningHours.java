/*
 * Holds one day's opening hours as Gson reads them: a day number, the day's name and the opening
 * and closing times, all kept as given with no parsing or checking here.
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

public class OpeningHours implements Serializable {
    /**
     * An int that becomes 0 when the key is absent; nothing here limits its range.
     */
    @SerializedName("day")
    private int day;
    @SerializedName("day-name")
    private String dayName = "";
    @SerializedName("open")
    private String open = "";
    /**
     * Keep the "close" key if the field is renamed, since Gson matches the JSON by that
     * annotation, not by the field name.
     */
    @SerializedName("close")
    private String closed = "";

    public OpeningHours() {
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    /** The closing time ("HH:mm"), the backend's "close". */
    public String getClosed() {
        return closed;
    }

    public void setClosed(String closed) {
        this.closed = closed;
    }

}
