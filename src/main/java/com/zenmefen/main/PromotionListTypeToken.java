/*
 * Gives Gson the generic type ArrayList<Promotion> so an included array parses into promotions.
 */
package com.zenmefen.main;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Promotion;

import java.util.ArrayList;

class PromotionListTypeToken extends TypeToken<ArrayList<Promotion>> {
    public PromotionListTypeToken() {}
}
