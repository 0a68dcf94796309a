package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for a new one-time code; with the customer's id, for a customer who has no number yet.
 */
public class ResendSMSBody {

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("customer-id")
    @Expose
    private String customerId;

    public ResendSMSBody(String mobile) {
        this.mobile = mobile;
    }

    public ResendSMSBody(String customerId, String mobile) {
        this.customerId = customerId;
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }
}
