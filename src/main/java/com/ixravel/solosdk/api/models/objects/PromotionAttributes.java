/*
 * Holds a promotion's terms. These include the name, code, type, discount type and value, an
 * optional discount cap, an item with its price and quantity, and the auto-apply flag. It also
 * holds a per-customer redemption limit, the rule entries and the requirements. Every field is
 * public and also has a getter and setter that only read or write it. Strings start empty and
 * rules starts as an empty ArrayList, but requirements starts as null.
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

public class PromotionAttributes implements Serializable {
    @SerializedName("name")
    public String name = "";
    @SerializedName("code")
    public String code = "";
    @SerializedName("type")
    public String type = "";
    @SerializedName("discount-type")
    public String discountType = "";
    /**
     * A primitive double, so an unset value reads as 0.0.
     */
    @SerializedName("discount-value")
    public double discountValue;
    /**
     * A boxed Double, unlike discountValue, so an absent cap stays null instead of becoming 0.0.
     * Unboxing getDiscountMax() into a double throws NullPointerException while it is null.
     */
    @SerializedName("discount-max")
    public Double discountMax;
    @SerializedName("item-id")
    public String itemId = "";
    @SerializedName("item-price")
    public double itemPrice;
    /**
     * itemQuantity and redemptionLimitCustomer are primitive ints and read as 0 when unset.
     */
    @SerializedName("item-quantity")
    public int itemQuantity;
    @SerializedName("auto-apply")
    public boolean autoApply;
    @SerializedName("redemption-limit-customer")
    public int redemptionLimitCustomer;
    /**
     * Each PromotionRules element must itself be Serializable for a PromotionAttributes that holds
     * rules to serialize.
     */
    @SerializedName("rules")
    public List<PromotionRules> rules = new ArrayList<>();
    /**
     * Has no initializer, so it stays null until set; callers must null-check it before reading
     * its lists or flags.
     */
    @SerializedName("requirements")
    public PromotionRequirements requirements;

    public PromotionAttributes() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(double discountValue) {
        this.discountValue = discountValue;
    }

    public Double getDiscountMax() {
        return discountMax;
    }

    public void setDiscountMax(Double discountMax) {
        this.discountMax = discountMax;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public int getItemQuantity() {
        return itemQuantity;
    }

    public void setItemQuantity(int itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    public boolean isAutoApply() {
        return autoApply;
    }

    public void setAutoApply(boolean autoApply) {
        this.autoApply = autoApply;
    }

    public int getRedemptionLimitCustomer() {
        return redemptionLimitCustomer;
    }

    public void setRedemptionLimitCustomer(int redemptionLimitCustomer) {
        this.redemptionLimitCustomer = redemptionLimitCustomer;
    }

    public List<PromotionRules> getRules() {
        return rules;
    }

    public void setRules(List<PromotionRules> rules) {
        this.rules = rules;
    }

    public PromotionRequirements getRequirements() {
        return requirements;
    }

    public void setRequirements(PromotionRequirements requirements) {
        this.requirements = requirements;
    }

}
