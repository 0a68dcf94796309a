/*
 * Gson type token capturing MenuCategory, for parsing JSON into that type.
 */
package com.zenmefen.utils.helper;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

class MenuCategoryTypeToken extends TypeToken<MenuCategory> {
    public MenuCategoryTypeToken() {}
}
