package com.zenmefen.elvetro;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import java.util.List;

/**
 * Captures the generic {@code List<CustomerCar>} type for Gson deserialization.
 */
class CustomerCarListTypeToken extends TypeToken<List<CustomerCar>> {
    /**
     * Subclassing keeps the List<CustomerCar> type argument available to Gson at runtime.
     */
    public CustomerCarListTypeToken() {}
}
