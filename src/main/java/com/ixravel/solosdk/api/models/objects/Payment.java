/*
 * Wraps a payment as an id, a type and a nested PaymentAttributes object under the keys "id",
 * "type" and "attributes". The type starts as "payments" and the attributes as an empty
 * PaymentAttributes, so a new Payment already has that shape before anything is set.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An order's payment as a resource: {id, type "payments", attributes}.
 */
public class Payment implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("type")
    private String type = "payments";
    @SerializedName("attributes")
    private PaymentAttributes attributes = new PaymentAttributes();

    public Payment() {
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

    public PaymentAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(PaymentAttributes attributes) {
        this.attributes = attributes;
    }
}
