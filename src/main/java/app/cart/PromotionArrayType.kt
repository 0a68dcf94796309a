/*
 * Gson TypeToken subclass that captures an ArrayList of Promotion elements for deserialization.
 */
package app.cart

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.Promotion

internal class PromotionArrayType:TypeToken<ArrayList<Promotion?>>()
