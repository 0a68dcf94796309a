package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sign-in (or sign-up) by mobile number; the backend answers by sending a one-time code.
 */
public class LoginSimpleBody {

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("account-type")
    @Expose
    private String accountType;

    public LoginSimpleBody(String mobile, String accountType) {
        this.mobile = mobile;
        this.accountType = accountType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAccountType() {
        return accountType;
    }
}
