package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * The kinds of modifier group: an item's sizes, its drinks, or plain options. The menu cache stores a group's kind as
 * the int {@link #getValue()} (modifier_groups.type is an INTEGER column); 0 there means "not assigned".
 */
public enum ModifierGroupType {
    @SerializedName("sizes") SIZES("sizes", 1),
    @SerializedName("drinks") DRINKS("drinks", 2),
    @SerializedName("fries") FRIES("fries", 3),
    @SerializedName("options") OPTIONS("options", 4);

    private final String code;
    private final int value;

    ModifierGroupType(String code, int value) {
        this.code = code;
        this.value = value;
    }

    /** The kind's number as kept in the menu cache's modifier_groups rows. */
    public int getValue() {
        return value;
    }

    /** The kind's name in the menu data ("sizes", "options", ...). */
    public String getCode() {
        return code;
    }

    /** The type with this name (any letter case); OPTIONS for any other. */
    public static ModifierGroupType fromString(String value) {
        for (ModifierGroupType t : values()) if (t.code.equalsIgnoreCase(value)) return t;
        return OPTIONS;
    }
}
