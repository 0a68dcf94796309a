/*
 * Loads one category's menu items from the local database for the current application and attaches
 * them to the category. The category is then added to the view model's banner list and, subject to
 * the hidden-promotion check, its category list. A category with no stored items joins neither
 * list. After the load, the category list is re-sorted and repeated banners are removed.
 */
package app.home.loaders

import app.order2.OrderTypeLoader
import sorting.CategoryComparator
import com.zenmefen.database.entities.MenuItemEntity
import com.zenmefen.home.views.HomeViewModel
import com.zenmefen.model.HomeResponse
import com.ixravel.solosdk.api.models.objects.Store
import com.ixravel.solosdk.api.models.objects.MenuCategory
import java.util.HashSet
import app.cart.application

class CategoryItemsLambda(
    private val viewModel: HomeViewModel,
    private val category: MenuCategory,
    private val isHiddenPromotionCheckEnabled: Boolean,
    private val selectedStore: Store?
) : suspend () -> Unit {
    override suspend fun invoke() {
        val categories = viewModel.categoryList
        val banners = viewModel.bannerList
        val categoryId = category.id

        // The cast assumes the home repository is an OrderTypeLoader, which supplies both the
        // helper and the database.
        val repo = viewModel.homeRepository as OrderTypeLoader
        val app = repo.helper.application

        // Without an application nothing is loaded, and the lists are neither re-sorted nor
        // de-duplicated.
        if (app != null) {
            val menuItems = repo.database.menuItemEntityDao()
                .findAllByMenuCategoryId(app.id, categoryId)
            val homeResponse = HomeResponse(true, menuItems, "")
            val data = homeResponse.data

            if (data is List<*>) {
                if (data.isNotEmpty()) {
                    val items = MenuItemEntity.toDomain(data as List<MenuItemEntity>)
                    category.menuItems = items
                    banners.add(category)

                    if (isHiddenPromotionCheckEnabled) {
                        // With the check on, a category that excludes the selected store is still
                        // kept as a banner but left out of categories.
                        if (!category.excludedLocations.contains(selectedStore?.id ?: "")) {
                            categories.add(category)
                        }
                    } else {
                        categories.add(category)
                    }
                }
            }

            // The sort runs even when nothing was added, so categories appended by earlier loads
            // end up ordered.
            categories.sortWith(CategoryComparator(2))
            // Rebuilding through a LinkedHashSet drops duplicate banners and keeps their order.
            val set = LinkedHashSet<MenuCategory>(banners)
            banners.clear()
            banners.addAll(set)
        }
    }
}
