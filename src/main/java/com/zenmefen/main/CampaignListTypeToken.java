/*
 * Gives Gson the generic type ArrayList<Campaign> so a JSON data array parses into campaigns.
 */
package com.zenmefen.main;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.ArrayList;

class CampaignListTypeToken extends TypeToken<ArrayList<Campaign>> {
    public CampaignListTypeToken() {}
}
