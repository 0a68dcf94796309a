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

/**
 * A text in the app's three languages, as the backend writes it ({"en-us": .., "ar-sa": .., "fr": ..}).
 */
public class Translated implements Serializable {
    @SerializedName("en-us")
    private String english = "";
    @SerializedName("ar-sa")
    private String arabic = "";
    @SerializedName("fr")
    private String french = "";

    public Translated() {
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

    /** The text for a language tag (en, ar, fr, or a full tag such as ar-sa); English when that one is empty. */
    public String getValue(String lang) {
        String l = lang == null ? "" : lang.toLowerCase();
        String v = l.startsWith("ar") ? arabic : l.startsWith("fr") ? french : english;
        return v == null || v.isEmpty() ? (english == null ? "" : english) : v;
    }

    /**
     * Reads a name given either way: the menu's object of languages, or one plain text (the order
     * calculation's priced lines name each item so), which then stands for every language.
     */
    public static final class TextOrObject implements com.google.gson.JsonDeserializer<Translated> {
        @Override
        public Translated deserialize(JsonElement json, java.lang.reflect.Type type, com.google.gson.JsonDeserializationContext context) {
            if (!json.isJsonPrimitive()) return context.deserialize(json, Translated.class);
            Translated t = new Translated();
            t.setEnglish(json.getAsString());
            t.setArabic(json.getAsString());
            t.setFrench(json.getAsString());
            return t;
        }
    }
}
