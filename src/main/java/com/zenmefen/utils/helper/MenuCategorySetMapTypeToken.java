/*
 * Gson type token for a HashMap from string to a Pair of MenuCategory and a string set.
 */
package com.zenmefen.utils.helper;

import android.util.Pair;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.HashMap;
import java.util.Set;

class MenuCategorySetMapTypeToken extends TypeToken<HashMap<String, Pair<MenuCategory, Set<String>>>> {
    public MenuCategorySetMapTypeToken() {}
}
