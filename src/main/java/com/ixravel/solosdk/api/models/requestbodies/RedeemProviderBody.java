package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Redeems loyalty points of a provider: the customer, the one-time code, the amount or transaction, and the provider's own data.
 */
public class RedeemProviderBody {

    @SerializedName("customer-id")
    @Expose
    private String customerId;

    @SerializedName("otp")
    @Expose
    private String otp;

    @SerializedName("amount")
    @Expose
    private Object amount;

    @SerializedName("meta")
    @Expose
    private JsonObject meta;

    public RedeemProviderBody(String customerId, String otp, Object amount, JsonObject meta) {
        this.customerId = customerId;
        this.otp = otp;
        this.amount = amount;
        this.meta = meta;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getOtp() {
        return otp;
    }

    public Object getAmount() {
        return amount;
    }

    public JsonObject getMeta() {
        return meta;
    }
}
