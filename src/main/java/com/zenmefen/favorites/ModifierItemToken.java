/*
 * Captures the ModifierItem type so Gson can deserialise one item.
 */
package com.zenmefen.favorites;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

class ModifierItemToken extends TypeToken<ModifierItem> {
}
