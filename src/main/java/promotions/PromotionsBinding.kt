package promotions

/**
 * Looked-up views of the home screen's promotions include, held untyped (the readers cast them):
 * the section's container, its content group, the loading placeholder's holder, the category
 * strip, the promotions grid and the title.
 */
class PromotionsBinding(
    @JvmField val promoContainer: Any?,
    @JvmField val promoGroup: Any?,
    @JvmField val shimmerGroup: Any?,
    @JvmField val rvPromotionCategories: Any?,
    @JvmField val promoRecycler: Any?,
    @JvmField val tvPromotions: Any?
) {
    /** The promotions grid, under the name the home screen's setup code gives it. */
    val rvPromotions: Any? get() = promoRecycler
}
