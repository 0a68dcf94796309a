/*
 * Holds one order's fields for display and is filled by parse, which passes the JSON object and
 * this class to ModelParser.parseFlat. Each field's JSON key is its @SerializedName value, and
 * that value often differs from the field name, so it is the key, not the field, that must match
 * the backend. String fields start as empty strings, and the nested OrderStatus, Payment and
 * Payments objects start as fresh empty instances, so their getters return non-null values unless
 * something writes null over them. customerCar and the number and boolean fields have no
 * initializer. Getters and setters only read and write their field, except getDisplayOrderId,
 * which falls back to displayId.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ModelParser;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An order as the tracking and history screens show it, read flat from the order resource's attributes.
 */
public class OrderDetails implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("code")
    private String code = "";
    /**
     * displayId and displayOrderId both start as "", so getDisplayOrderId returns "" when neither
     * one is set.
     */
    @SerializedName("display-id")
    private String displayId = "";
    @SerializedName("display-order-id")
    private String displayOrderId = "";
    @SerializedName("delivery-option")
    private String deliveryOption = "";
    @SerializedName("order-type")
    private String orderType = "";
    /**
     * Kept as the raw string sent under "created-at"; nothing in this class turns it into a date
     * or checks its format.
     */
    @SerializedName("created-at")
    private String createdAt = "";
    @SerializedName("promised-time")
    private String promisedTime = "";
    /** The order's current status as an object ("status" itself is only its code). */
    @SerializedName("current-status")
    private OrderStatus orderStatus = new OrderStatus();
    /**
     * Starts as a new Payment whose type is already "payments", so getPayment().getAttributes()
     * can be chained on a fresh object without a null check.
     */
    @SerializedName("payment")
    private Payment payment = new Payment();
    @SerializedName("payments")
    private Payments payments = new Payments();
    /**
     * Unlike payment and payments, this has no default instance. CustomerCar must itself be
     * Serializable for an OrderDetails holding one to serialize.
     */
    @SerializedName("customer-car")
    private CustomerCar customerCar;
    /**
     * The money fields are primitive doubles, so an amount that is never set reads as 0.0 and
     * cannot be told apart from a real zero.
     */
    @SerializedName("subtotal")
    private double subtotal;
    @SerializedName("discount")
    private double discount;
    @SerializedName("total")
    private double total;
    @SerializedName("delivery-charge")
    private double deliveryCharge;
    @SerializedName("average-rating")
    private double averageRating;
    /**
     * Two separate keys feed two separate fields; nothing here derives one from the other.
     */
    @SerializedName("loyalty-points-redeemed")
    private double loyaltyPointsRedeemed;
    @SerializedName("loyalty-actual-points-redeemed")
    private double loyaltyActualPointsRedeemed;
    /**
     * An unset location reads as 0.0, 0.0, which looks the same as a real coordinate at that
     * point.
     */
    @SerializedName("customer-lat")
    private double customerLat;
    @SerializedName("customer-lng")
    private double customerLng;
    @SerializedName("driver-id")
    private String driverId = "";
    @SerializedName("driver-name")
    private String driverName = "";
    @SerializedName("driver-mobile")
    private String driverMobile = "";
    @SerializedName("location-id")
    private String locationId = "";
    @SerializedName("customer-address-id")
    private String customerAddressId = "";
    /**
     * These three fields are public, unlike the rest, so they can be written directly as well as
     * through their setters.
     */
    @SerializedName("mobile-number-dial-code")
    public String mobileNumberDialCode = "";
    @SerializedName("phone-number-edit")
    public String phoneNumberEdit = "";
    @SerializedName("other-feedback-edit")
    public String otherFeedbackEdit = "";
    @SerializedName("is-reorderable")
    private boolean reorderable;
    /**
     * Defaults to false, so an order whose JSON lacks "can-cancel" reads as not cancellable
     * through isCanCancel.
     */
    @SerializedName("can-cancel")
    private boolean canCancel;

    /**
     * Leaves every field at its initializer; parsing has to be able to create the object through a
     * constructor like this one.
     */
    public OrderDetails() {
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

    /** The id shown to the customer: the backend's "display-id" unless a display order id was set. */
    public String getDisplayOrderId() {
        // Null is checked before isEmpty, so both null and "" count as unset. Example: with
        // displayOrderId "" and displayId "1042" the result is "1042"; with displayOrderId "A-7"
        // the result is "A-7", whatever displayId holds.
        return displayOrderId == null || displayOrderId.isEmpty() ? displayId : displayOrderId;
    }

    public void setDisplayOrderId(String displayOrderId) {
        this.displayOrderId = displayOrderId;
    }

    public String getDeliveryOption() {
        return deliveryOption;
    }

    public void setDeliveryOption(String deliveryOption) {
        this.deliveryOption = deliveryOption;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getPromisedTime() {
        return promisedTime;
    }

    public void setPromisedTime(String promisedTime) {
        this.promisedTime = promisedTime;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    /**
     * Accepts null, after which getOrderStatus returns null and the empty default is gone;
     * setPayment and setPayments behave the same way.
     */
    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    /** The payments' status, which the order screen fills from the included "payments" entry. */
    public Payments getPayments() {
        return payments;
    }

    public void setPayments(Payments payments) {
        this.payments = payments;
    }

    /** The car of a curbside order, from the included "customer-car" entry; null otherwise. */
    public CustomerCar getCustomerCar() {
        return customerCar;
    }

    public void setCustomerCar(CustomerCar customerCar) {
        this.customerCar = customerCar;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public double getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(double averageRating) {
        this.averageRating = averageRating;
    }

    public double getLoyaltyPointsRedeemed() {
        return loyaltyPointsRedeemed;
    }

    public void setLoyaltyPointsRedeemed(double loyaltyPointsRedeemed) {
        this.loyaltyPointsRedeemed = loyaltyPointsRedeemed;
    }

    public double getLoyaltyActualPointsRedeemed() {
        return loyaltyActualPointsRedeemed;
    }

    public void setLoyaltyActualPointsRedeemed(double loyaltyActualPointsRedeemed) {
        this.loyaltyActualPointsRedeemed = loyaltyActualPointsRedeemed;
    }

    public double getCustomerLat() {
        return customerLat;
    }

    public void setCustomerLat(double customerLat) {
        this.customerLat = customerLat;
    }

    public double getCustomerLng() {
        return customerLng;
    }

    public void setCustomerLng(double customerLng) {
        this.customerLng = customerLng;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getCustomerAddressId() {
        return customerAddressId;
    }

    public void setCustomerAddressId(String customerAddressId) {
        this.customerAddressId = customerAddressId;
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

    public boolean isReorderable() {
        return reorderable;
    }

    public void setReorderable(boolean reorderable) {
        this.reorderable = reorderable;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    /**
     * Passes the object straight to ModelParser.parseFlat with this class and returns its result;
     * whatever that method does with a null or malformed object applies here too.
     */
    public static OrderDetails parse(JSONObject json) {
        return ModelParser.parseFlat(json, OrderDetails.class);
    }

}
