/*
 * Gives Gson the generic type List<Rating> for parsing a ratings data array.
 */
package com.zenmefen.main;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.List;

class RatingListTypeToken extends TypeToken<List<Rating>> {
    public RatingListTypeToken() {}
}
