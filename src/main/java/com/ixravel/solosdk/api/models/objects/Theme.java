package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The application's colours, as the backend sends them under the application's "theme". */
public class Theme implements Serializable {
    @SerializedName("primary-color")
    private String primaryColor = "";

    public Theme() {
    }

    /** A colour string such as "#C8102E". */
    public String getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }
}
