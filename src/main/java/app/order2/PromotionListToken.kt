/*
 * Internal Gson type token for a nullable ArrayList of nullable Promotion values.
 */
package app.order2

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.Promotion

internal class PromotionListToken : TypeToken<java.util.ArrayList<Promotion?>?>()
