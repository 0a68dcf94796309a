/*
 * Holds a member's loyalty balance and current tier, as Gson fills them from "current-balance" and
 * "loyalty-tier".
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

public class LoyaltyProfile implements Serializable {
    @SerializedName("current-balance")
    private double currentBalance;
    /**
     * The balance defaults to 0.0, but this field has no initializer, so the tier is null whenever
     * the response omits it and callers must check it before reading it.
     */
    @SerializedName("loyalty-tier")
    private LoyaltyTierV2 loyaltyTier;

    public LoyaltyProfile() {
    }

    public double getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(double currentBalance) {
        this.currentBalance = currentBalance;
    }

    public LoyaltyTierV2 getLoyaltyTier() {
        return loyaltyTier;
    }

    public void setLoyaltyTier(LoyaltyTierV2 loyaltyTier) {
        this.loyaltyTier = loyaltyTier;
    }

}
