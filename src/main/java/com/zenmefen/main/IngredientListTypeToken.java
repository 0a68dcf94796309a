/*
 * Gives Gson the generic type ArrayList<IngredientCdn> for parsing JSON arrays.
 */
package com.zenmefen.main;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.IngredientCdn;

import java.util.ArrayList;

class IngredientListTypeToken extends TypeToken<ArrayList<IngredientCdn>> {
}
