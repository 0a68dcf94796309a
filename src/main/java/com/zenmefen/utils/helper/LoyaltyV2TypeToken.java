/*
 * Gson type token capturing LoyaltyV2; SessionStore2 parses stored loyalty with it.
 */
package com.zenmefen.utils.helper;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.LoyaltyV2;

class LoyaltyV2TypeToken extends TypeToken<LoyaltyV2> {
    public LoyaltyV2TypeToken() {}
}
