/*
 * Holds an initial value as a string and a list of VisibilityConfigRule entries, read from the
 * "initial-value" and "rules" keys. It only stores them and leaves any evaluation of the rules to
 * other code.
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

public class VisibilityConfig implements Serializable {
    @SerializedName("initial-value")
    private String initialValue = "";
    /**
     * Starts as an empty list, so an absent "rules" key yields no rules rather than null.
     */
    @SerializedName("rules")
    private List<VisibilityConfigRule> rules = new ArrayList<>();

    public VisibilityConfig() {
    }

    public String getInitialValue() {
        return initialValue;
    }

    public void setInitialValue(String initialValue) {
        this.initialValue = initialValue;
    }

    public List<VisibilityConfigRule> getRules() {
        return rules;
    }

    public void setRules(List<VisibilityConfigRule> rules) {
        this.rules = rules;
    }

}
