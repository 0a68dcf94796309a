/*
 * Gives Gson the generic type ArrayList<AllergenCdn> for parsing JSON arrays.
 */
package com.zenmefen.main;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.AllergenCdn;

import java.util.ArrayList;

class AllergenListTypeToken extends TypeToken<ArrayList<AllergenCdn>> {
}
