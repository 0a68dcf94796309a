/*
 * Holds one loyalty points transaction resource in the id, type and attributes shape, filled by
 * Gson from the keys named in @SerializedName. The id and type start as empty strings and the
 * attributes as a new object, so a key the JSON leaves out still leaves a non-null value.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A loyalty points transaction resource, as an order's included "loyalty-points-transaction" entries send it.
 */
public class LoyaltyPointsTransaction implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("type")
    private String type = "";
    @SerializedName("attributes")
    private LoyaltyPointsTransactionAttributes attributes = new LoyaltyPointsTransactionAttributes();

    public LoyaltyPointsTransaction() {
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

    public LoyaltyPointsTransactionAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(LoyaltyPointsTransactionAttributes attributes) {
        this.attributes = attributes;
    }
}
