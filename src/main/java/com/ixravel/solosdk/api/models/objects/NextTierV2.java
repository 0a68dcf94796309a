/*
 * Holds one tier's point range, point conversion, minimum redemption points, translated label and
 * description, image URL and colour, as Gson maps them from hyphen-named keys. It has only getters
 * and setters and, unlike the other models here, is not Serializable.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

public class NextTierV2 {
    /**
     * No field has an initializer, so absent keys leave the ints at 0 and the references at null;
     * callers should null-check label, description, imageUrl, color and id.
     */
    @SerializedName("point-conversion")
    private int pointConversion;
    @SerializedName("starting-points")
    private int startingPoints;
    @SerializedName("ending-points")
    private int endingPoints;
    @SerializedName("min-redemption-points")
    private int minRedemptionPoints;
    @SerializedName("id")
    private String id;
    /**
     * Label and description are Translated values; no single language is chosen in this class.
     */
    @SerializedName("label")
    private Translated label;
    @SerializedName("description")
    private Translated description;
    @SerializedName("image-url")
    private String imageUrl;
    @SerializedName("color")
    private String color;

    public String getColor() {
        return color;
    }

    public Translated getDescription() {
        return description;
    }

    public int getEndingPoints() {
        return endingPoints;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Translated getLabel() {
        return label;
    }

    public int getMinRedemptionPoints() {
        return minRedemptionPoints;
    }

    public int getPointConversion() {
        return pointConversion;
    }

    public int getStartingPoints() {
        return startingPoints;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDescription(Translated description) {
        this.description = description;
    }

    public void setEndingPoints(int endingPoints) {
        this.endingPoints = endingPoints;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLabel(Translated label) {
        this.label = label;
    }

    public void setMinRedemptionPoints(int minRedemptionPoints) {
        this.minRedemptionPoints = minRedemptionPoints;
    }

    public void setPointConversion(int pointConversion) {
        this.pointConversion = pointConversion;
    }

    public void setStartingPoints(int startingPoints) {
        this.startingPoints = startingPoints;
    }
}
