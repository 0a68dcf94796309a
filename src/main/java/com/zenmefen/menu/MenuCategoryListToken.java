/*
 * Gson type token for deserializing an ArrayList of MenuCategory objects.
 */
package com.zenmefen.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.ArrayList;

class MenuCategoryListToken extends TypeToken<ArrayList<MenuCategory>> {
}
