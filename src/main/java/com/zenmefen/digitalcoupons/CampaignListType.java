/*
 * Captures ArrayList<Campaign> as a Gson type, so CouponCallback can parse the campaign array.
 */
package com.zenmefen.digitalcoupons;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.ArrayList;

class CampaignListType extends TypeToken<ArrayList<Campaign>> {
    public CampaignListType() {}
}
