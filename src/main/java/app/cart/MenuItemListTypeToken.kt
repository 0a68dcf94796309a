package app.cart

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.MenuItem

// Public helper class for Gson
class MenuItemListTypeToken : TypeToken<ArrayList<MenuItem>>()
