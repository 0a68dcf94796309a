package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** The kinds of modifier group: an item's sizes, its drinks, or plain options. */
public enum ModifierGroupType {
    @SerializedName("sizes") SIZES("sizes"),
    @SerializedName("drinks") DRINKS("drinks"),
    @SerializedName("fries") FRIES("fries"),
    @SerializedName("options") OPTIONS("options");

    private final String value;

    ModifierGroupType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** The type with this name (any letter case); OPTIONS for any other. */
    public static ModifierGroupType fromString(String value) {
        for (ModifierGroupType t : values()) if (t.value.equalsIgnoreCase(value)) return t;
        return OPTIONS;
    }
}
