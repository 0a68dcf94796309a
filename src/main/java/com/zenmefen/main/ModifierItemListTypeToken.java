/*
 * Gives Gson the generic type ArrayList<ModifierItemCdn> for parsing JSON arrays.
 */
package com.zenmefen.main;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;

import java.util.ArrayList;

class ModifierItemListTypeToken extends TypeToken<ArrayList<ModifierItemCdn>> {
}
