/*
 * Shows either the menu items (mode 0) or the pending orders (any other mode) of one shared
 * OrderDetailsController. The count and each bound row are read from the controller whenever
 * RecyclerView asks, so its current lists are shown once the adapter is notified of a change.
 */
package app.adapters2

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.data.OrderTrackingPresenter as OrderDetailsController
import app.util.GeneralUtils
import butterknife.ButterKnife
import com.zenmefen.checkout.R
import com.zenmefen.history.viewholders.OrderMenuItemViewHolder
import com.zenmefen.history.viewholders.OrderViewHolder

class OrderListAdapter(val context: Context, val data: OrderDetailsController, val mode: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                val view = GeneralUtils.inflateLayout(group, R.layout.view_order_menu_item, group, false)
                val holder = OrderMenuItemViewHolder(view)
                ButterKnife.bind(holder, view)
                // The holder gets the context after ButterKnife has bound its views.
                holder.context = context
                return holder
            }
            else -> {
                val view =
                    GeneralUtils.inflateLayout(group, R.layout.view_item_order, group, false)
                val holder = OrderViewHolder(view)
                ButterKnife.bind(holder, view)
                holder.context = context
                // Order rows also get the controller as presenter and set up their translations
                // once, at creation.
                holder.presenter = data
                holder.setupTranslations()
                return holder
            }
        }
    }

    override fun getItemCount(): Int {
        return when (mode) {
            // Must match the list that onBindViewHolder indexes for the same mode.
            0 -> data.menuItems.size
            else -> data.pendingItems.size
        }

    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val holder = viewHolder as OrderMenuItemViewHolder
                holder.bindMenuItem(data.menuItems[position])
            }
            else  -> {
                val holder = viewHolder as OrderViewHolder
                holder.bind(data.pendingItems[position])
            }
        }

    }

}
