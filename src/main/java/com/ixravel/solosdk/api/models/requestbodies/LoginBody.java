/*
 * Pairs the mobile number and password under the mobile and password keys of one JSON object. Both
 * are fixed in the constructor and there are no setters, so a different pair needs a new instance.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sign-in with mobile number and password.
 */
public class LoginBody {

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("password")
    @Expose
    private String password;

    public LoginBody(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }
}
