/*
 * Captures the Ingredient type so Gson can deserialise one ingredient.
 */
package com.zenmefen.favorites;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Ingredient;

class IngredientToken extends TypeToken<Ingredient> {
}
