/*
 * Gives Gson the generic type it needs to deserialize a JSON array into Campaign objects.
 */
package order.checkout

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.Campaign

class CampaignArrayToken : TypeToken<Array<Campaign>>()
