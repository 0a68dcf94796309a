/*
 * Holds one text in English, Arabic and French, and getValue picks the one for a language tag,
 * falling back to English.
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

public class TranslatedV2 implements Serializable {
    /**
     * Gson accepts either the short key or the region key, so "en" and "en-us" both fill english,
     * and "ar" and "ar-sa" both fill arabic; French has only "fr".
     */
    @SerializedName(value = "en", alternate = {"en-us"})
    private String english = "";
    @SerializedName(value = "ar", alternate = {"ar-sa"})
    private String arabic = "";
    @SerializedName("fr")
    private String french = "";

    public TranslatedV2() {
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getArabic() {
        return arabic;
    }

    public void setArabic(String arabic) {
        this.arabic = arabic;
    }

    public String getFrench() {
        return french;
    }

    public void setFrench(String french) {
        this.french = french;
    }

    public String getValue(String lang) {
        // Matches by prefix after lower-casing: "AR-SA" gives arabic, "fr-CA" gives french, and
        // null, "" or any other tag such as "de" gives english. An empty or null pick falls back
        // to english, and a null english yields "".
        String l = lang == null ? "" : lang.toLowerCase();
        String v = l.startsWith("ar") ? arabic : l.startsWith("fr") ? french : english;
        return v == null || v.isEmpty() ? (english == null ? "" : english) : v;
    }

}
