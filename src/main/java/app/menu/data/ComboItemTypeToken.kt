/*
 * Subclassing TypeToken captures ComboItemMain as a runtime Type for Gson deserialization.
 */
package app.menu.data

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.combo.ComboItemMain

class ComboItemTypeToken : TypeToken<ComboItemMain>()
