/*
 * Keeps ArrayList<ModifierItem>'s element type, lost to erasure, for Gson parsing.
 */
package app.menu.data

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.ModifierItem
import java.util.ArrayList

class ModifierItemListTypeToken : TypeToken<ArrayList<ModifierItem>>()
