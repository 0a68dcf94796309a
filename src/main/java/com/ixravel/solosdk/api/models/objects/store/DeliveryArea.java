/*
 * Describes a store's delivery zone: a coordinates array kept as a Gson JsonArray, a minimum order
 * amount and a delivery charge. Instead of writing the JsonArray object itself, the class declares
 * its own serial form in which the coordinates travel as a JSON string, and writeObject and
 * readObject convert in each direction. Both methods must use the same three names that
 * serialPersistentFields declares.
 */
package com.ixravel.solosdk.api.models.objects.store;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ModelParser;
import com.google.gson.JsonArray;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliveryArea implements Serializable {
    /**
     * Left null when the JSON has no "coordinates". getCoordinates returns the array itself, so
     * changes made through it alter this object.
     */
    @SerializedName("coordinates")
    private JsonArray coordinates;
    @SerializedName("minimum-order-amount")
    private double minimumOrderAmount;
    @SerializedName("delivery-charge")
    private double deliveryCharge;

    public DeliveryArea() {
    }

    public JsonArray getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(JsonArray coordinates) {
        this.coordinates = coordinates;
    }

    public double getMinimumOrderAmount() {
        return minimumOrderAmount;
    }

    public void setMinimumOrderAmount(double minimumOrderAmount) {
        this.minimumOrderAmount = minimumOrderAmount;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    /**
     * Replaces the default serial form, so Java serialization writes these names and types instead
     * of the real fields. It takes effect only under exactly this name and as private static
     * final.
     */
    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("coordinatesJson", String.class),
            new ObjectStreamField("minimumOrderAmount", double.class),
            new ObjectStreamField("deliveryCharge", double.class)
    };

    private void writeObject(ObjectOutputStream out) throws IOException {
        ObjectOutputStream.PutField fields = out.putFields();
        // For example, the array [[1.5,2.5],[3.0,4.0]] is written as the string
        // "[[1.5,2.5],[3.0,4.0]]", and a null array is written as null.
        fields.put("coordinatesJson", coordinates != null ? coordinates.toString() : null);
        fields.put("minimumOrderAmount", minimumOrderAmount);
        fields.put("deliveryCharge", deliveryCharge);
        // Without writeFields, the values put above are never written to the stream.
        out.writeFields();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        ObjectInputStream.GetField fields = in.readFields();
        // The default argument covers a stream that lacks this field. A null string leaves
        // coordinates null below instead of being parsed.
        String coordinatesJson = (String) fields.get("coordinatesJson", null);
        coordinates = coordinatesJson != null ? new Gson().fromJson(coordinatesJson, JsonArray.class) : null;
        // Missing amounts come back as 0.0 through the defaults given here.
        minimumOrderAmount = fields.get("minimumOrderAmount", 0d);
        deliveryCharge = fields.get("deliveryCharge", 0d);
    }

}
