package app.menu

import androidx.appcompat.widget.AppCompatImageView
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem

/**
 * The add button's callback the menu adapters pass down to MenuItemClickListener: the item's image view,
 * the item, its price and the quantity (1).
 */
typealias TextSpanContext = (AppCompatImageView, MenuItem, Double, Int) -> Unit

/**
 * The favourite button's callback the menu adapters pass down to FavoriteClickListener: the item's category and
 * the item, whose favourite state the host toggles.
 */
typealias FavoriteToggle = (MenuCategory, MenuItem) -> Unit
