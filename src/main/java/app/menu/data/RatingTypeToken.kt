/*
 * Captures Rating as a Gson Type; FeedbackCallback parses each included entry with it.
 */
package app.menu.data

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.Rating

class RatingTypeToken : TypeToken<Rating>()
