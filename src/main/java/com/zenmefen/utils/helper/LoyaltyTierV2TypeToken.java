/*
 * Gson type token capturing LoyaltyTierV2; SessionStore2 parses the stored tier with it.
 */
package com.zenmefen.utils.helper;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.LoyaltyTierV2;

class LoyaltyTierV2TypeToken extends TypeToken<LoyaltyTierV2> {
    public LoyaltyTierV2TypeToken() {}
}
