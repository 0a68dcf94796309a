/*
 * Gson type token capturing ArrayList of CarColor, keeping the element type for parsing.
 */
package com.zenmefen.utils.helper;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.elvetro.CarColor;

import java.util.ArrayList;

class CarColorListTypeToken extends TypeToken<ArrayList<CarColor>> {
    public CarColorListTypeToken() {}
}
