/*
 * Wraps the force-update settings found under the JSON key android in an AndroidForceUpdate. That
 * object starts as a new instance, so getAndroid returns a non-null value until a setter or parser
 * stores null.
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

public class ForceUpdate implements Serializable {
    @SerializedName("android")
    private AndroidForceUpdate android = new AndroidForceUpdate();

    public ForceUpdate() {
    }

    public AndroidForceUpdate getAndroid() {
        return android;
    }

    public void setAndroid(AndroidForceUpdate android) {
        this.android = android;
    }

}
