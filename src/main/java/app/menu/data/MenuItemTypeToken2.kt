/*
 * Subclassing TypeToken captures MenuItem as a runtime Type for Gson deserialization.
 */
package app.menu.data

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.MenuItem

class MenuItemTypeToken2 : TypeToken<MenuItem>()
