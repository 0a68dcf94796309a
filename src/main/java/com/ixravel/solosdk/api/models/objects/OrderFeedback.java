/*
 * Carries a customer's feedback on an order: an id, a free-text comment and a list of rating ids,
 * each read from the key in its @SerializedName. Unlike the order models it has no parse method.
 * The strings start empty and the list starts as an empty ArrayList.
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

public class OrderFeedback implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("comment")
    private String comment = "";
    /**
     * setRatingIds stores the caller's list itself, not a copy, so later changes to that list show
     * up here.
     */
    @SerializedName("rating-ids")
    private List<String> ratingIds = new ArrayList<>();

    public OrderFeedback() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<String> getRatingIds() {
        return ratingIds;
    }

    public void setRatingIds(List<String> ratingIds) {
        this.ratingIds = ratingIds;
    }

}
