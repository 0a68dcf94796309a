/*
 * Serializes to a JSON object with one is-default key. Because the field is a primitive boolean it
 * can never be null, so the key is always written.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Marks a stored card as the default one.
 */
public class DefaultCardBody {

    @SerializedName("is-default")
    @Expose
    private boolean isDefault;

    public DefaultCardBody(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean getIsDefault() {
        return isDefault;
    }
}
