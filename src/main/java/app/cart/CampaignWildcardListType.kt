/*
 * Gson TypeToken subclass that captures List<Campaign>, so the element type survives erasure.
 */
package app.cart

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.Campaign

internal class CampaignWildcardListType:TypeToken<List<Campaign>>()
