package order.checkout

import android.view.View
import app.holder.SixFieldHolder
import promotionsbinding.PromotionsLayoutBinding

/**
 * The promotions screen's list placeholder as PromotionsPlaceholder.bind keeps it: [a] the placeholder's
 * root, [b] the title shimmer, [c] the list shimmer, [d] the category strip shimmer (the same four-view
 * group the home sections keep as their shimmerGroup).
 */
class PromotionsShimmerGroup(holder: SixFieldHolder) {
    val a = holder.a as View
    val b = holder.b as View
    val c = holder.c as View
    val d = holder.d as View
}

/** The placeholder views PromotionsPresenter switches while a category's campaigns load. */
val PromotionsLayoutBinding.shimmerGroup: PromotionsShimmerGroup
    get() = PromotionsShimmerGroup(placeholderPromotions as SixFieldHolder)
