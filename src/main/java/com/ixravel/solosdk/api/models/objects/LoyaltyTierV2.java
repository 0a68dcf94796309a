/*
 * Describes one loyalty tier: its id, a translated label and description, an image address, the
 * range of points it covers and two ratios, all bound by Gson to hyphenated keys. The two
 * TranslatedV2 fields start as new objects and the strings as "", so a missing key leaves them
 * non-null, while the numbers default to zero.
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

public class LoyaltyTierV2 implements Serializable {
    @SerializedName("id")
    private String id = "";
    @SerializedName("label")
    private TranslatedV2 label = new TranslatedV2();
    @SerializedName("description")
    private TranslatedV2 description = new TranslatedV2();
    @SerializedName("image-url")
    private String imageUrl = "";
    /**
     * Starting and ending points are whole numbers held as int, while the two ratios below are
     * doubles; nothing in this class checks that the start lies below the end.
     */
    @SerializedName("starting-points")
    private int startingPoints;
    @SerializedName("ending-points")
    private int endingPoints;
    /**
     * Both ratios stay 0.0 when the tier omits them, and nothing in this class uses them in a
     * calculation, so any conversion between points and money is done by callers.
     */
    @SerializedName("collection-ratio")
    private double collectionRatio;
    @SerializedName("redemption-ratio")
    private double redemptionRatio;

    public LoyaltyTierV2() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The tier's name in each language. */
    public TranslatedV2 getLabel() {
        return label;
    }

    public void setLabel(TranslatedV2 label) {
        this.label = label;
    }

    /** The tier's description in each language. */
    public TranslatedV2 getDescription() {
        return description;
    }

    public void setDescription(TranslatedV2 description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getStartingPoints() {
        return startingPoints;
    }

    public void setStartingPoints(int startingPoints) {
        this.startingPoints = startingPoints;
    }

    public int getEndingPoints() {
        return endingPoints;
    }

    public void setEndingPoints(int endingPoints) {
        this.endingPoints = endingPoints;
    }

    public double getCollectionRatio() {
        return collectionRatio;
    }

    public void setCollectionRatio(double collectionRatio) {
        this.collectionRatio = collectionRatio;
    }

    public double getRedemptionRatio() {
        return redemptionRatio;
    }

    public void setRedemptionRatio(double redemptionRatio) {
        this.redemptionRatio = redemptionRatio;
    }

}
