package com.zenmefen.database.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the menu's category list: a category with its items, under "attributes".
 */
public class MenuCategoryItemResponse implements Serializable {
    @SerializedName("attributes")
    private MenuCategoryItemAttributesResponse attributes;

    public MenuCategoryItemAttributesResponse getAttributes() {
        return attributes;
    }
}
