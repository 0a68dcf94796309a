package com.zenmefen.elvetro;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;

import java.util.List;

/**
 * Captures the generic {@code List<CarMaker>} type for Gson deserialization.
 */
class CarMakerListTypeToken extends TypeToken<List<CarMaker>> {
    /**
     * Subclassing keeps the List<CarMaker> type argument available to Gson at runtime.
     */
    public CarMakerListTypeToken() {}
}
