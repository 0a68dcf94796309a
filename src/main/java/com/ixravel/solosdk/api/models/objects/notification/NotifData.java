/*
 * Holds one notification's content and read state: a Translated title and message, an image URI, a
 * creation time, and whether and when it was read. Notification keeps an instance of this class
 * under the JSON key "attributes". The read flag and readAt are separate fields, and setting one
 * does not change the other.
 */
package com.ixravel.solosdk.api.models.objects.notification;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ModelParser;
import com.ixravel.solosdk.api.models.objects.Translated;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotifData implements Serializable {
    /** In the app's languages; the notification screens show getValue(language tag). */
    @SerializedName("title")
    public Translated title = new Translated();
    /**
     * Starts as an empty Translated, so reading the message on a fresh instance does not hit null.
     */
    @SerializedName("message")
    public Translated message = new Translated();
    @SerializedName("image-uri")
    public String imageUri = "";
    /**
     * Kept as the string the JSON carries, with no date parsing here.
     */
    @SerializedName("created-at")
    public String createdAt = "";
    /**
     * The JSON key is "is-read" but the field is named read, so the accessor pair is isRead and
     * setRead. A missing key leaves it false.
     */
    @SerializedName("is-read")
    public boolean read;
    /**
     * Has no initializer, so it is null until the JSON or setReadAt fills it, unlike createdAt,
     * which starts as "".
     */
    @SerializedName("read-at")
    public String readAt;

    public NotifData() {
    }

    public Translated getTitle() {
        return title;
    }

    public void setTitle(Translated title) {
        this.title = title;
    }

    public Translated getMessage() {
        return message;
    }

    public void setMessage(Translated message) {
        this.message = message;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }


    /** When the customer opened the notification; null while it is unread. */
    public String getReadAt() {
        return readAt;
    }

    public void setReadAt(String readAt) {
        this.readAt = readAt;
    }
}
