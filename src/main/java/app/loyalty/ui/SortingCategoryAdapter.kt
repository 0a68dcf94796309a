/*
 * Shows one item_history_sort row per SortingCategory and binds each row to its category and to
 * the shared LoyaltyHistoryController.
 */
package app.loyalty.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenmefen.loyalty.R
import com.zenmefen.model.SortingCategory
import loyalty.ItemBinding

class SortingCategoryAdapter(
    val presenter: LoyaltyHistoryController
) :  RecyclerView.Adapter<HistoryItemViewHolder>() {

    /**
     * Starts empty, so no rows show, and the adapter itself never calls a notify method when this
     * list changes.
     */
    val categories= ArrayList<SortingCategory>()

    override fun getItemCount(): Int = categories.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryItemViewHolder {
        return HistoryItemViewHolder(
            DataBindingUtil.inflate<ItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_history_sort,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: HistoryItemViewHolder, position: Int) {
        val category = categories[position]
        val itemBinding = holder.binding
        itemBinding.setCategory(category)
        itemBinding.setPresenter(presenter)
        // Applies the bindings at once, so a recycled row shows its new category before it is
        // drawn.
        itemBinding.executePendingBindings()
    }
}
