/*
 * Gson type token capturing LinkedList of MenuItem for deserialization.
 */
package com.zenmefen.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.LinkedList;

class MenuItemLinkedListToken extends TypeToken<LinkedList<MenuItem>> {
}
