/*
 * Holds the page counters of a list response, which Gson fills through ModelParser from the keys
 * current-page, per-page, total and total-pages. parse accepts the whole document, its meta object
 * or the pagination object itself. It steps into meta when present, then into pagination when
 * present, and reads whatever object it ends on. Missing keys leave the counters at 0.
 */
package com.ixravel.solosdk.api.models;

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

public class Pagination implements Serializable {
    @SerializedName("current-page")
    private int page;
    @SerializedName("per-page")
    private int size;
    @SerializedName("total")
    private int total;
    @SerializedName("total-pages")
    private int totalPages;

    public Pagination() {
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /** Reads meta.pagination of a list document, given the document or its meta. */
    public static Pagination parse(JSONObject meta) {
        // A document {meta:{pagination:{...}}} is narrowed to its meta here; a meta passed in
        // directly has no nested meta and is kept as it is.
        if (meta.optJSONObject("meta") != null) {
            meta = meta.optJSONObject("meta");
        }
        JSONObject p = meta.optJSONObject("pagination");
        // Without a pagination key the counters are read from the object in hand, so a flat
        // {current-page:2, total-pages:5} also parses.
        return ModelParser.parse(p != null ? p : meta, Pagination.class);
    }

}
