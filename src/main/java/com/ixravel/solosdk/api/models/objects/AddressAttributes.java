/*
 * The attributes object of an address resource: its text lines and contact fields, its coordinates
 * and the customer id. The fields are public and also have get and set pairs, so both routes read
 * and write the same value. Strings start empty and the coordinates start at 0.0 when their keys
 * are missing, so a position of 0.0, 0.0 can also mean no position was sent.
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

public class AddressAttributes implements Serializable {
    @SerializedName("label")
    public String label = "";
    @SerializedName("line1")
    public String line1 = "";
    @SerializedName("line2")
    public String line2 = "";
    @SerializedName("instructions")
    public String instructions = "";
    @SerializedName("telephone")
    public String telephone = "";
    @SerializedName("city")
    public String city = "";
    @SerializedName("area")
    public String area = "";
    /**
     * Read into a primitive double, so it is never null; an absent key leaves 0.0.
     */
    @SerializedName("lat")
    public double lat;
    /**
     * The JSON key is long, a Java keyword, so the field is named longt and is reached through
     * getLongt and setLongt.
     */
    @SerializedName("long")
    public double longt;
    /**
     * The annotation maps the hyphenated key customer-id to this field, as the other hyphenated
     * keys are mapped in these models.
     */
    @SerializedName("customer-id")
    public String customerId = "";

    public AddressAttributes() {
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLongt() {
        return longt;
    }

    public void setLongt(double longt) {
        this.longt = longt;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

}
