/*
 * Holds a payment's method, amount, status, status description, card brand and last four digits,
 * under the keys in its annotations. Method, status and status description start as empty strings
 * and amount starts as 0.0.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A payment resource's attributes. brand and last4Digits stay null unless a card payment sends them.
 */
public class PaymentAttributes implements Serializable {
    /**
     * Holds the backend's method name. PaymentType.getValue(String) maps such a name to a
     * PaymentType ignoring letter case, so "CARD" gives CARD, and an unknown name gives NONE.
     */
    @SerializedName("method")
    private String method = "";
    @SerializedName("amount")
    private double amount;
    @SerializedName("status")
    private String status = "";
    @SerializedName("status-description")
    private String statusDescription = "";
    @SerializedName("brand")
    private String brand;
    /**
     * Kept as a String rather than a number, so leading zeros such as "0042" survive.
     */
    @SerializedName("last4-digits")
    private String last4Digits;

    public PaymentAttributes() {
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getLast4Digits() {
        return last4Digits;
    }

    public void setLast4Digits(String last4Digits) {
        this.last4Digits = last4Digits;
    }
}
