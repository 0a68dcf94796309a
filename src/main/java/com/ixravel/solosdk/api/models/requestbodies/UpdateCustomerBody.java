/*
 * Request body for updating a customer profile, written by Gson under the hyphenated keys. Each
 * constructor fills a different subset of fields and lowercases the gender when it sets one.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateCustomerBody {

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

    /**
     * The optional fields start as empty strings, so a constructor that does not set them sends ""
     * rather than dropping them. A null passed in is left out under Gson's default of skipping
     * null fields.
     */
    @SerializedName("birth-date")
    @Expose
    public String birthDate = "";

    @SerializedName("gender")
    @Expose
    public String gender = "";

    @SerializedName("favorite-meal")
    @Expose
    public String favoriteMeal = "";

    @SerializedName("nationality")
    @Expose
    public String nationality = "";

    /**
     * Sent under the key "country-code" despite the field's name.
     */
    @SerializedName("country-code")
    @Expose
    public String residence = "";

    @SerializedName("nationality-code")
    @Expose
    public String nationalityCode = "";

    public UpdateCustomerBody(String firstName, String lastName, String birthDate, String gender,
                              String email, String nationality, String residence, String nationalityCode, String mobile) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthDate = birthDate;
        this.gender = processGender(gender);
        this.email = email;
        this.nationality = nationality;
        this.residence = residence;
        this.nationalityCode = nationalityCode;
        this.mobile = mobile;
    }

    /**
     * Mobile stays null, so Gson's default leaves it out, and the nationality code stays empty.
     */
    public UpdateCustomerBody(String firstName, String lastName, String birthDate, String gender, String email, String nationality, String residence) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthDate = birthDate;
        this.gender = processGender(gender);
        this.email = email;
        this.nationality = nationality;
        this.residence = residence;
    }

    /**
     * Lowercases a non-empty gender, for example "Male" becomes "male". Null and empty values are
     * returned unchanged.
     */
    private String processGender(String gender) {
        return gender != null && !gender.isEmpty() ? gender.toLowerCase() : gender;
    }

    /**
     * Birth date, gender, nationality, residence and nationality code keep their empty-string
     * defaults.
     */
    public UpdateCustomerBody(String firstName, String lastName, String email, String mobile) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.mobile = mobile;
    }

    public UpdateCustomerBody(String firstName, String lastName, String birthDate, String gender, String email, String mobile) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthDate = birthDate;
        this.gender = processGender(gender);
        this.email = email;
        this.mobile = mobile;
    }
}
