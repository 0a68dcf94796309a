/*
 * Gson TypeToken subclass carrying the Ingredient type for deserialization.
 */
package com.zenmefen.order;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Ingredient;

class IngredientTypeToken extends TypeToken<Ingredient> {
    public IngredientTypeToken() {}
}
