/*
 * Holds one promotion rule as Gson maps it from hyphenated JSON keys: a key, a value, a text and
 * whether the rule is met, with no logic beyond plain accessors.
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

public class PromotionRules implements Serializable {
    /**
     * The three strings start empty, so a key absent from the JSON leaves "" rather than null; a
     * JSON null still sets null, because Gson overwrites non-primitive fields. Being a primitive,
     * met reads false when "is-met" is absent.
     */
    @SerializedName("rule-key")
    private String ruleKey = "";
    @SerializedName("rule-value")
    private String ruleValue = "";
    @SerializedName("text")
    private String text = "";
    @SerializedName("is-met")
    private boolean met;

    public PromotionRules() {
    }

    public String getRuleKey() {
        return ruleKey;
    }

    public void setRuleKey(String ruleKey) {
        this.ruleKey = ruleKey;
    }

    public String getRuleValue() {
        return ruleValue;
    }

    public void setRuleValue(String ruleValue) {
        this.ruleValue = ruleValue;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isMet() {
        return met;
    }

    public void setMet(boolean met) {
        this.met = met;
    }

}
