package app.cart

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.ModifierItem

//Public helper class for Gson
class ModifierItemTypeToken : TypeToken<ModifierItem>()
