/*
 * Gson type token capturing List of City, keeping the element type.
 */
package com.zenmefen.utils.helper;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.area.City;

import java.util.List;

class CityListTypeToken extends TypeToken<List<City>> {
    public CityListTypeToken() {}
}
