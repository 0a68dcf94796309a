/*
 * Holds the sign-up details and lets Gson turn them into one JSON object whose keys are the names
 * in the annotations, such as first-name and last-name. The values are set once in the constructor
 * and are only read afterwards. Nothing here checks them, so empty strings go out exactly as
 * given.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Creates a customer.
 */
public class CreateCustomerBody {

    /**
     * The JSON key comes from the annotation, not the field name. Renaming the field leaves the
     * key alone, but editing the annotation changes what the server receives.
     */
    @SerializedName("first-name")
    @Expose
    private String firstName;

    @SerializedName("last-name")
    @Expose
    private String lastName;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("password")
    @Expose
    private String password;

    public CreateCustomerBody(String firstName, String lastName, String mobile, String email, String password) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobile = mobile;
        this.email = email;
        this.password = password;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }
}
