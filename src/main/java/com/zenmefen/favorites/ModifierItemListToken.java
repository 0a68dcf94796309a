/*
 * Captures the type ArrayList<ModifierItem> so Gson can read a JSON array into that list type.
 */
package com.zenmefen.favorites;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.ArrayList;

class ModifierItemListToken extends TypeToken<ArrayList<ModifierItem>> {
}
