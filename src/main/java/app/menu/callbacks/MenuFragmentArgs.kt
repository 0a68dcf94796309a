/*
 * Builds the menu screen's navigation arguments from a Bundle, producing an immutable value that
 * holds the menu category id.
 */
package app.menu.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs

data class MenuFragmentArgs(
    val menuCategoryId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MenuFragmentArgs {
            bundle.setClassLoader(MenuFragmentArgs::class.java.classLoader)
            // A missing key gives an empty id, but a key present with a null value throws
            // IllegalArgumentException.
            val menuCategoryId = if (bundle.containsKey("menu_category_id")) {
                bundle.getString("menu_category_id") ?: throw IllegalArgumentException(
                    "Argument \"menu_category_id\" is marked as non-null but was passed a null value."
                )
            } else {
                ""
            }
            return MenuFragmentArgs(menuCategoryId)
        }
    }
}
