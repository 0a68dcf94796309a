/*
 * Gson type token for ArrayList<MenuItem>, used when the home menu items response is deserialized.
 */
package com.zenmefen.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

class MenuItemListToken3 extends TypeToken<ArrayList<MenuItem>> {
    public MenuItemListToken3() {}
}
