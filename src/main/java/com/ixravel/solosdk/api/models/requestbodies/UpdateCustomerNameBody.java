/*
 * Sends the first and last name under the hyphenated first-name and last-name keys, the same keys
 * the sign-up body uses. Both values are fixed at construction.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A change of the customer's name.
 */
public class UpdateCustomerNameBody {

    @SerializedName("first-name")
    @Expose
    private String firstName;

    @SerializedName("last-name")
    @Expose
    private String lastName;

    public UpdateCustomerNameBody(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
