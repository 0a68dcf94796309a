package menuitem

import android.widget.TextView
import app.util.GeneralUtils
import com.zenmefen.menuitem.view.MenuItemDetailFragment
import com.zenmefen.utils.helper.CartPreferences

// The item sheet's actions read the fragment's two state flags as properties and the saved
// translations through translate(key, default); these point them at the fragment's and
// CartPreferences' own members; a label's translated text is set through GeneralUtils.

val MenuItemDetailFragment.isEditMode: Boolean
    get() = isEditMode()

val MenuItemDetailFragment.isInCart: Boolean
    get() = isInCart()

fun CartPreferences.translate(key: String, defaultValue: String): String = getTranslation(key, defaultValue)

fun TextView.setTextTranslated(key: String?) = GeneralUtils.setTextTranslated(this, key)

val MenuItemDetailFragment.position: Int
    get() = getPosition()
