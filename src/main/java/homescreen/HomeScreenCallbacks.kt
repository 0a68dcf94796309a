package homescreen

import android.net.Uri
import com.ixravel.solosdk.api.models.objects.Store

/**
 * The new home page's own screen callbacks, beside the menu contract: the top and middle sliders,
 * links, the small key-value cache, the store and address pickers, and cart and settings updates.
 */
interface HomeScreenCallbacks {
    fun showSliders2(slides: ArrayList<*>)
    fun showMidSliders(banners: ArrayList<*>)
    fun hideSliders()
    fun openUrlInBrowser(url: Uri)
    fun openLink(url: String?)
    fun readCache(key: String): String?
    fun writeCache(key: String, value: String)
    fun onStoreSelected(store: Store)
    fun onAddressSelected(address: String)
    fun onCartRefreshed()
    fun onSubtotalUpdated(subTotal: Double)
    fun onMenuCleared()
    fun onInputInvalid(isUsername: Boolean)
    fun onSettingsLoaded()
}
