/*
 * Holds two optional integers, delivery and pickup, which Gson can map by the annotated keys or
 * which either parsing method can fill from an org.json object. Null means the value was absent.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

import java.io.Serializable;

public class StorePromisedTime implements Serializable {

    @SerializedName("delivery")
    @Expose
    private Integer delivery = null;

    @SerializedName("pickup")
    @Expose
    private Integer pickup = null;

    public StorePromisedTime() {
    }

    public StorePromisedTime(Integer delivery, Integer pickup) {
        this.delivery = delivery;
        this.pickup = pickup;
    }

    public static StorePromisedTime parseStorePromisedTime(JSONObject jsonObject) {
        // isNull is true both for a missing key and for an explicit JSON null, so either case
        // gives null here. optInt turns a present value that is not a number into 0.
        Integer delivery = jsonObject.isNull("delivery") ? null : jsonObject.optInt("delivery");
        Integer pickup = jsonObject.isNull("pickup") ? null : jsonObject.optInt("pickup");
        return new StorePromisedTime(delivery, pickup);
    }

    public Integer getDelivery() {
        return delivery;
    }

    public Integer getPickup() {
        return pickup;
    }

    /**
     * Does nothing when data is null and returns this, so the call can be chained. The values come
     * from JSONObjectExt.toInt.
     */
    public StorePromisedTime parse(JSONObject data) {
        if (data != null) {
            setDelivery(JSONObjectExt.toInt(data, "delivery"));
            setPickup(JSONObjectExt.toInt(data, "pickup"));
        }
        return this;
    }

    public void setDelivery(Integer delivery) {
        this.delivery = delivery;
    }

    public void setPickup(Integer pickup) {
        this.pickup = pickup;
    }

    @Override
    public String toString() {
        // A null value prints as nothing after the dash rather than as "null".
        return "Promised Time Details:\n" +
                "Delivery - " + (delivery == null ? "" : delivery) + "\n" +
                "Pickup - " + (pickup == null ? "" : pickup) + "\n";
    }
}
