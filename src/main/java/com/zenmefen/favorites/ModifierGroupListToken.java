/*
 * Captures the type ArrayList<ModifierGroup> so Gson can read a JSON array into that list type.
 */
package com.zenmefen.favorites;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import java.util.ArrayList;

class ModifierGroupListToken extends TypeToken<ArrayList<ModifierGroup>> {
}
