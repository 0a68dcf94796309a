/*
 * Gson TypeToken subclass carrying the ModifierItem type for deserialization calls.
 */
package com.zenmefen.order;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

class ModifierItemTypeToken extends TypeToken<ModifierItem> {
    public ModifierItemTypeToken() {}
}
