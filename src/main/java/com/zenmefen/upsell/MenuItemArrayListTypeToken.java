/*
 * Carries the generic type ArrayList<MenuItem> so Gson can rebuild upsell menu item lists.
 */
package com.zenmefen.upsell;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

class MenuItemArrayListTypeToken extends TypeToken<ArrayList<MenuItem>> {
    public MenuItemArrayListTypeToken() {}
}
