/*
 * Gives Gson the generic type ArrayList<MenuCategoryItem> for parsing JSON arrays.
 */
package com.zenmefen.main;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuCategoryItem;

import java.util.ArrayList;

class MenuCategoryListTypeToken extends TypeToken<ArrayList<MenuCategoryItem>> {
}
