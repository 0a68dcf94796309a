/*
 * Holds only the new password and the current one, without the name and e-mail fields of the
 * profile-and-password body.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A new password, with the current one.
 */
public class UpdatePasswordCustomerBody {

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("current-password")
    @Expose
    private String currentPassword;

    /**
     * The new password comes first and the current one second. Both are strings, so the compiler
     * cannot catch a swapped pair.
     */
    public UpdatePasswordCustomerBody(String password, String currentPassword) {
        this.password = password;
        this.currentPassword = currentPassword;
    }

    public String getPassword() {
        return password;
    }

    public String getCurrentPassword() {
        return currentPassword;
    }
}
