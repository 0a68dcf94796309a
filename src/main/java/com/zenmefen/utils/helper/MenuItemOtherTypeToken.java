/*
 * Gson type token capturing MenuItem, for parsing JSON into that type.
 */
package com.zenmefen.utils.helper;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

class MenuItemOtherTypeToken extends TypeToken<MenuItem> {
    public MenuItemOtherTypeToken() {}
}
