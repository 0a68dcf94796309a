/*
 * Gson type token capturing ArrayList<ModifierItem>, so modifier item arrays keep their element
 * type.
 */
package com.zenmefen.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.ArrayList;

class ModifierItemListToken extends TypeToken<ArrayList<ModifierItem>> {
}
