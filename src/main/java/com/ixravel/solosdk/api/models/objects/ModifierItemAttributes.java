/*
 * Holds one modifier option's attributes as parsed by Gson, along with client-side state flags
 * that carry no JSON key and are set through setters. Its price lookup needs both a location and
 * an item id. Java serialization stores the two free-form custom-field values as JSON text and
 * parses them back in the same order on read.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ModelParser;
import com.ixravel.solosdk.api.models.ModifierLocationPrice;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModifierItemAttributes implements Serializable{

    /**
     * Unlike the menu item's int ids, this id is held as a String.
     */
    @SerializedName("modifier-id")
    private String id = "";
    @SerializedName("name")
    private String name = "";
    @SerializedName("description")
    private String description = "";
    @SerializedName("translated-name")
    private Translated translatedName = new Translated();
    @SerializedName("code")
    private String code = "";
    @SerializedName("image-uri")
    private String image = "";
    @SerializedName("price")
    private double price = 0.0;
    @SerializedName("quantity")
    private int quantity = 1;
    @SerializedName("display-order")
    private int displayOrder = 0;
    @SerializedName("enabled")
    private int enabled = 1;
    /**
     * Minimum and maximum default to 0 and are stored as given, with no check that minimum is not
     * above maximum.
     */
    @SerializedName("minimum")
    private int minimum = 0;
    @SerializedName("maximum")
    private int maximum = 0;
    @SerializedName("custom-field-map")
    private JsonObject customFields = new JsonObject();
    /**
     * Typed as Object, so Gson fills it with whatever structure the JSON holds, such as maps,
     * lists, strings, numbers or booleans.
     */
    @SerializedName("custom-fields")
    public Object customField = new Object();

    public CustomFieldObject customFieldObjectMap = new CustomFieldObject();

    @SerializedName("modifier-group")
    private ModifierGroup modifierGroup = new ModifierGroup();
    @SerializedName("excluded-locations")
    private List<Integer> excludedLocations = new ArrayList<>();
    @SerializedName("calorie-count")
    private int calorieCount = 0;
    /**
     * Stays null when the key is absent; both getPrice overloads check for this.
     */
    @SerializedName("prices")
    private List<ModifierLocationPrice> prices;

    /**
     * These four flags have no JSON keys and only change through their setters.
     * isUserInteractedWithModifierItem starts as true and the others start as false.
     */
    private boolean selected = false;

    private boolean isShouldShowQuantity = false;

    private boolean modifierItemQuantityExceedsMaximum = false;
    private boolean isUserInteractedWithModifierItem = true;

    /**
     * Has no initializer, so it is null when the key is absent.
     */
    @SerializedName("your-way-stub-label")
    public String yourWayStubLabel;

    public int getCalorieCount() {
        return calorieCount;
    }

    public String getCode() {
        return code;
    }

    public JsonObject getCustomFields() {
        return customFields;
    }

    public String getDescription() {
        return description;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public int getEnabled() {
        return enabled;
    }

    public List<Integer> getExcludedLocations() {
        return excludedLocations;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getMaximum() {
        return maximum;
    }

    public int getMinimum() {
        return minimum;
    }

    public ModifierGroup getModifierGroup() {
        return modifierGroup;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Returns the price of the first entry whose location string equals locationId and whose item
     * id equals itemId ignoring case. A null entry price, or no match at all, gives the base
     * price.
     */
    public double getPrice(String locationId, String itemId) {
        if (locationId != null && prices != null && prices.size() > 0) {
            for (ModifierLocationPrice mlp : prices) {
                // The location must match exactly, while the item id comparison ignores case, so
                // "ab1" matches an entry holding "AB1".
                if (String.valueOf(mlp.getLocation()).equals(locationId) && mlp.getItemId().equalsIgnoreCase(itemId)) {
                    Double locationPrice = mlp.getPrice();
                    return locationPrice != null ? locationPrice : price;
                }
            }
        }
        return price;
    }

    public List<ModifierLocationPrice> getPrices() {
        return prices;
    }

    public int getQuantity() {
        return quantity;
    }

    public Translated getTranslatedName() {
        return translatedName;
    }

    public boolean hasModifierItemExceedMaximum() {
        return modifierItemQuantityExceedsMaximum;
    }

    public boolean hasUserInteractedWithModifierItem() {
        return isUserInteractedWithModifierItem;
    }

    public boolean isSelected() {
        return selected;
    }

    /** The same flag for callers that read it as "selected". */
    public boolean getSelected() {
        return selected;
    }

    public boolean isShouldShowQuantity() {
        return isShouldShowQuantity;
    }

    public void setCalorieCount(int calorieCount) {
        this.calorieCount = calorieCount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCustomFields(JsonObject customFields) {
        this.customFields = customFields;
    }

    /** Writes both custom field keys as their JSON text, since their values need not be serializable. */
    private void writeObject(ObjectOutputStream out) throws IOException {
        JsonObject fields = customFields;
        Object field = customField;
        // Both values are held aside during the default write because they are written afterwards
        // as JSON strings.
        customFields = null;
        customField = null;
        try {
            out.defaultWriteObject();
        } finally {
            customFields = fields;
            customField = field;
        }
        // The order is fixed: customFields text first, then customField text. readObject relies on
        // that order.
        out.writeObject(fields == null ? null : fields.toString());
        // customField goes through Gson's toJson, so any shape Gson can render becomes a string.
        // The default new Object() is written as "{}".
        out.writeObject(field == null ? null : ModelParser.GSON.toJson(field));
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String fields = (String) in.readObject();
        String field = (String) in.readObject();
        customFields = fields == null ? null : ModelParser.GSON.fromJson(fields, JsonObject.class);
        // The value is read back as a generic Gson structure rather than its original class; for
        // example, "{}" comes back as an empty map, not as a plain Object.
        customField = field == null ? null : ModelParser.GSON.fromJson(field, Object.class);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setExcludedLocations(List<Integer> excludedLocations) {
        this.excludedLocations = excludedLocations;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public void setModifierGroup(ModifierGroup modifierGroup) {
        this.modifierGroup = modifierGroup;
    }

    public void setModifierItemInteraction(boolean v) {
        this.isUserInteractedWithModifierItem = v;
    }

    public void setModifierItemQuantityExceedsMaximum(boolean v) {
        this.modifierItemQuantityExceedsMaximum = v;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPrices(List<ModifierLocationPrice> prices) {
        this.prices = prices;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShouldShowQuantity(boolean shouldShowQuantity) {
        isShouldShowQuantity = shouldShowQuantity;
    }

    public void setTranslatedName(Translated translatedName) {
        this.translatedName = translatedName;
    }
}
