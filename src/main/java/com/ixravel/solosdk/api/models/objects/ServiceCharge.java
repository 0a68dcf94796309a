/*
 * Holds one named service charge and its amount as Gson reads them from the "name" and "amount"
 * keys. The name defaults to an empty string and the amount to 0.0 when absent. The amount is a
 * plain double with no currency or rounding applied here.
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

public class ServiceCharge implements Serializable {
    @SerializedName("name")
    private String name = "";
    @SerializedName("amount")
    private double amount;

    public ServiceCharge() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

}
