/*
 * Holds a customer record as an id, a type and a nested attributes object, with JSON keys given by
 * @SerializedName. parse passes a JSONObject and this class to ModelParser.parse. CustomerBuilder
 * fills a fresh Customer by writing its fields directly and leaves type at its empty default.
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
 * Fields start as empty strings and a new CustomerAttributes, so the getters return non-null
 * values until a setter or the parser stores null.
 */
public class Customer implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("type")
    private String type = "";
    @SerializedName("attributes")
    private CustomerAttributes attributes = new CustomerAttributes();

    public Customer() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public CustomerAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(CustomerAttributes attributes) {
        this.attributes = attributes;
    }

    /**
     * Hands all conversion to ModelParser.parse with this class. Employee.parse calls parseFlat
     * instead, so the two types go through different parser methods.
     */
    public static Customer parse(JSONObject json) {
        return ModelParser.parse(json, Customer.class);
    }

    /** Builds a customer from its parts (for a customer kept on the device). */
    public static class CustomerBuilder {
        /**
         * Each builder owns a single Customer, and build returns that same instance. A setter
         * called after build therefore changes the customer already returned.
         */
        private final Customer customer = new Customer();

        public CustomerBuilder setId(String id) {
            customer.id = id;
            return this;
        }

        public CustomerBuilder setAttributes(CustomerAttributes attributes) {
            customer.attributes = attributes;
            return this;
        }

        public Customer build() {
            return customer;
        }
    }

}
