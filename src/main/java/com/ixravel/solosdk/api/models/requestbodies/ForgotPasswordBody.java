/*
 * Sends one address under the email key. The constructor stores it as given, with no trimming and
 * no format check.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for a password reset.
 */
public class ForgotPasswordBody {

    @SerializedName("email")
    @Expose
    private String email;

    public ForgotPasswordBody(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
