/*
 * Gson type token capturing ArrayList<ModifierGroup>, so modifier group arrays keep their element
 * type.
 */
package com.zenmefen.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import java.util.ArrayList;

class ModifierGroupListToken extends TypeToken<ArrayList<ModifierGroup>> {
}
