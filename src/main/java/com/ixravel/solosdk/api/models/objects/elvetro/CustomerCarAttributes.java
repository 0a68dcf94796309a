/*
 * Flattens a customer's car into six strings: the plate number, the maker's id, name and image
 * URI, and a color with its name. Each maps to a hyphenated JSON key and starts as "", so absent
 * keys read as empty strings. The fields are public and also have accessors, and both write the
 * same storage.
 */
package com.ixravel.solosdk.api.models.objects.elvetro;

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

public class CustomerCarAttributes implements Serializable {
    @SerializedName("plate-number")
    public String plateNumber = "";
    /**
     * Holds the maker's id as text only. Setting it does not update carMakerName or
     * carMakerImageUri, so change all three together to keep them describing the same maker.
     */
    @SerializedName("car-maker-id")
    public String carMakerId = "";
    @SerializedName("car-maker-name")
    public String carMakerName = "";
    @SerializedName("car-maker-image-uri")
    public String carMakerImageUri = "";
    /**
     * Like CarColorAttributes.color, this is a raw string. colorName is set separately and is not
     * derived from it.
     */
    @SerializedName("color")
    public String color = "";
    @SerializedName("color-name")
    public String colorName = "";

    public CustomerCarAttributes() {
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getCarMakerId() {
        return carMakerId;
    }

    public void setCarMakerId(String carMakerId) {
        this.carMakerId = carMakerId;
    }

    public String getCarMakerName() {
        return carMakerName;
    }

    public void setCarMakerName(String carMakerName) {
        this.carMakerName = carMakerName;
    }

    public String getCarMakerImageUri() {
        return carMakerImageUri;
    }

    public void setCarMakerImageUri(String carMakerImageUri) {
        this.carMakerImageUri = carMakerImageUri;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

}
