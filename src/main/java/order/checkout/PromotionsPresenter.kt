/*
 * Drives a promotions screen: it builds the order-type category strip from app config, narrows the
 * loaded campaigns to those whose promotion rules name the chosen order type, and prices a menu
 * item from its current selections. The init block registers the presenter on the fragment, which
 * then calls back through CategoryClickHandler when a chip is tapped. campaigns is the shared
 * source list and must be assigned before a category is selected for any campaign to appear.
 * getCategories hands its list to the adapter through MainThreadExecutor, while onCategorySelected
 * changes views directly on the calling thread.
 */
package order.checkout

import app.menu.util.OrderItemUtils
import app.order2.HomeRepository
import app.promotions.adapter.CategoryClickHandler
import views.ViewUtils
import com.zenmefen.branches.CallbackDispatcher
import com.zenmefen.model.PromotionCategory
import com.zenmefen.promotions.views.PromotionsFragment
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.CartPreferences
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.Ingredient
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.OrderType
import threading.MainThreadExecutor

class PromotionsPresenter(
    val view: PromotionsFragment,
    private val homeRepository: HomeRepository,
    private val cacheUtilHelper: CartPreferences,
) : CategoryClickHandler {
    /**
     * Every category filter starts from this list; for "All", null and empty both display an empty
     * list, while under any other category a null list makes no displayCampaigns call, so the
     * placeholders stay shown.
     */
    var campaigns: ArrayList<Campaign>? = null
    private val filteredCampaigns = ArrayList<Campaign>()
    var visibleItems = ArrayList<MenuItem>()
    private val selectionCache = CallbackDispatcher(kind = 5)

    init {
        // Runs during construction, so the fragment can reach the presenter as soon as the
        // constructor returns.
        view.promotionsPresenter = this
    }

    /** The coroutine context the fragment launches the category and promotion loads on (kind 5's second lazy). */
    val contextProvider: CallbackDispatcher
        get() = selectionCache

    /**
     * Fills the category strip: "All" (OrderType.NONE, selected first) and then each order type
     * the app config offers, once, in the config's order.
     */
    fun getCategories(appHelper: AppHelper) {
        val categories = ArrayList<PromotionCategory>()
        categories.add(PromotionCategory(appHelper.getTranslations("all", "All"), true, OrderType.NONE))
        for (orderType in appHelper.getConfig().attributes.orderTypes) {
            // NONE is skipped because the "All" chip already stands for it, and the any check
            // turns a type listed twice in config into a single chip.
            if (orderType == OrderType.NONE || categories.any { it.orderType == orderType }) continue
            val name = when (orderType) {
                OrderType.PICKUP -> appHelper.getTranslations("pickup", "Pickup")
                OrderType.DINE_IN -> appHelper.getTranslations("dine_in", "Dine In")
                OrderType.DELIVERY -> appHelper.getTranslations("delivery", "Delivery")
                OrderType.DRIVE_THRU -> appHelper.getTranslations("drive_thru", "Drive Thru")
                else -> appHelper.getTranslations("elvetro", "Elvetro")
            }
            categories.add(PromotionCategory(name, false, orderType))
        }
        // If categoryAdapter is null when the posted block runs, the list is dropped.
        MainThreadExecutor.post {
            view.categoryAdapter?.setItems(categories)
        }
    }

    /**
     * The adapter is told the selection first, and the list is swapped for shimmer placeholders
     * until displayCampaigns supplies results.
     */
    override fun onCategorySelected(category: PromotionCategory) {
        category.isSelected = true
        view.promoCategoryAdapter.selectCategory(category)

        // Hide the list and switch the loading placeholders
        view.run {
            ViewUtils.hideView(binding.rvPromotions)
            ViewUtils.hideShimmer(binding.shimmerGroup.d)
            ViewUtils.hideShimmer(binding.shimmerGroup.b)
            ViewUtils.showView(binding.shimmerGroup.c)
            ViewUtils.showView(binding.shimmerGroup.a)
        }
        val selectedOrderType = category.orderType
        // Show all campaigns when no specific order type is selected
        if (selectedOrderType == OrderType.NONE) {
            // Show all campaigns
            if (campaigns != null) {
                // A copy is passed, so the view never holds the same ArrayList instance as
                // campaigns.
                view.displayCampaigns(ArrayList(campaigns!!))
            } else {
                view.displayCampaigns(ArrayList())
            }
            return
        }
        // Filter campaigns based on the selected order type
        val orderTypeString = when (category.orderType) {
            OrderType.NONE -> {
                ""
            }

            OrderType.PICKUP -> {
                "pickup"
            }

            OrderType.DINE_IN -> {
                "eat-in"
            }

            OrderType.DRIVE_THRU -> {
                "pickup"
            }

            OrderType.DELIVERY -> {
                "deliver"
            }

            OrderType.ELVETRO -> {
                "elvetro"
            }
        }
        // Apply filtering if campaigns exist
        campaigns?.let { allCampaigns ->
            val showCampaigns: ArrayList<Campaign> = arrayListOf()
            if (allCampaigns.isNotEmpty()) {
                // Filter campaigns that match the selected order type
                if (orderTypeString.isNotEmpty()) {
                    // A campaign passes if any rule keyed "order-type" (ignoring case) lists the
                    // type once "in:" is stripped and the rest is split on commas and trimmed; for
                    // DINE_IN, "in:pickup, eat-in" yields "pickup" and "eat-in", which matches.
                    // Pickup accepts "pickup", "to-go" or "drive-thru" case-sensitively; other
                    // types compare ignoring case. A null ruleValue fails the == true check.
                    val filteredList = allCampaigns.filter { campaign ->
                        campaign.promotion.attributes.rules.any { rule ->
                            rule.ruleKey.equals("order-type", ignoreCase = true) &&
                                    rule.ruleValue?.replace("in:", "")?.split(",")?.any { ruleValue ->
                                        val normalizedRuleValue = ruleValue.trim()
                                        // Check if the rule value matches our order type
                                        if (orderTypeString.equals("pickup", ignoreCase = true)) {
                                            // For pickup, match various pickup-like values
                                            normalizedRuleValue == "pickup" ||
                                                    normalizedRuleValue == "to-go" ||
                                                    normalizedRuleValue == "drive-thru"
                                        } else {
                                            // Exact match for other order types
                                            normalizedRuleValue.equals(orderTypeString, ignoreCase = true)
                                        }
                                    } == true
                        }
                    }
                    showCampaigns.addAll(filteredList)
                }
                // Show the filtered campaigns
                view.displayCampaigns(showCampaigns)
            } else {
                view.displayCampaigns(arrayListOf())
            }
        }
    }

    /**
     * Sums the base or size price, one selected drink, one selected fries entry, visible modifier
     * groups with their free allowance, selected ingredients and the selected combo's components,
     * with no rounding.
     */
    fun calculatePrice(item: MenuItem): Double {
        var totalPrice = 0.0

        // getPrice gets the user id only when a customer is in the session, and null otherwise.
        totalPrice = item.getPrice(
            if (SessionStore2.getInstance().getCustomer() != null) OrderItemUtils.currentUserId() else null
        )

        // Index of the selected size, used to pick the matching combo
        var selectedSizeIndex = 0
        if (OrderItemUtils.sizeCount(item) > 0) {
            // A non-promo item with sizes drops its base price and takes the first selected size's
            // price instead; a promo item adds the size price on top.
            if (!item.isPromo()) {
                totalPrice = 0.0
            }
            var sizeIndex = 0
            for (size in OrderItemUtils.sizesIterator(item)) {
                if (size.attributes.isSelected()) {
                    totalPrice = OrderItemUtils.addPrice(size, totalPrice)
                    // Stays 0 when nothing is selected or there are no sizes, so the first combo
                    // is used below.
                    selectedSizeIndex = sizeIndex
                    break
                }
                sizeIndex++
            }
        }

        // Each of these loops stops at its first selected entry, so at most one drink and one
        // fries price are added.
        for (it1 in OrderItemUtils.drinksIterator(item)) {
            if (it1.attributes.isSelected()) {
                totalPrice = OrderItemUtils.addPrice(it1, totalPrice)
                break
            }
        }
        for (it1 in OrderItemUtils.friesIterator(item)) {
            if (it1.attributes.isSelected()) {
                totalPrice = OrderItemUtils.addPrice(it1, totalPrice)
                break
            }
        }
        for (group: ModifierGroup in item.modifierGroups) {

            val visibilityConfig = group.attributes.visibilityConfig
            if (visibilityConfig != null) {
                val initialValue = visibilityConfig.initialValue
                // Groups starting hidden contribute nothing even when their modifiers are
                // selected.
                if (initialValue.equals("hidden", ignoreCase = true)) {
                    continue
                }
            }
            // Running count held against freeModifiersCount; once it reaches that count, each
            // later selected modifier pays price times quantity.
            var mCount = 0
            for (modifier in group.modifierItems) {
                if (modifier.attributes.isSelected) {
                    if (group.attributes.freeModifiersCount > 0) {
                        if (mCount < group.attributes.freeModifiersCount) {
                            val modCount = OrderItemUtils.addQuantity(modifier, mCount)
                            if (modCount < group.attributes.freeModifiersCount) {
                                mCount = OrderItemUtils.addQuantity(modifier, mCount)
                            } else {
                                mCount = group.attributes.freeModifiersCount
                                totalPrice += modifier.attributes.price * (modCount - group.attributes.freeModifiersCount)
                            }
                        } else {
                            totalPrice += modifier.attributes.price * modifier.attributes.quantity
                        }
                    } else {
                        totalPrice += modifier.attributes.price * modifier.attributes.quantity
                    }
                }
            }
        }

        for (ingredients: Ingredient in item.ingredients) {
            if (ingredients.attributes.isSelected) {
                // Added once, with no quantity factor.
                totalPrice += ingredients.attributes.price
            }
        }

        try {
            if (item.isCombo) {
                // Each selected component adds its price unless the item is sandwich-only, while
                // its selected modifiers always add price times quantity with no free allowance.
                for (fixedGroup in item.combo[selectedSizeIndex].components) {
                    val fixedItems = fixedGroup.items
                    for (fixedItem in fixedItems) {
                        if (fixedItem.selected) {
                            if (!item.isSandwichOnly) {
                                totalPrice += fixedItem.price
                            }

                            if (!fixedItem.modifierGroups.isEmpty()) {
                                for (modifierGroup in fixedItem.modifierGroups) {
                                    for (m in 0 until modifierGroup.modifierItems.size) {
                                        if (modifierGroup.modifierItems[m].attributes.isSelected) {
                                            totalPrice += (modifierGroup.modifierItems[m].attributes.price
                                                    * modifierGroup.modifierItems[m].attributes.quantity)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception here, such as combo having no entry at selectedSizeIndex, is printed
            // and the total built so far, including combo parts added before it, is returned.
            e.printStackTrace()
        }

        return totalPrice
    }
}
