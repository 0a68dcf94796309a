/*
 * Holds a loyalty balance as points and the current tier as a LoyaltyTierV2.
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

public class LoyaltyAttributes implements Serializable {
    /**
     * points is a double, so a balance such as 12.5 keeps its fraction.
     * CustomerAttributes.loyaltyPoints, by contrast, is an int.
     */
    @SerializedName("points")
    public double points;
    /**
     * loyaltyTier has no initial value, so getLoyaltyTier returns null until a parser or
     * setLoyaltyTier supplies one. Callers should check for null before using it.
     */
    @SerializedName("loyalty-tier")
    public LoyaltyTierV2 loyaltyTier;

    public LoyaltyAttributes() {
    }

    public double getPoints() {
        return points;
    }

    public void setPoints(double points) {
        this.points = points;
    }

    public LoyaltyTierV2 getLoyaltyTier() {
        return loyaltyTier;
    }

    public void setLoyaltyTier(LoyaltyTierV2 loyaltyTier) {
        this.loyaltyTier = loyaltyTier;
    }

}
