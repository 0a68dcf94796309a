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
    private int customerId;

    @SerializedName("otp")
    @Expose
    private String otp;

    @SerializedName("amount")
    @Expose
    private Object amount;

    @SerializedName("meta")
    @Expose
    private JsonObject meta;

    /** The customer's numeric id, as both redeem screens parse it from the stored customer. */
    public RedeemProviderBody(int customerId, String otp, Object amount, JsonObject meta) {
        this.customerId = customerId;
        this.otp = otp;
        this.amount = amount;
        this.meta = meta;
    }

    /** The id as text (the Mukafaa screen passes String.valueOf of the parsed id); a non-number throws NumberFormatException. */
    public RedeemProviderBody(String customerId, String otp, Object amount, JsonObject meta) {
        this(Integer.parseInt(customerId), otp, amount, meta);
    }

    public int getCustomerId() {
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
