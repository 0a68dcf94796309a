/*
 * Gives Gson the generic type ArrayList<ModifierGroupCdn> for parsing JSON arrays.
 */
package com.zenmefen.main;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;

import java.util.ArrayList;

class ModifierGroupListTypeToken extends TypeToken<ArrayList<ModifierGroupCdn>> {
}
