package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Links the customer to a loyalty provider.
 */
public class AuthorizeProviderBody {

    @SerializedName("customer-id")
    @Expose
    private String customerId;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    public AuthorizeProviderBody(String customerId, String mobile) {
        this.customerId = customerId;
        this.mobile = mobile;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getMobile() {
        return mobile;
    }
}
