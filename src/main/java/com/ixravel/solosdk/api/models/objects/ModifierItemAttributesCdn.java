/*
 * Holds a modifier option whose name arrives as translations and converts it into a
 * ModifierItemAttributes for one language. convert copies each value across one by one, and the
 * result shares this object's lists, group and custom-field objects instead of copying them.
 * Fields the target has and this class lacks, such as description and the interaction flags, keep
 * the target's defaults.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ModifierLocationPrice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModifierItemAttributesCdn implements Serializable{
    @SerializedName("modifier-id")
    private String id = "";

    /**
     * Unlike ModifierItemAttributes, the name here is the whole Translated value, and
     * getName(String) picks one language from it.
     */
    @SerializedName("name")
    private Translated name = new Translated();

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
    @SerializedName("minimum")
    private int minimum = 0;
    @SerializedName("maximum")
    private int maximum = 0;
    @SerializedName("custom-field-map")
    private JsonObject customFields = new JsonObject();
    @SerializedName("custom-fields")
    public Object customField = new Object();
    public CustomFieldObject customFieldObjectMap = new CustomFieldObject();
    @SerializedName("modifier-group")
    private ModifierGroup modifierGroup = new ModifierGroup();
    @SerializedName("excluded-locations")
    private List<Integer> excludedLocations = new ArrayList<>();
    @SerializedName("calorie-count")
    private int calorieCount = 0;
    @SerializedName("prices")
    private List<ModifierLocationPrice> prices;
    /**
     * Has no JSON key; convert carries it over to the target's selected flag.
     */
    private boolean selected = false;

    /**
     * The me argument must not be null. The Translated name is both reduced to one language string
     * for setName and passed whole to setTranslatedName.
     */
    public static ModifierItemAttributes convert(ModifierItemAttributesCdn me, String lang) {
        ModifierItemAttributes ma = new ModifierItemAttributes();

        ma.setId(me.getId());
        // The language is resolved once, here, so the converted item's name does not change if
        // lang is changed later.
        ma.setName(me.getName(lang));
        ma.setTranslatedName(me.getTranslatedName());
        ma.setCode(me.getCode());
        ma.setImage(me.getImage());
        ma.setPrice(me.getPrice());
        ma.setQuantity(me.getQuantity());
        ma.setDisplayOrder(me.getDisplayOrder());
        ma.setEnabled(me.getEnabled());
        ma.setMinimum(me.getMinimum());
        ma.setMaximum(me.getMaximum());
        // This and later setters pass references, so changes to customFields, modifierGroup,
        // excludedLocations, prices, customField or customFieldObjectMap through either object
        // show up in both.
        ma.setCustomFields(me.getCustomFields());
        ma.setModifierGroup(me.getModifierGroup());
        ma.setSelected(me.isSelected());
        ma.setExcludedLocations(me.excludedLocations);
        ma.setCalorieCount(me.getCalorieCount());
        ma.setPrices(me.prices);
        ma.customField = me.customField;
        ma.customFieldObjectMap = me.customFieldObjectMap;

        return ma;
    }

    public int getCalorieCount() {
        return calorieCount;
    }

    public String getCode() {
        return code;
    }

    public JsonObject getCustomFields() {
        return customFields;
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

    /**
     * lang must not be null. The match ignores case: "en-us" selects English and "fr" selects
     * French. Any other value, including "en", falls to Arabic.
     */
    public String getName(String lang) {
        if (lang.equalsIgnoreCase("en-us"))
            return name.getEnglish();
        else if (lang.equalsIgnoreCase("fr"))
                return name.getFrench();
        else
            return name.getArabic();
    }

    public double getPrice() {
        return price;
    }

    /**
     * Matches on location alone, unlike ModifierItemAttributes.getPrice, which also compares the
     * item id. The first matching entry wins, and a null entry price falls back to the base price.
     */
    public double getPrice(String locationId) {
        if (locationId != null && prices != null && prices.size() > 0) {
            for (ModifierLocationPrice mlp : prices) {
                if (String.valueOf(mlp.getLocation()).equals(locationId)) {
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
        return name;
    }

    public boolean isSelected() {
        return selected;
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

    public void setName(Translated name) {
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
}
