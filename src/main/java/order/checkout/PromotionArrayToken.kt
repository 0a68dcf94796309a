/*
 * Gives Gson the generic type it needs to deserialize a JSON array of Promotion objects.
 */
package order.checkout

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.Promotion

class PromotionArrayToken : TypeToken<Array<Promotion>>()
