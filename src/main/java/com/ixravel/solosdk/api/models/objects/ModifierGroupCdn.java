/*
 * Reads a modifier group in its multi-language form and turns it, through the static convert, into
 * a ModifierGroup for one chosen language. convert fills the group's ModifierGroupAttributes field
 * by field from ModifierGroupAttributesCdn, and also copies the code, limits, display order, free
 * count, type and visibility onto the group itself, so the same values sit in two places on the
 * result. The item and default lists are copied into new lists, while the attribute lists and JSON
 * trees are shared with the source object.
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

public class ModifierGroupCdn implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("type")
    private String type = "";
    @SerializedName("attributes")
    private ModifierGroupAttributesCdn attributes = new ModifierGroupAttributesCdn();
    @SerializedName("modifier-items")
    private List<ModifierItem> modifierItems = new ArrayList<>();
    @SerializedName("default-modifiers")
    private List<String> defaultModifiers = new ArrayList<>();
    @SerializedName("custom-field-object-map")
    public CustomFieldObject customFieldObjectMap;
    @SerializedName("custom-field")
    public JsonElement customField;

    public ModifierGroupCdn() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ModifierGroupAttributesCdn getAttributes() {
        return attributes;
    }

    public void setAttributes(ModifierGroupAttributesCdn attributes) {
        this.attributes = attributes;
    }

    public List<ModifierItem> getModifierItems() {
        return modifierItems;
    }

    public void setModifierItems(List<ModifierItem> modifierItems) {
        this.modifierItems = modifierItems;
    }

    public List<String> getDefaultModifiers() {
        return defaultModifiers;
    }

    public void setDefaultModifiers(List<String> defaultModifiers) {
        this.defaultModifiers = defaultModifiers;
    }

    public CustomFieldObject getCustomFieldObjectMap() {
        return customFieldObjectMap;
    }

    public void setCustomFieldObjectMap(CustomFieldObject customFieldObjectMap) {
        this.customFieldObjectMap = customFieldObjectMap;
    }

    public JsonElement getCustomField() {
        return customField;
    }

    public void setCustomField(JsonElement customField) {
        this.customField = customField;
    }

    /**
     * cdn, cdn.attributes and its name must all be non-null, as each is dereferenced; lang is only
     * passed on to Translated.getValue.
     */
    public static ModifierGroup convert(ModifierGroupCdn cdn, String lang) {
        ModifierGroup group = new ModifierGroup();
        group.setId(cdn.id);
        ModifierGroupAttributesCdn c = cdn.attributes;
        // Fills, in place, the attributes object the new group already returns from getAttributes,
        // rather than setting a new one.
        ModifierGroupAttributes a = group.getAttributes();
        a.code = c.code;
        a.label = c.label;
        a.type = c.type;
        a.name = c.name.getValue(lang);
        a.image = c.image;
        a.minimum = c.minimum;
        a.maximum = c.maximum;
        a.displayOrder = c.displayOrder;
        a.enabled = c.enabled;
        a.freeModifiersCount = c.freeModifiersCount;
        // The excluded-locations list and both custom field trees are the same objects as on the
        // source, so later changes on either side show on the other.
        a.excludedLocations = c.excludedLocations;
        a.customFields = c.customFields;
        a.customField = c.customField;
        a.customFieldObjectMap = c.customFieldObjectMap;
        a.visibilityConfig = c.visibilityConfig;
        group.setCode(c.code);
        group.setMin(c.minimum);
        group.setMax(c.maximum);
        group.setDisplayOrder(c.displayOrder);
        group.setFreeModifiersCount(c.freeModifiersCount);
        // ModifierGroupType.fromString ignores letter case, so "Sizes" gives SIZES, while null or
        // an unknown word such as "extras" gives OPTIONS.
        group.setType(ModifierGroupType.fromString(c.type));
        group.setVisibilityConfig(c.visibilityConfig == null ? new VisibilityConfig() : c.visibilityConfig);
        // New lists, so adding or removing on the group leaves the source lists alone; the
        // ModifierItem objects inside are still shared.
        group.setModifierItems(new ArrayList<>(cdn.modifierItems));
        group.setDefaultModifiers(new ArrayList<>(cdn.defaultModifiers));
        return group;
    }

}
