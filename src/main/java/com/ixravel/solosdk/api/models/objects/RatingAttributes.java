/*
 * Holds a rating's name, topic and integer score as read from a rating's attributes object. The
 * fields are public, so code may bypass the accessors, which add no checks.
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

public class RatingAttributes implements Serializable {
    @SerializedName("name")
    public String name = "";
    @SerializedName("topic")
    public String topic = "";
    /**
     * Zero when the key is absent, which the class does not tell apart from a real zero score.
     */
    @SerializedName("rating")
    public int rating;

    public RatingAttributes() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

}
