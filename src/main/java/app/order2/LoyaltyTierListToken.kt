/*
 * Gson type token for a nullable List of nullable LoyaltyTierV2 values.
 */
package app.order2

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.LoyaltyTierV2

internal class LoyaltyTierListToken : TypeToken<List<LoyaltyTierV2?>?>()
