/*
 * Holds a modifier group's attributes in the multi-language form, where the name is a Translated
 * value and the group may carry its own modifiers list. ModifierGroupCdn.convert reads it to build
 * a ModifierGroupAttributes for one language, copying nearly every field as is and resolving only
 * the name through Translated.getValue.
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

public class ModifierGroupAttributesCdn implements Serializable {
    @SerializedName("code")
    public String code = "";
    @SerializedName("label")
    public String label = "";
    @SerializedName("type")
    public String type = "";
    /**
     * convert calls getValue(lang) on this, so it starts as an empty Translated to give that call
     * an object when the JSON has no name key.
     */
    @SerializedName("name")
    public Translated name = new Translated();
    @SerializedName("image-uri")
    public String image = "";
    /**
     * convert copies minimum and maximum twice: into the resulting attributes and onto the group's
     * own min and max.
     */
    @SerializedName("minimum")
    public int minimum;
    @SerializedName("maximum")
    public int maximum;
    @SerializedName("display-order")
    public int displayOrder;
    @SerializedName("enabled")
    public int enabled;
    @SerializedName("free-modifiers-count")
    public int freeModifiersCount;
    @SerializedName("excluded-locations")
    public List<String> excludedLocations = new ArrayList<>();
    /**
     * convert does not copy this list; the converted group takes its items from ModifierGroupCdn's
     * "modifier-items" list instead.
     */
    @SerializedName("modifiers")
    public List<ModifierItem> modifiers = new ArrayList<>();
    /**
     * Keyed "custom-field-map" here, though ModifierGroupAttributes keys its customFields as
     * "custom-fields"; convert copies by field name, not by key.
     */
    @SerializedName("custom-field-map")
    public JsonObject customFields = new JsonObject();
    // The group's "custom-fields" as sent, read by MenuHelper.parseCdnCustomField like an item's.
    @SerializedName("custom-fields")
    public JsonElement customField;
    /**
     * Null when absent; convert keeps that null on the resulting attributes but gives the group
     * itself an empty VisibilityConfig.
     */
    @SerializedName("visibility-config")
    public VisibilityConfig visibilityConfig;
    @SerializedName("custom-field-object-map")
    public CustomFieldObject customFieldObjectMap;

    public ModifierGroupAttributesCdn() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Translated getName() {
        return name;
    }

    public void setName(Translated name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getMinimum() {
        return minimum;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public int getMaximum() {
        return maximum;
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public int getFreeModifiersCount() {
        return freeModifiersCount;
    }

    public void setFreeModifiersCount(int freeModifiersCount) {
        this.freeModifiersCount = freeModifiersCount;
    }

    public List<String> getExcludedLocations() {
        return excludedLocations;
    }

    public void setExcludedLocations(List<String> excludedLocations) {
        this.excludedLocations = excludedLocations;
    }

    public List<ModifierItem> getModifiers() {
        return modifiers;
    }

    public void setModifiers(List<ModifierItem> modifiers) {
        this.modifiers = modifiers;
    }

    public JsonObject getCustomFields() {
        return customFields;
    }

    public void setCustomFields(JsonObject customFields) {
        this.customFields = customFields;
    }

    public JsonElement getCustomField() {
        return customField;
    }

    public void setCustomField(JsonElement customField) {
        this.customField = customField;
    }

    public VisibilityConfig getVisibilityConfig() {
        return visibilityConfig;
    }

    public void setVisibilityConfig(VisibilityConfig visibilityConfig) {
        this.visibilityConfig = visibilityConfig;
    }

    public CustomFieldObject getCustomFieldObjectMap() {
        return customFieldObjectMap;
    }

    public void setCustomFieldObjectMap(CustomFieldObject customFieldObjectMap) {
        this.customFieldObjectMap = customFieldObjectMap;
    }

}
