package com.zenmefen.elvetro;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.elvetro.CarColor;

import java.util.List;

/**
 * Captures the generic {@code List<CarColor>} type for Gson deserialization.
 */
class CarColorListTypeToken extends TypeToken<List<CarColor>> {
    /**
     * Subclassing keeps the List<CarColor> type argument available to Gson at runtime.
     */
    public CarColorListTypeToken() {}
}
