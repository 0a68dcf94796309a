/*
 * Gson type token capturing Campaign, for parsing JSON into it.
 */
package com.zenmefen.utils.helper;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Campaign;

class CampaignTypeToken extends TypeToken<Campaign> {
    public CampaignTypeToken() {}
}
