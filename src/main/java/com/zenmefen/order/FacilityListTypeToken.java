/*
 * Gson TypeToken subclass that keeps the full ArrayList<Facility> type for deserialization despite
 * erasure.
 */
package com.zenmefen.order;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Facility;

import java.util.ArrayList;

class FacilityListTypeToken extends TypeToken<ArrayList<Facility>> {
    public FacilityListTypeToken() {}
}
