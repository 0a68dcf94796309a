/*
 * Gson TypeToken subclass that captures List<Campaign>, the same type as CampaignWildcardListType.
 */
package app.cart

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.Campaign

internal class CampaignWildcardListTypeAlt:TypeToken<List<Campaign>>()
