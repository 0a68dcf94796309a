/*
 * Subclassing TypeToken captures OrderModifierItem as a runtime Type for Gson deserialization.
 */
package app.menu.data

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.order.OrderModifierItem

class OrderModifierItemTypeToken : TypeToken<OrderModifierItem>()
