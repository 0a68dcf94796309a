/*
 * A Gson TypeToken that keeps the List<LoyaltyTierV2> type after generic erasure.
 */
package app.loyalty.ui

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.LoyaltyTierV2

class TierListTokenA : TypeToken<List<LoyaltyTierV2>>()
