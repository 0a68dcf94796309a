/*
 * Holds a member's loyalty figures: the point balance, its money value, the points still needed
 * for the next tier, and the current and next tier objects. The fields are public and also have
 * accessors, so code may use either; both act on the same values.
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

public class LoyaltyV2Attributes implements Serializable {
    @SerializedName("current-balance")
    public double currentBalance;
    /**
     * A separate double from currentBalance; nothing here derives one from the other, so both come
     * from the response as sent.
     */
    @SerializedName("current-balance-amount")
    public double currentBalanceAmount;
    /** Whole points still needed to reach the next tier (LoyaltyLoadCallback hands it to showTier as an int). */
    @SerializedName("points-required-for-next-tier")
    public int pointsRequiredForNextTier;
    /**
     * Neither tier object has an initializer, so each is null when its key is absent and must be
     * checked before use.
     */
    @SerializedName("loyalty-tier")
    public LoyaltyTierV2 loyaltyTier;
    @SerializedName("next-tier")
    public NextTierV2 nextTier;

    public LoyaltyV2Attributes() {
    }

    public double getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(double currentBalance) {
        this.currentBalance = currentBalance;
    }

    public double getCurrentBalanceAmount() {
        return currentBalanceAmount;
    }

    public void setCurrentBalanceAmount(double currentBalanceAmount) {
        this.currentBalanceAmount = currentBalanceAmount;
    }

    public int getPointsRequiredForNextTier() {
        return pointsRequiredForNextTier;
    }

    public void setPointsRequiredForNextTier(int pointsRequiredForNextTier) {
        this.pointsRequiredForNextTier = pointsRequiredForNextTier;
    }

    public LoyaltyTierV2 getLoyaltyTier() {
        return loyaltyTier;
    }

    public void setLoyaltyTier(LoyaltyTierV2 loyaltyTier) {
        this.loyaltyTier = loyaltyTier;
    }

    public NextTierV2 getNextTier() {
        return nextTier;
    }

    public void setNextTier(NextTierV2 nextTier) {
        this.nextTier = nextTier;
    }

}
