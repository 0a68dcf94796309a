/*
 * Captures the generic type List<Campaign> for Gson, which erasure would otherwise hide at
 * runtime.
 */
package com.zenmefen.util;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.List;

class CampaignListTypeToken extends TypeToken<List<Campaign>> {
    public CampaignListTypeToken() {}
}
