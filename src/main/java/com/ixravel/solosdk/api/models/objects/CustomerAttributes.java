/*
 * Carries a customer's profile fields, each bound to a hyphenated JSON key by @SerializedName and
 * given a getter and setter. Strings default to empty, verified to false and loyaltyPoints to
 * zero. Any field not written by a parser or setter keeps its default. Customer holds one instance
 * as its attributes, and CustomerBuilder can swap it for another.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ModelParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields are public as well as having accessors, so code can write them without the setters.
 * The setters only assign, with no check on format or range.
 */
public class CustomerAttributes implements Serializable {
    @SerializedName("first-name")
    public String firstName = "";
    @SerializedName("last-name")
    public String lastName = "";
    @SerializedName("email")
    public String email = "";
    @SerializedName("mobile")
    public String mobile = "";
    @SerializedName("gender")
    public String gender = "";
    /**
     * birthDate stays the raw string from the JSON, and no date parsing happens in this class.
     */
    @SerializedName("birth-date")
    public String birthDate = "";
    @SerializedName("account-type")
    public String accountType = "";
    @SerializedName("provider")
    public String provider = "";
    @SerializedName("status")
    public String status = "";
    /**
     * token is an ordinary non-transient field. It is therefore written out with the rest of the
     * object whenever the object is serialised through Serializable.
     */
    @SerializedName("token")
    public String token = "";
    /**
     * The key is-verified maps to a primitive boolean, so this field cannot hold null and reads
     * false when never set.
     */
    @SerializedName("is-verified")
    public boolean verified;
    /**
     * loyaltyPoints is a whole-number int. LoyaltyAttributes.points, by contrast, is a double.
     */
    @SerializedName("loyalty-points")
    public int loyaltyPoints;

    public CustomerAttributes() {
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public int getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public void setLoyaltyPoints(int loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

}
