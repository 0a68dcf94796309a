/*
 * Carries the generic type ArrayList<Promotion> for Gson, past type erasure.
 */
package com.zenmefen.upsell;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Promotion;

import java.util.ArrayList;

class PromotionListTypeToken extends TypeToken<ArrayList<Promotion>> {
}
