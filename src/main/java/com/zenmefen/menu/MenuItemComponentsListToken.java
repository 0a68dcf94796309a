/*
 * Gson type token capturing ArrayList<MenuItemComponents>, which lets Gson build a typed list from
 * a JSON array.
 */
package com.zenmefen.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;

import java.util.ArrayList;

class MenuItemComponentsListToken extends TypeToken<ArrayList<MenuItemComponents>> {
    public MenuItemComponentsListToken() {}
}
