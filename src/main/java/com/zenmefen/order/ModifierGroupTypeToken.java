/*
 * Gson TypeToken subclass carrying the ModifierGroup type for deserialization calls.
 */
package com.zenmefen.order;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;

class ModifierGroupTypeToken extends TypeToken<ModifierGroup> {
    public ModifierGroupTypeToken() {}
}
