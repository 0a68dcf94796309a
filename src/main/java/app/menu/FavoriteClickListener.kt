package app.menu

import android.view.View
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem

/**
 * The favourite button of a menu item card (MenuItemAdapter builds kind 2, the only kind): a tap hands the card's
 * category and item to [onToggle], the host's favourite toggle. The button is shown only to a signed-in customer.
 */
class FavoriteClickListener(
    val holder: MenuItemViewHolder,
    val item: MenuItem,
    val onToggle: FavoriteToggle,
    val category: MenuCategory,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        onToggle.invoke(category, item)
    }
}
