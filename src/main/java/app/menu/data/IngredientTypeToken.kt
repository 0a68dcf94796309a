/*
 * Subclassing TypeToken captures Ingredient as a runtime Type for Gson deserialization.
 */
package app.menu.data

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.Ingredient

class IngredientTypeToken : TypeToken<Ingredient>()
