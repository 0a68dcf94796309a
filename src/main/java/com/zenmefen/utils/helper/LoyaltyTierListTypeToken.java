/*
 * Public Gson type token capturing List of LoyaltyTierV2, keeping the element type.
 */
package com.zenmefen.utils.helper;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.LoyaltyTierV2;

import java.util.List;

public class LoyaltyTierListTypeToken extends TypeToken<List<LoyaltyTierV2>> {
    public LoyaltyTierListTypeToken() {}
}
