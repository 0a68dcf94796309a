/*
 * Wraps the one-time code in a JSON object with a single code key. The code is kept as text, so
 * any leading zeros survive.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The one-time code sent by SMS.
 */
public class CustomerSMSVerificationBody {

    @SerializedName("code")
    @Expose
    private String code;

    public CustomerSMSVerificationBody(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
