/*
 * Gson type token for ArrayList<MenuItem>, used when the all-items list behind favorites is
 * deserialized.
 */
package com.zenmefen.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

class MenuItemTypeListToken extends TypeToken<ArrayList<MenuItem>> {
    public MenuItemTypeListToken() {}
}
