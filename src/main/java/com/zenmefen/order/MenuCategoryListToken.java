/*
 * Gson type token that MenuSyncTask uses to parse the menu's data array into
 * MenuCategoryItemResponse objects.
 */
package com.zenmefen.order;

import com.google.gson.reflect.TypeToken;
import com.zenmefen.database.responses.MenuCategoryItemResponse;

import java.util.ArrayList;

class MenuCategoryListToken extends TypeToken<ArrayList<MenuCategoryItemResponse>> {
    public MenuCategoryListToken() {}
}
