package app.slider

import android.net.Uri
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem

/**
 * The home menu screen's callbacks beside MenuView (HomeMenuFragment implements both): slides and banners,
 * deep-link and category/item selection, search text, address and loading state.
 */
interface MenuScreenCallback {
    fun showSlides(slides: ArrayList<*>)

    fun onBanners(banners: ArrayList<*>)

    fun onItemMenus(menuItems: ArrayList<*>)

    fun openUri(uri: Uri)

    fun selectCategoryById(menuCategoryId: String)

    fun selectItemById(menuItemId: String)

    fun openCategoryItem(categoryId: String, menuItemId: String)

    fun onCategoryItemSelected(category: MenuCategory?, item: MenuItem?)

    fun showCategoryAndItem(menuCategory: MenuCategory, menuItem: MenuItem)

    fun onMenuEmpty()

    fun onSearchTextChanged(text: String?)

    fun setAddress(address: String)

    fun setLoadingComplete()

    fun showInfoMessage(message: String)

    fun cancelItemPriceRequests()
}
