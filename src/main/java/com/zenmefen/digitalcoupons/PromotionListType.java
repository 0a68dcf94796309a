/*
 * Captures ArrayList<Promotion> as a Gson type, so CouponCallback can parse the "included" array.
 */
package com.zenmefen.digitalcoupons;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Promotion;

import java.util.ArrayList;

class PromotionListType extends TypeToken<ArrayList<Promotion>> {
    public PromotionListType() {}
}
