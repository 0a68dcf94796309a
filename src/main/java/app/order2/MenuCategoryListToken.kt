/*
 * Captures the generic list type of menu category responses for Gson deserialization.
 */
package app.order2

import com.google.gson.reflect.TypeToken
import com.zenmefen.database.responses.MenuCategoryItemResponse

class MenuCategoryListToken : TypeToken<ArrayList<MenuCategoryItemResponse>>()
