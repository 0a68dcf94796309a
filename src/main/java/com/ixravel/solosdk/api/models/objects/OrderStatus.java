/*
 * Describes one status of an order: either the current one held by OrderDetails or one entry in an
 * OrderHistory timeline. It carries a code, name, description, time, sequence, position and a done
 * flag. parse builds one from a JSON object through ModelParser.parseFlat. Sequence and position
 * are plain ints that read as 0 when unset.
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

public class OrderStatus implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("code")
    private String code = "";
    @SerializedName("name")
    private String name = "";
    @SerializedName("description")
    private String description = "";
    /**
     * The field name does not match its key, so getTime returns the raw "created-at" string; there
     * is no separate "time" key.
     */
    @SerializedName("created-at")
    private String time = "";
    @SerializedName("sequence")
    private int sequence;
    @SerializedName("position")
    private int position;
    /**
     * Defaults to false, so a status whose JSON lacks "is-done" reads as not done.
     */
    @SerializedName("is-done")
    private boolean done;

    public OrderStatus() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    /** Reads an order-status resource (attributes flat). */
    public static OrderStatus parse(JSONObject json) {
        return ModelParser.parseFlat(json, OrderStatus.class);
    }


    /** The status's place in the order's flow (1 for the first), which breaks ties of equal sequence. */
    public int getPosition() {
        return position;
    }

    /**
     * Only stores the value; nothing in this class checks it against sequence or against other
     * statuses.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
