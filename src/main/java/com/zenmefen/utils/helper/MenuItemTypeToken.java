/*
 * Gson type token capturing MenuItem, for parsing JSON into it.
 */
package com.zenmefen.utils.helper;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

class MenuItemTypeToken extends TypeToken<MenuItem> {
    public MenuItemTypeToken() {}
}
