package app.promotions.adapter

import com.zenmefen.model.PromotionCategory

/**
 * Receives the tap on a promotion category row.
 */
interface CategoryClickHandler {
    fun onCategorySelected(category: PromotionCategory)
}
