package com.ixravel.solosdk.api.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixravel.solosdk.util.BooleanTypeAdapter;

import org.json.JSONObject;

/**
 * Reads the backend's JSON:API resources into the models. Booleans go through BooleanTypeAdapter,
 * since the backend writes some flags as 0/1.
 */
public final class ModelParser {
    public static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Boolean.class, new BooleanTypeAdapter())
            .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
            .create();

    private ModelParser() {
    }

    /** The resource as it is ({id, type, attributes, relationships}); null for null. */
    public static <T> T parse(JSONObject json, Class<T> cls) {
        return json == null ? null : GSON.fromJson(json.toString(), cls);
    }

    /** The resource's attributes, with its id and type beside them, as one flat object. */
    public static <T> T parseFlat(JSONObject json, Class<T> cls) {
        if (json == null) return null;
        JSONObject attributes = json.optJSONObject("attributes");
        if (attributes == null) return parse(json, cls);
        try {
            JSONObject flat = new JSONObject(attributes.toString());
            if (json.has("id")) flat.put("id", json.get("id"));
            if (json.has("type") && !flat.has("type")) flat.put("type", json.get("type"));
            return parse(flat, cls);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
