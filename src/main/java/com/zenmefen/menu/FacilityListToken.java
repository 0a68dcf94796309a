/*
 * Gson type token for ArrayList<Facility>, used when the store response's included facilities are
 * deserialized.
 */
package com.zenmefen.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Facility;

import java.util.ArrayList;

class FacilityListToken extends TypeToken<ArrayList<Facility>> {
    public FacilityListToken() {}
}
