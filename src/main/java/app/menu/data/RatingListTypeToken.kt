/*
 * Gson TypeToken that captures List<Rating> so that fromJson can build typed rating lists.
 */
package app.menu.data

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.Rating

class RatingListTypeToken : TypeToken<List<Rating>>()
