/*
 * Serializable holder that pairs one menu category with its menu items. Through @SerializedName,
 * Gson reads and writes these fields under the JSON keys "category" and "items".
 */
package com.zenmefen.database.responses;

import com.google.gson.annotations.SerializedName;
import com.zenmefen.database.entities.MenuCategoryEntity;
import com.zenmefen.database.entities.MenuItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuCategoryItemAttributesResponse implements Serializable {
    @SerializedName("category")
    private MenuCategoryEntity menuCategory;

    /**
     * Starts as an empty list, so getMenuItems gives a list until something replaces it. The
     * getter hands out this same list, so a caller's edits change the response.
     */
    @SerializedName("items")
    private List<MenuItemEntity> menuItems = new ArrayList<>();

    public MenuCategoryEntity getMenuCategory() {
        return menuCategory;
    }

    public List<MenuItemEntity> getMenuItems() {
        return menuItems;
    }

    public void setMenuCategory(MenuCategoryEntity menuCategory) {
        this.menuCategory = menuCategory;
    }

    public void setMenuItems(List<MenuItemEntity> menuItems) {
        this.menuItems = menuItems;
    }
}
