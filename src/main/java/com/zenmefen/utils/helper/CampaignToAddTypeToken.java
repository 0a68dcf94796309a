/*
 * Gson type token capturing CampaignToAdd, for parsing JSON into it.
 */
package com.zenmefen.utils.helper;

import com.google.gson.reflect.TypeToken;
import com.zenmefen.model.CampaignToAdd;

class CampaignToAddTypeToken extends TypeToken<CampaignToAdd> {
    public CampaignToAddTypeToken() {}
}
