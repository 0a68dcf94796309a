package app.cart

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.ModifierGroup

//Public helper class for Gson
class ModifierGroupTypeToken : TypeToken<ModifierGroup>()
