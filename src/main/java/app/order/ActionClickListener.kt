/*
 * Routes a click to one of five behaviours chosen by an integer action code, using three untyped
 * slots whose contents depend on that code. Action 0 opens map navigation between an order and its
 * store. Action 1 passes a menu item to its adapter's listener and updates a heart icon. Action 2
 * records a chosen delivery address on the adapter's activity, and action 3 closes the main drawer
 * and opens a CMS page in BrowserActivity. Any other value invokes a callback with a category and
 * an item, and each branch casts the slots back to the types it expects.
 */
package app.order

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.drawerlayout.widget.DrawerLayout
import com.zenmefen.browser.BrowserActivity
import com.zenmefen.history.views.OrderFragment
import com.zenmefen.main.MainActivity
import com.zenmefen.subscription.premade.adapter.DeliveryAddressAdapter
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.Store
import com.ixravel.solosdk.api.models.objects.cms.CmsPage
import menu.adapter.MenuAdapter
import menu.adapter.MenuItemAdapterItem

class ActionClickListener : View.OnClickListener {
    /**
     * Holds the first argument for the chosen action; this slot and the next two get their types
     * only from the casts in onClick.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val action: Int

    /**
     * Address-selection constructor: the action is fixed at 2, the branch that reads an adapter,
     * an address and its display string.
     */
    constructor(first: DeliveryAddressAdapter?, second: Address?, position: Int, third: String?) {
        this.first = first
        this.second = second
        this.third = third
        action = 2
    }

    /**
     * General constructor; the caller picks the action, and any value other than 0 to 3 goes to
     * the callback branch in onClick.
     */
    constructor(first: Any?, second: Any?, third: Any?, action: Int) {
        this.first = first
        this.second = second
        this.third = third
        this.action = action
    }

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // A null store makes this branch do nothing, but once a store is present the order
                // details and fragment must be non-null or the forced unwraps throw.
                val store1 = first as Store?
                val orderDetail = second as OrderDetails?
                val fragment = third as OrderFragment?
                if (store1 != null) {
                    // The three delivery options, compared without regard to case, take the pickup
                    // path, which needs only the store position; any other option is treated as a
                    // trip from the customer to the store.
                    if (orderDetail!!.deliveryOption.equals("to-go", ignoreCase = true)
                        || orderDetail.deliveryOption.equals("pickup", ignoreCase = true)
                        || orderDetail.deliveryOption.equals("\u0627\u0645\u0633\u0643", ignoreCase = true)
                    ) {
                        // A store at 1.5,2.5 gives geo:1.5,2.5?z=16, a map pin at zoom level 16.
                        val gmmIntentUri = Uri.parse("geo:${store1.attributes.lat},${store1.attributes.lng}?z=16")
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        // Pinned to the Google Maps package, so the intent resolves only when that
                        // app is installed.
                        mapIntent.setPackage("com.google.android.apps.maps")
                        fragment!!.startActivity(mapIntent)
                    } else {
                        val builder: Uri.Builder = Uri.Builder()
                            .scheme("https")
                            .authority("www.google.com")
                            .appendPath("maps").appendPath("dir")
                            .appendPath("")
                            .appendQueryParameter("api", "1")
                            .appendQueryParameter("travelmode", "driving")
                            .appendQueryParameter("origin", orderDetail.customerLat.toString() + ","
                                    + orderDetail.customerLng.toString())
                            .appendQueryParameter("destination", store1.attributes.lat.toString() + ","
                                    + store1.attributes.lng.toString())
                        // No package is set here, so any app that handles the https link may open
                        // it.
                        val intent = Intent(Intent.ACTION_VIEW, builder.build())
                        fragment!!.startActivity(intent)
                    }
                }
            }

            1 -> {
                // These casts are non-null, so a wrong or missing argument throws instead of being
                // skipped.
                val menuAdapter = first as MenuAdapter
                val item = second as MenuItemAdapterItem
                val heartIconButton = third as AppCompatImageButton

                val menuItem = item.menuItem
                // The favorites check below runs after this listener returns, so it sees whatever
                // state the listener left behind.
                menuAdapter.itemClickListener.invoke(menuItem);
                // An id present in favorites at this point gets the empty heart, and an absent one
                // gets the filled heart.
                if (SessionStore.getInstance().favorites.contains(menuItem.id))
                    heartIconButton.setImageResource(com.zenmefen.common.R.drawable.ic_favorite_empty)
                else
                    heartIconButton.setImageResource(com.zenmefen.common.R.drawable.ic_favorite_filled)
            }

            2 -> {
                val adapter = first as DeliveryAddressAdapter?
                val address = second as Address?
                val addressString = third as String?

                val activity = adapter!!.activity
                // The activity and its adapter both receive the id, so they agree on which address
                // is selected.
                activity.selectedAddress = addressString
                val addressId = address!!.getId()
                activity.selectedAddressId = addressId
                activity.deliveryAddressAdapter.selectedAddressId = addressId
                // A full refresh redraws every row, so the previously selected address is redrawn
                // along with the new one.
                activity.deliveryAddressAdapter.notifyDataSetChanged()

            }

            3 -> {
                val activity = first as MainActivity
                val title = second as String?
                val page = third as CmsPage
                // Closing the drawer before the browser starts means it is already shut when the
                // user comes back.
                val drawer = activity.binding.drawerLayout as DrawerLayout
                drawer.closeDrawers()
                val intent = Intent(activity, BrowserActivity::class.java)
                // The page title and URL go out as the "title" and "url" extras; the page must be
                // non-null, while the title may be null.
                intent.putExtra("title", title)
                intent.putExtra("url", page.attributes.url)
                activity.startActivity(intent)
            }

            else -> {
                // Reached for every action outside 0 to 3; first must be a two-argument function,
                // and the category and item passed to it may be null.
                @Suppress("UNCHECKED_CAST")
                val callback = first as Function2<MenuCategory?, MenuItem?, Any?>
                callback.invoke(second as MenuCategory?, third as MenuItem?)
            }
        }

    }
}
