/*
 * Keeps only a status and its description for an order's payments, under the keys "status" and
 * "status-description". Both start as empty strings.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The status of an order's payments as the order screen shows it.
 */
public class Payments implements Serializable {
    @SerializedName("status")
    private String status = "";
    @SerializedName("status-description")
    private String statusDescription = "";

    public Payments() {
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

    /**
     * Sets both fields at once. Unlike the no-argument constructor, it leaves either field null if
     * null is passed for it.
     */
    public Payments(String status, String statusDescription) {
        this.status = status;
        this.statusDescription = statusDescription;
    }
}
