/*
 * Shows a list of PromotionOrderType values in a RecyclerView, one row per item, inflated from
 * item_promo_order_types through data binding. onCreateViewHolder wraps each binding in a
 * PromotionOrderTypeViewHolder, and onBindViewHolder hands the item at that position to the
 * binding.
 */
package app.promotions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenmefen.home.R
import com.zenmefen.model.PromotionOrderType
import app.ui.binding.ItemPromoOrderTypesBinding

class PromotionOrderTypeAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill or replace this list, and nothing here notifies the adapter, so callers must do
     * that after changing it.
     */
    var items: MutableList<PromotionOrderType> = mutableListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PromotionOrderTypeViewHolder).apply {
            val orderTypes = items[position]
            with(binding) {
                setOrderType(orderTypes)
                executePendingBindings()
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: ItemPromoOrderTypesBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_promo_order_types,
                parent,
                false
            )
        return PromotionOrderTypeViewHolder(binding)
    }

}
