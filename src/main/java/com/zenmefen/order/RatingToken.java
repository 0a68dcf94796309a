/*
 * Gson type token for parsing one included JSON object into a Rating.
 */
package com.zenmefen.order;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Rating;

class RatingToken extends TypeToken<Rating> {
    public RatingToken() {}
}
