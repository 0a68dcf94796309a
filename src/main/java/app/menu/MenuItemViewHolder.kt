package app.menu

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartBinding
import com.zenmefen.menu.R

/**
 * A menu item card of MenuItemAdapter; activeColor/inactiveColor tint the favourite icon (favourited / not).
 */
class MenuItemViewHolder(val binding: CartBinding) : RecyclerView.ViewHolder(binding.root) {
    val activeColor: Int = ContextCompat.getColor(binding.root.context, R.color.fav_color)
    val inactiveColor: Int = ContextCompat.getColor(binding.root.context, R.color.unfav_color)
}
