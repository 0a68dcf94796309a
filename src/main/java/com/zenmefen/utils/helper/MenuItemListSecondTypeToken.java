/*
 * Gson type token capturing ArrayList of MenuItem, keeping the element type for parsing.
 */
package com.zenmefen.utils.helper;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

class MenuItemListSecondTypeToken extends TypeToken<ArrayList<MenuItem>> {
    public MenuItemListSecondTypeToken() {}
}
