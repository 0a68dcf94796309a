package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BannerSlideBindingImpl
import app.ui.binding.PromotionCategoryBinding

/**
 * A promotions category row (item_promotion_category) of [MultiTypeAdapter] kind 3; the adapter
 * sets the category and its click handler on [binding].
 */
class PromotionCategoryViewHolder(@JvmField val binding: PromotionCategoryBinding) :
    RecyclerView.ViewHolder(binding.root)

/**
 * A home banner row (item_banner_home) of [MultiTypeAdapter] kind 4; the adapter sets the slide
 * and its listener on [binding].
 */
class BannerViewHolder(@JvmField val binding: BannerSlideBindingImpl) : RecyclerView.ViewHolder(binding.root)
