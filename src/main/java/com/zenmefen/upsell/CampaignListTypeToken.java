/*
 * Carries the generic type List<Campaign> for Gson, past type erasure.
 */
package com.zenmefen.upsell;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.List;

class CampaignListTypeToken extends TypeToken<List<Campaign>> {
}
