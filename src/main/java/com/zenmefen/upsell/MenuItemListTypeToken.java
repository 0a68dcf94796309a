/*
 * Carries the generic type List<MenuItem> for Gson when reading order item lists.
 */
package com.zenmefen.upsell;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.List;

class MenuItemListTypeToken extends TypeToken<List<MenuItem>> {
    public MenuItemListTypeToken() {}
}
