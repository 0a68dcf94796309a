/*
 * Holds one item_promo_order_types binding so PromotionOrderTypeAdapter can reach it when binding
 * rows.
 */
package app.promotions.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemPromoOrderTypesBinding

class PromotionOrderTypeViewHolder(val binding: ItemPromoOrderTypesBinding) : RecyclerView.ViewHolder(binding.root) {

}
