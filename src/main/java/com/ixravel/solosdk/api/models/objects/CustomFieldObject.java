/*
 * Holds a custom-fields map under fixed keys. Every field except isNotItemable is a String
 * starting as "", and isNotItemable is a primitive boolean starting false. Because the keys live
 * in @SerializedName, the Java fields can be renamed freely, but the annotation strings must match
 * the map's keys exactly; patty, for one, is read from "pattys". The class is plain data, and
 * nothing here reads or writes the menu's map itself.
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

/**
 * The free-form custom-fields map of a menu item or modifier group, read into the keys the app knows (snake_case, as the menu tool writes them).
 */
public class CustomFieldObject implements Serializable {
    @SerializedName("top_bun")
    public String topBun = "";
    @SerializedName("bottom_bun")
    public String bottomBun = "";
    @SerializedName("pattys")
    public String patty = "";
    @SerializedName("label")
    public String label = "";
    @SerializedName("nutrition_info_image_url")
    public String nutritionInfoImageUrl = "";
    @SerializedName("nutrition_info_story")
    public String nutritionInfoStory = "";
    @SerializedName("modifier_group")
    public String modifierGroup = "";
    @SerializedName("kiosk_address_id")
    public String kioskAddressId = "";
    /**
     * isIngredient and disablePosAndroid stay text: Gson's string adapter turns a JSON true or a
     * number into its text form, so callers compare strings such as "true" rather than test a
     * boolean.
     */
    @SerializedName("is_ingredient")
    public String isIngredient = "";
    /** Read as a flag everywhere (the menu helper sets it from a "true"/"false" custom field). */
    @SerializedName("is_not_itemable")
    public boolean isNotItemable;
    @SerializedName("disable_pos_android")
    public String disablePosAndroid = "";
    @SerializedName("category_highlight")
    public String categoryHighlight = "";

    /**
     * Gson uses this constructor when it exists, which keeps the "" defaults for keys the map
     * lacks.
     */
    public CustomFieldObject() {
    }

    public String getTopBun() {
        return topBun;
    }

    public void setTopBun(String topBun) {
        this.topBun = topBun;
    }

    public String getBottomBun() {
        return bottomBun;
    }

    public void setBottomBun(String bottomBun) {
        this.bottomBun = bottomBun;
    }

    public String getPatty() {
        return patty;
    }

    public void setPatty(String patty) {
        this.patty = patty;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getNutritionInfoImageUrl() {
        return nutritionInfoImageUrl;
    }

    public void setNutritionInfoImageUrl(String nutritionInfoImageUrl) {
        this.nutritionInfoImageUrl = nutritionInfoImageUrl;
    }

    public String getNutritionInfoStory() {
        return nutritionInfoStory;
    }

    public void setNutritionInfoStory(String nutritionInfoStory) {
        this.nutritionInfoStory = nutritionInfoStory;
    }

    public String getModifierGroup() {
        return modifierGroup;
    }

    public void setModifierGroup(String modifierGroup) {
        this.modifierGroup = modifierGroup;
    }

    public String getKioskAddressId() {
        return kioskAddressId;
    }

    public void setKioskAddressId(String kioskAddressId) {
        this.kioskAddressId = kioskAddressId;
    }

    public String getIsIngredient() {
        return isIngredient;
    }

    public void setIsIngredient(String isIngredient) {
        // Stores any string, null included; nothing here checks it against "true" or "false".
        this.isIngredient = isIngredient;
    }

    public boolean getIsNotItemable() {
        // Gson's boolean adapter also reads a JSON string through Boolean.parseBoolean: "true" in
        // any case gives true, and "false", "yes" or "" give false; a missing key leaves false.
        return isNotItemable;
    }

    public void setIsNotItemable(boolean isNotItemable) {
        this.isNotItemable = isNotItemable;
    }

    public String getDisablePosAndroid() {
        return disablePosAndroid;
    }

    public void setDisablePosAndroid(String disablePosAndroid) {
        this.disablePosAndroid = disablePosAndroid;
    }

    public String getCategoryHighlight() {
        return categoryHighlight;
    }

    public void setCategoryHighlight(String categoryHighlight) {
        this.categoryHighlight = categoryHighlight;
    }

}
