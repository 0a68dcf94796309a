package plan

/**
 * One meal row of the premade subscription plan, as MealTimeAdapter shows it: a single meal
 * ([name], [price] per delivery) or the combined full-day row ([together], [togetherPrice]).
 * A [pickup] row shows the store-pickup time and branch once they are set.
 */
class MealPlanItem {
    @JvmField var name: String? = null
    @JvmField var price: Double = 0.0
    @JvmField var together: Boolean = false
    @JvmField var togetherPrice: Double = 0.0
    @JvmField var pickup: Boolean = false
    @JvmField var pickupTimeSet: Boolean = false
    @JvmField var pickupTime: String? = null
    @JvmField var pickupBranchSet: Boolean = false
    @JvmField var pickupBranch: String? = null
}
