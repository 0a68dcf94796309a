/*
 * Sends the e-mail and mobile together under the email and mobile keys. The constructor requires
 * both, so a caller changing only one must still supply a value for the other.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A change of the customer's e-mail and mobile.
 */
public class UpdateCustomerEmailMobileBody {

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    public UpdateCustomerEmailMobileBody(String email, String mobile) {
        this.email = email;
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }
}
