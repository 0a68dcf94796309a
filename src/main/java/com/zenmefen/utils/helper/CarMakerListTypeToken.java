/*
 * Gson type token capturing ArrayList of CarMaker, keeping the element type for parsing.
 */
package com.zenmefen.utils.helper;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;

import java.util.ArrayList;

class CarMakerListTypeToken extends TypeToken<ArrayList<CarMaker>> {
    public CarMakerListTypeToken() {}
}
