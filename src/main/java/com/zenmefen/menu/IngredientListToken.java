/*
 * Gson type token capturing ArrayList<Ingredient>, so ingredient arrays keep their element type.
 */
package com.zenmefen.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Ingredient;

import java.util.ArrayList;

class IngredientListToken extends TypeToken<ArrayList<Ingredient>> {
}
