/*
 * Holds one order as a history row and is filled by parse through ModelParser.parseFlat with this
 * class. It shares many keys with OrderDetails, among them id, code, display-id, created-at,
 * total, average-rating, is-reorderable, customer-address-id and the three public edit fields. It
 * adds row data of its own: description, table label, location name, discount display, menu images
 * and the status list. Strings start empty and both lists start as empty ArrayLists; getters and
 * setters only move values in and out.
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
 * An order in the history list, read flat from the order resource's attributes.
 */
public class OrderHistory implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("code")
    private String code = "";
    @SerializedName("display-id")
    private String displayId = "";
    @SerializedName("description")
    private String description = "";
    @SerializedName("created-at")
    private String createdAt = "";
    @SerializedName("table-label")
    private String tableLabel = "";
    @SerializedName("location-name")
    private String locationName = "";
    @SerializedName("customer-address-id")
    private String customerAddressId = "";
    @SerializedName("discount-display")
    private String discountDisplay = "";
    /**
     * The field name differs from its key "order-type", which is the same key OrderDetails reads
     * into orderType. Renaming this field does not change the key it is read from.
     */
    @SerializedName("order-type")
    private String attrType = "";
    /**
     * A primitive int, so an unset sequence reads as 0.
     */
    @SerializedName("sequence")
    private int sequence;
    @SerializedName("total")
    private double total;
    @SerializedName("average-rating")
    private double averageRating;
    /**
     * Starts as an empty list, so getMenuImages returns a list with no entries rather than null
     * when the key is absent.
     */
    @SerializedName("menu-images")
    private List<String> menuImages = new ArrayList<>();
    @SerializedName("is-reorderable")
    private boolean reorderable;

    /** The order's status timeline ("statuses"), read by the order history's timeline rows. */
    private List<OrderStatus> statuses = new ArrayList<>();
    /**
     * Public like their counterparts in OrderDetails, so callers can write them without the
     * setters.
     */
    @SerializedName("mobile-number-dial-code")
    public String mobileNumberDialCode = "";
    @SerializedName("phone-number-edit")
    public String phoneNumberEdit = "";
    @SerializedName("other-feedback-edit")
    public String otherFeedbackEdit = "";

    public OrderHistory() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDisplayId() {
        return displayId;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getTableLabel() {
        return tableLabel;
    }

    public void setTableLabel(String tableLabel) {
        this.tableLabel = tableLabel;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getCustomerAddressId() {
        return customerAddressId;
    }

    public void setCustomerAddressId(String customerAddressId) {
        this.customerAddressId = customerAddressId;
    }

    public String getDiscountDisplay() {
        return discountDisplay;
    }

    public void setDiscountDisplay(String discountDisplay) {
        this.discountDisplay = discountDisplay;
    }

    public String getAttrType() {
        return attrType;
    }

    public void setAttrType(String attrType) {
        this.attrType = attrType;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(double averageRating) {
        this.averageRating = averageRating;
    }

    public List<String> getMenuImages() {
        return menuImages;
    }

    /**
     * Stores the given list itself, so a caller that later changes it also changes this row's
     * images.
     */
    public void setMenuImages(List<String> menuImages) {
        this.menuImages = menuImages;
    }

    public boolean isReorderable() {
        return reorderable;
    }

    public void setReorderable(boolean reorderable) {
        this.reorderable = reorderable;
    }

    public List<OrderStatus> getStatuses() {
        return statuses;
    }

    /**
     * Nothing here sorts the list, so it keeps the order it was given in; each OrderStatus's
     * sequence and position are there for callers that need to reorder it.
     */
    public void setStatuses(List<OrderStatus> statuses) {
        this.statuses = statuses;
    }

    public String getMobileNumberDialCode() {
        return mobileNumberDialCode;
    }

    public void setMobileNumberDialCode(String mobileNumberDialCode) {
        this.mobileNumberDialCode = mobileNumberDialCode;
    }

    public String getPhoneNumberEdit() {
        return phoneNumberEdit;
    }

    public void setPhoneNumberEdit(String phoneNumberEdit) {
        this.phoneNumberEdit = phoneNumberEdit;
    }

    public String getOtherFeedbackEdit() {
        return otherFeedbackEdit;
    }

    public void setOtherFeedbackEdit(String otherFeedbackEdit) {
        this.otherFeedbackEdit = otherFeedbackEdit;
    }

    /**
     * Same path as OrderDetails.parse: the object and this class go to ModelParser.parseFlat, and
     * its result is returned unchanged.
     */
    public static OrderHistory parse(JSONObject json) {
        return ModelParser.parseFlat(json, OrderHistory.class);
    }

}
