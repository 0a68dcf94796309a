package app.promotions

import androidx.recyclerview.widget.RecyclerView

/** One requirement row of the promotion detail screen's rules list. */
class PromotionRuleViewHolder(val binding: PromotionRuleBinding) : RecyclerView.ViewHolder(binding.root)
