/*
 * Gson type token capturing MenuItem, for parsing JSON into it.
 */
package com.zenmefen.utils.helper;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

class MenuItemAltTypeToken extends TypeToken<MenuItem> {
    public MenuItemAltTypeToken() {}
}
