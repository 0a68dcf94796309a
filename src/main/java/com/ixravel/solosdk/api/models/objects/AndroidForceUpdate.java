/*
 * Carries the backend's update notice for the Android app: the version it names, whether an update
 * is needed, where to get it, a message in English and one in Arabic, and the strings under text
 * and content. Nothing here compares versions; the need-update flag is used as sent.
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

public class AndroidForceUpdate implements Serializable {
    @SerializedName("version")
    private String version = "";
    /**
     * A primitive boolean, so a missing key reads as false. When the JSON is parsed with
     * ModelParser.GSON, its BooleanTypeAdapter reads this flag.
     */
    @SerializedName("need-update")
    private boolean needUpdate;
    @SerializedName("url")
    private String url = "";
    /**
     * The two messages are stored apart, and the caller chooses between them by language.
     */
    @SerializedName("message-english")
    private String messageEnglish = "";
    @SerializedName("message-arabic")
    private String messageArabic = "";
    @SerializedName("text")
    private String text = "";
    @SerializedName("content")
    private String content = "";

    public AndroidForceUpdate() {
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean getNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMessageEnglish() {
        return messageEnglish;
    }

    public void setMessageEnglish(String messageEnglish) {
        this.messageEnglish = messageEnglish;
    }

    public String getMessageArabic() {
        return messageArabic;
    }

    public void setMessageArabic(String messageArabic) {
        this.messageArabic = messageArabic;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
