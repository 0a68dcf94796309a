/*
 * Declares the generic type List<MenuItem> so Gson can deserialize lists of menu items.
 */
package app.cart

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.MenuItem

class MenuItemListTypeToken2 : TypeToken<List<MenuItem>>()
