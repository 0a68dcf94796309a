/*
 * Gson TypeToken that captures MenuItem, giving fromJson a Type for single menu items.
 */
package app.menu.data

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.MenuItem

class MenuItemTypeToken : TypeToken<MenuItem>()
