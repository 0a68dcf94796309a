/*
 * Request body with a customer id and a mobile number, both set once in the constructor and only
 * read afterwards, since there are no setters.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Links the customer to a loyalty provider.
 */
public class AuthorizeProviderBody {

    @SerializedName("customer-id")
    @Expose
    private int customerId;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    public AuthorizeProviderBody(int customerId, String mobile) {
        this.customerId = customerId;
        this.mobile = mobile;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getMobile() {
        return mobile;
    }
}
