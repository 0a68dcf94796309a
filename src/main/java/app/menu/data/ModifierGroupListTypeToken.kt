/*
 * Keeps ArrayList<ModifierGroup>'s element type, lost to erasure, for Gson parsing.
 */
package app.menu.data

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import java.util.ArrayList

class ModifierGroupListTypeToken : TypeToken<ArrayList<ModifierGroup>>()
