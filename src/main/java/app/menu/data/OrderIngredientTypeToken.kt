/*
 * Subclassing TypeToken captures OrderIngredient as a runtime Type for Gson deserialization.
 */
package app.menu.data

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.order.OrderIngredient

class OrderIngredientTypeToken : TypeToken<OrderIngredient>()
