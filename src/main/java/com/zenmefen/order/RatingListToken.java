/*
 * Gson type token that OrderCallback uses to parse the ratings summary into Rating objects.
 */
package com.zenmefen.order;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.List;

class RatingListToken extends TypeToken<List<Rating>> {
    public RatingListToken() {}
}
