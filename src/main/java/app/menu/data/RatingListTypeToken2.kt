/*
 * Keeps List<Rating>'s element type, lost to erasure, for Gson parsing.
 */
package app.menu.data

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.Rating

class RatingListTypeToken2 : TypeToken<List<Rating>>()
