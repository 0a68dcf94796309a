package slider

import android.net.Uri

/**
 * The screen a slide's link is followed on (ClickRouter kind 16, by the slide's link type: url, category or item);
 * the home that nav_main shows (NewMenuHomePageFragment) implements it.
 */
interface SlideLinkListener {
    fun openUrl(uri: Uri)

    fun openCategory(categoryId: String)

    fun openItem(menuItemId: String)
}
