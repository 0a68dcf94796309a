/*
 * Captures the generic type ArrayList<Facility> so that Gson can deserialize a JSON array into a
 * list of facilities.
 */
package com.zenmefen.branches;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Facility;

import java.util.ArrayList;

class FacilityListTypeToken extends TypeToken<ArrayList<Facility>> {
    public FacilityListTypeToken() {
    }
}
