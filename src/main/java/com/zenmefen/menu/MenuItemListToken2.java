/*
 * Gson type token that carries the generic type ArrayList<MenuItem> for deserializing JSON arrays.
 */
package com.zenmefen.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

class MenuItemListToken2 extends TypeToken<ArrayList<MenuItem>> {
    public MenuItemListToken2() {}
}
