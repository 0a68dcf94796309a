/*
 * Carries a modifier group's attributes for one language, with the name as a plain string;
 * ModifierGroupCdn.convert fills one from the multi-language ModifierGroupAttributesCdn. For Java
 * serialization, writeObject and readObject send the two Gson tree fields as JSON text after the
 * default fields and parse them back, while every other field goes through the default mechanism.
 * Both methods must handle the same items in the same order: the default fields, then the
 * customFields text, then the customField text.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ModelParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifierGroupAttributes implements Serializable {
    @SerializedName("code")
    public String code = "";
    @SerializedName("label")
    public String label = "";
    @SerializedName("type")
    public String type = "";
    @SerializedName("name")
    public String name = "";
    /**
     * Gson reads and writes this field under the key "image-uri", not "image".
     */
    @SerializedName("image-uri")
    public String image = "";
    @SerializedName("minimum")
    public int minimum;
    @SerializedName("maximum")
    public int maximum;
    @SerializedName("display-order")
    public int displayOrder;
    /**
     * An int flag rather than a boolean, 0 when the key is absent.
     */
    @SerializedName("enabled")
    public int enabled;
    @SerializedName("free-modifiers-count")
    public int freeModifiersCount;
    @SerializedName("excluded-locations")
    public List<String> excludedLocations = new ArrayList<>();
    /**
     * Here customFields maps to "custom-fields" and customField to "custom-field-map", the reverse
     * of ModifierGroupAttributesCdn; ModifierGroupCdn.convert copies by field name, so the object
     * read from "custom-field-map" there is written back out under "custom-fields" here.
     */
    @SerializedName("custom-fields")
    public JsonObject customFields = new JsonObject();
    @SerializedName("custom-field-map")
    public JsonElement customField;
    /**
     * These two have no initial value, so unlike the fields above they stay null when the JSON
     * omits them.
     */
    @SerializedName("visibility-config")
    public VisibilityConfig visibilityConfig;
    @SerializedName("custom-field-object-map")
    public CustomFieldObject customFieldObjectMap;

    public ModifierGroupAttributes() {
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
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

    /** Writes both custom field keys as their JSON text, since JSON elements cannot be written this way. */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Parks both trees in locals and nulls the fields so defaultWriteObject writes null for
        // them instead of the trees; the finally block puts them back even when writing throws, so
        // the live object is left as it was.
        JsonObject fields = customFields;
        JsonElement field = customField;
        customFields = null;
        customField = null;
        try {
            out.defaultWriteObject();
        } finally {
            customFields = fields;
            customField = field;
        }
        // Written after the default fields, the customFields text first; readObject reads in that
        // same order, so the two methods must change together. A null tree is written as a null
        // string.
        out.writeObject(fields == null ? null : fields.toString());
        out.writeObject(field == null ? null : field.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores all other fields; the two tree fields come back as the nulls that writeObject
        // left in the default data.
        in.defaultReadObject();
        String fields = (String) in.readObject();
        String field = (String) in.readObject();
        // Parses each text back with the shared ModelParser.GSON. A null string gives a null
        // field, so a tree that was null before writing comes back null, not as the empty
        // JsonObject of the field initializer, which does not run on deserialization.
        customFields = fields == null ? null : ModelParser.GSON.fromJson(fields, JsonObject.class);
        customField = field == null ? null : ModelParser.GSON.fromJson(field, JsonElement.class);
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
