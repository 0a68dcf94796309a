/*
 * Holds one menu item's attributes as Gson reads them from hyphen-named JSON keys. Field
 * initializers supply the defaults, which stay in place when a key is missing from the JSON.
 * Callers read and change the values through plain getters and setters, which hand out and store
 * references without copying. The one derived value is the location-aware getPrice(String): it
 * looks the location up in prices and falls back to the base price. Java serialization goes
 * through writeObject and readObject, which store the custom-field JSON object as its JSON text.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ModelParser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuItemAttributes implements Serializable {

    /**
     * Has no initializer, so it is 0 both when the key is absent and on a new instance.
     */
    @SerializedName("loyalty-points-price")
    private int loyaltyPointPrice;
    @SerializedName("item-id")
    private int itemId = 0;
    @SerializedName("category-id")
    private int categoryId = 0;
    @SerializedName("name")
    private String name = "";
    @SerializedName("description")
    private String description = "";
    @SerializedName("notes")
    private String notes = "";
    @SerializedName("label")
    private String label = "";
    @SerializedName("image-uri")
    private String image = "";
    @SerializedName("price")
    private double price = 0.0;
    /**
     * The numeric count and the calories text are held separately; nothing in this class keeps
     * them in step.
     */
    @SerializedName("calorie-count")
    private int calorieCount = 0;
    @SerializedName("calories")
    private String calories = "";
    @SerializedName("quantity")
    private int quantity = 1;
    @SerializedName("display-order")
    private int displayOrder = 0;
    /**
     * Int flags are stored and returned exactly as given, with no check that they are 0 or 1. The
     * defaults are enabled 1 and both disable flags 0.
     */
    @SerializedName("enabled")
    private int enabled = 1;
    @SerializedName("disable-for-pickup")
    private int disableForPickup = 0;
    @SerializedName("disable-for-delivery")
    private int disableForDelivery = 0;
    @SerializedName("has-timed-event")
    private boolean hasTimedEvent = false;
    @SerializedName("is-customizable")
    private boolean isCustomizable = false;
    @SerializedName("must-be-customized")
    private boolean mustBeCustomized = false;
    @SerializedName("is-upsell")
    private boolean isUpsell = false;
    @SerializedName("is-reorder")
    private boolean isReorder = false;
    @SerializedName("is-discount-allowed")
    private boolean isDiscountAllowed = false;
    /**
     * Defaults to 1, like quantity, and not 0.
     */
    @SerializedName("upsell-quantity")
    private int upsellQuantity = 1;
    /**
     * This field is excluded from default Java serialization by writeObject and rebuilt from JSON
     * text by readObject.
     */
    @SerializedName("custom-field-map")
    private JsonObject customFields = new JsonObject();
    @SerializedName("created-at")
    private String createdAt = "";
    /**
     * Gson accepts either "updated-id" or "updated-at" when reading, and writes only "updated-id".
     */
    @SerializedName(value = "updated-id", alternate = {"updated-at"})
    private String updatedAt = "";
    @SerializedName("code")
    private String code = "";
    @SerializedName("active")
    private boolean active = true;
    private boolean isSelected = true;
    /**
     * Both lists start empty, but their setters accept null, so callers cannot rely on them being
     * non-null.
     */
    @SerializedName("modifiers")
    private List<ModifierItem> modifiers = new ArrayList<>();
    @SerializedName("ingredients")
    private List<Ingredient> ingredients = new ArrayList<>();
    @SerializedName("is-promotion")
    private boolean isPromotion = false;
    /**
     * listPrice, finalPrice and price are independent stored values; none of them is computed from
     * the others here.
     */
    @SerializedName("list-price")
    private double listPrice = 0.0;
    @SerializedName("is-combo")
    private boolean isCombo = false;
    @SerializedName("final-price")
    private double finalPrice = 0.0;
    /**
     * Has no initializer, so it stays null when the JSON has no "prices" key; getPrice(String)
     * checks for this.
     */
    @SerializedName("prices")
    private List<LocationPrice> prices;

    public int getCalorieCount() {
        return calorieCount;
    }

    public String getCalories() {
        return calories;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCode() {
        return code;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Returns the live JsonObject, so changes made through it affect this item and what
     * writeObject later emits.
     */
    public JsonObject getCustomFields() {
        return customFields;
    }

    public String getDescription() {
        return description;
    }

    public int getDisableForDelivery() {
        return disableForDelivery;
    }

    public int getDisableForPickup() {
        return disableForPickup;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public int getEnabled() {
        return enabled;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public String getImage() {
        return image;
    }

    public List<Ingredient> getIngredients() {
        return ingredients;
    }

    public boolean getIsPromotion() {
        return isPromotion;
    }

    public int getItemId() {
        return itemId;
    }

    public String getLabel() {
        return label;
    }

    public double getListPrice() {
        return listPrice;
    }

    public int getLoyaltyPointPrice() {
        return loyaltyPointPrice;
    }

    public List<ModifierItem> getModifiers() {
        return modifiers;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Looks up the price for one location and falls back to the base price when no
     * location-specific value applies. For example, if prices holds an entry with location 12 and
     * price 4.5, then "12" gives 4.5, "13" gives price, and null gives price.
     */
    public double getPrice(String locationId) {
        if (locationId != null && prices != null && prices.size() > 0) {
            for (LocationPrice lp : prices) {
                // The location is turned into a string so it can be compared with locationId by
                // exact, case-sensitive match. The first matching entry wins and any later
                // duplicates are ignored.
                if (String.valueOf(lp.getLocation()).equals(locationId)) {
                    Double locationPrice = lp.getPrice();
                    // A matching entry with a null price falls back to the base price rather than
                    // returning 0.
                    return locationPrice != null ? locationPrice : price;
                }
            }
        }

        // Reached when locationId is null, when prices is null or empty, or when no entry matches.
        return price;
    }

    public List<LocationPrice> getPrices() {
        return prices;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUpsellQuantity() {
        return upsellQuantity;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isCombo() {
        return isCombo;
    }

    public boolean isCustomizable() {
        return isCustomizable;
    }

    public boolean isDiscountAllowed() {
        return isDiscountAllowed;
    }

    public boolean isHasTimedEvent() {
        return hasTimedEvent;
    }

    public boolean isMustBeCustomized() {
        return mustBeCustomized;
    }

    public boolean isReorder() {
        return isReorder;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isUpsell() {
        return isUpsell;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCalorieCount(int calorieCount) {
        this.calorieCount = calorieCount;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCustomFields(JsonObject customFields) {
        this.customFields = customFields;
    }

    /** Writes "custom-field-map" as its JSON text, since the JSON object itself cannot be written this way. */
    private void writeObject(ObjectOutputStream out) throws IOException {
        JsonObject fields = customFields;
        // The field is nulled only while the default fields are written, and its JSON text follows
        // separately.
        customFields = null;
        try {
            out.defaultWriteObject();
        } finally {
            customFields = fields;
        }
        // This string must come after the default fields because readObject reads it back in that
        // position. A null map is written as null.
        out.writeObject(fields == null ? null : fields.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Reads must mirror writeObject's order: first the default fields, then the one
        // custom-field string.
        in.defaultReadObject();
        String fields = (String) in.readObject();
        // A null string restores a null field rather than an empty object, so null survives the
        // round trip. The text is parsed with the shared ModelParser.GSON.
        customFields = fields == null ? null : ModelParser.GSON.fromJson(fields, JsonObject.class);
    }

    public void setCustomizable(boolean customizable) {
        isCustomizable = customizable;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisableForDelivery(int disableForDelivery) {
        this.disableForDelivery = disableForDelivery;
    }

    public void setDisableForPickup(int disableForPickup) {
        this.disableForPickup = disableForPickup;
    }

    public void setDiscountAllowed(boolean discountAllowed) {
        isDiscountAllowed = discountAllowed;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setHasTimedEvent(boolean hasTimedEvent) {
        this.hasTimedEvent = hasTimedEvent;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIngredients(List<Ingredient> ingredients) {
        this.ingredients = ingredients;
    }

    public void setIsCombo(boolean isCombo) {
        this.isCombo = isCombo;
    }

    public void setIsPromotion(boolean isPromotion) {
        this.isPromotion = isPromotion;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setListPrice(double listPrice) {
        this.listPrice = listPrice;
    }

    public void setLoyaltyPointPrice(int loyaltyPointPrice) {
        this.loyaltyPointPrice = loyaltyPointPrice;
    }

    public void setModifiers(List<ModifierItem> modifiers) {
        this.modifiers = modifiers;
    }

    public void setMustBeCustomized(boolean mustBeCustomized) {
        this.mustBeCustomized = mustBeCustomized;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPrices(List<LocationPrice> prices) {
        this.prices = prices;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setReorder(boolean reorder) {
        isReorder = reorder;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpsell(boolean upsell) {
        isUpsell = upsell;
    }

    public void setUpsellQuantity(int upsellQuantity) {
        this.upsellQuantity = upsellQuantity;
    }

    @Override
    public String toString() {
        // Includes customFields as JSON text and the nested lists through their elements' own
        // toString.
        return "MenuItemAttributes{" +
                "itemId=" + itemId +
                ", categoryId=" + categoryId +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", notes='" + notes + '\'' +
                ", label='" + label + '\'' +
                ", image='" + image + '\'' +
                ", price=" + price +
                ", calorieCount=" + calorieCount +
                ", calories='" + calories + '\'' +
                ", quantity=" + quantity +
                ", displayOrder=" + displayOrder +
                ", enabled=" + enabled +
                ", prices=" + prices +
                ", disableForPickup=" + disableForPickup +
                ", disableForDelivery=" + disableForDelivery +
                ", hasTimedEvent=" + hasTimedEvent +
                ", isCustomizable=" + isCustomizable +
                ", mustBeCustomized=" + mustBeCustomized +
                ", isUpsell=" + isUpsell +
                ", isReorder=" + isReorder +
                ", isDiscountAllowed=" + isDiscountAllowed +
                ", upsellQuantity=" + upsellQuantity +
                ", customFields=" + customFields +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", code='" + code + '\'' +
                ", active=" + active +
                ", isSelected=" + isSelected +
                ", modifiers=" + modifiers +
                ", ingredients=" + ingredients +
                ", isPromotion=" + isPromotion +
                ", listPrice=" + listPrice +
                ", listPrice=" + listPrice +
                ", loyaltyPointPrice= " + loyaltyPointPrice +
                ", isCombo= " + isCombo +
                ", finalPrice= " + finalPrice +
                '}';
    }


    /** The same flag as isReorder(), for callers that read it as "reorder". */
    public boolean getReorder() {
        return isReorder;
    }

    /** The same flag as isUpsell(), for callers that read it as "upsell". */
    public boolean getUpsell() {
        return isUpsell;
    }
}
