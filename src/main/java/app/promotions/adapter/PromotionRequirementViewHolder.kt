package app.promotions.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PromotionRequirementBinding

/**
 * A requirement row (order type, minimum, ...) of a promotion's rules.
 */
class PromotionRequirementViewHolder(val binding: PromotionRequirementBinding) :
    RecyclerView.ViewHolder(binding.root)
