/*
 * Keeps LinkedList<Ingredient>'s element type, lost to erasure, for Gson parsing.
 */
package app.menu.data

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.Ingredient
import java.util.LinkedList

class IngredientListTypeToken : TypeToken<LinkedList<Ingredient>>()
