package app.menu

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.zenmefen.analytics.firebase.FirebaseService
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.MenuItem

/**
 * Handles the add button. When the menu-only setting is on, a translated notice is shown instead.
 * Otherwise the item image, item, price and a quantity of 1 go to onItemClick.
 */
class MenuItemClickListener(
        val holder: MenuItemViewHolder,
        val onItemClick: Function4<AppCompatImageView, MenuItem, Double, Int, Unit>,
        val item: MenuItem,
        val price: Double) : View.OnClickListener {

    override fun onClick(v: View?) {
        val menuOnly = SessionStore.getInstance().application.attributes.menuOnly;
        if (menuOnly) {
            val message = SessionStore.getInstance().translateOrDefault("menu_only_message", "Sorry, ordering is not available at the moment")
            FirebaseService.showNotification((holder.binding.addButton as AppCompatButton).context, message)
        } else {
            onItemClick.invoke(holder.binding.imageItem as AppCompatImageView, item, price, 1)
        }
    }
}
