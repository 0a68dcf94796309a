/*
 * Gson TypeToken subclass that captures ArrayList<Promotion?>, the same type as
 * PromotionArrayType.
 */
package app.cart

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.Promotion

internal class PromotionArrayTypeAlt:TypeToken<ArrayList<Promotion?>>()
