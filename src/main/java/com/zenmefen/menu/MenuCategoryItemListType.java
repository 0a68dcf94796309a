/*
 * A Gson TypeToken for ArrayList<MenuCategoryItemResponse>. Gson needs it so that deserialization
 * keeps the list's element type, which erasure would otherwise lose.
 */
package com.zenmefen.menu;

import com.google.gson.reflect.TypeToken;
import com.zenmefen.database.responses.MenuCategoryItemResponse;

import java.util.ArrayList;

class MenuCategoryItemListType extends TypeToken<ArrayList<MenuCategoryItemResponse>> {
    public MenuCategoryItemListType() {
    }
}
