/*
 * Takes a list of menu categories and does two things with each. It files the category under every
 * location id that excludes it, in the view model's campaignsByKey map. It also launches a
 * background load of that category's items, but only when the category is enabled.
 */
package app.home.loaders

import com.zenmefen.home.views.HomeViewModel
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.Store
import java.util.ArrayList
import java.util.HashSet

class CategoryIndexer(
    private val viewModel: HomeViewModel,
    private val isHiddenPromotionCheckEnabled: Boolean,
    private val selectedStore: Store?
) : (Any) -> Unit {
    override operator fun invoke(it: Any) {
        // The cast checks only for ArrayList; a list holding other element types fails only when
        // an element is read as MenuCategory.
        val list = it as ArrayList<MenuCategory>
        for (i in list) {
            if (i.excludedLocations.isNotEmpty()) {
                val iterator: Iterator<String> = i.excludedLocations.iterator()
                while (iterator.hasNext()) {
                    val locationId = iterator.next()
                    val map = viewModel.campaignsByKey
                    // A location already present gets the category added to its set, and an equal
                    // category already there is not stored twice.
                    if (map.containsKey(locationId)) {
                        val cat = i
                        map[locationId]!!.add(cat)
                    } else {
                        // The first category seen for a location creates that location's set.
                        val linkedHashSet: HashSet<MenuCategory> = HashSet()
                        linkedHashSet.add(i)
                        map[locationId] = linkedHashSet
                    }
                }
            }

            // Only the value 1 counts as enabled; other categories are still indexed above but get
            // no item load.
            if (i.enabled == 1) {
                val action = CategoryItemsLambda(
                    viewModel,
                    i,
                    isHiddenPromotionCheckEnabled,
                    selectedStore
                )
                viewModel.launchSilently(action)
            }
        }
    }
}
