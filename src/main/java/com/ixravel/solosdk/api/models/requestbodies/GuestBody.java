/*
 * Carries only the account type, written under the hyphenated account-type key. The string passes
 * through unchanged, so its value is chosen by the caller.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Creates a guest customer.
 */
public class GuestBody {

    @SerializedName("account-type")
    @Expose
    private String accountType;

    public GuestBody(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountType() {
        return accountType;
    }
}
