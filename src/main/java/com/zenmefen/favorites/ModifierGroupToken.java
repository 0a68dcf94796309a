/*
 * Captures the ModifierGroup type so Gson can deserialise one group.
 */
package com.zenmefen.favorites;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;

class ModifierGroupToken extends TypeToken<ModifierGroup> {
}
