package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for a new one-time code.
 */
public class ResendSMSBody {

    @SerializedName("mobile")
    @Expose
    private String mobile;

    public ResendSMSBody(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }
}
