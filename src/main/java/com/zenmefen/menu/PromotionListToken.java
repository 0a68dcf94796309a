/*
 * Gson type token for ArrayList<Promotion>, used when a campaign response's included promotions
 * are deserialized.
 */
package com.zenmefen.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Promotion;

import java.util.ArrayList;

class PromotionListToken extends TypeToken<ArrayList<Promotion>> {
    public PromotionListToken() {}
}
