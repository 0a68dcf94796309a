/*
 * Combines profile details with a password change: first and last name, e-mail, the new password
 * and the current password, each under its own key. Every value is set together in the constructor
 * and only read afterwards.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A change of the customer's details and password.
 */
public class UpdateCustomerPasswordBody {

    @SerializedName("first-name")
    @Expose
    private String firstName;

    @SerializedName("last-name")
    @Expose
    private String lastName;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("password")
    @Expose
    private String password;

    /**
     * Kept apart from password under current-password. The constructor takes the new password
     * before the current one, so swapping these two plain string arguments compiles but sends each
     * under the wrong key.
     */
    @SerializedName("current-password")
    @Expose
    private String currentPassword;

    public UpdateCustomerPasswordBody(String firstName, String lastName, String email, String password, String currentPassword) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.password = password;
        this.currentPassword = currentPassword;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getCurrentPassword() {
        return currentPassword;
    }
}
