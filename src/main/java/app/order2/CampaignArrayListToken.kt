/*
 * Gson type token for a nullable ArrayList of nullable Campaign values.
 */
package app.order2

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.Campaign

internal class CampaignArrayListToken : TypeToken<java.util.ArrayList<Campaign?>?>()
