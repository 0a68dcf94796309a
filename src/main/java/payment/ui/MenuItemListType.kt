/*
 * Captures List<MenuItem> for Gson, so JSON arrays keep their element type.
 */
package payment.ui

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.MenuItem

class MenuItemListType : TypeToken<List<MenuItem>>()
