/*
 * Captures the type ArrayList<Ingredient> so Gson can read a JSON array into that list type.
 */
package com.zenmefen.favorites;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Ingredient;

import java.util.ArrayList;

class IngredientListToken extends TypeToken<ArrayList<Ingredient>> {
}
