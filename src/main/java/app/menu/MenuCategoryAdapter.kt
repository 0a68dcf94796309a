/*
 * Lists menu categories, one row per category, and each row holds a title and a nested list driven
 * by a MenuItemAdapter. Each category's item adapter is built on first bind from the enabled items
 * that are not excluded for the current order store, sorted, then cached in itemAdapters by
 * category id. All nested lists share one view pool. When the category array is empty, a single
 * empty-state row shows a closed message, and showEmptyState decides whether its store view is
 * visible.
 */
package app.menu

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeActionCallback
import app.media2.MediaCodecWrapper
import app.util.GeneralUtils
import views.ViewUtils
import com.zenmefen.R
import com.zenmefen.order.OrderingComparator
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import java.util.LinkedList

/**
 * The item adapters are cached by category id, so assigning a new categories array reuses the
 * cached adapter for any id that was already bound, and that category's item list is not filtered
 * again unless the map is cleared.
 */
class MenuCategoryAdapter(
        var categories: Array<MenuCategory>,
        val onSelect: HomeActionCallback,
        val onAddRemoveFavorite: FavoriteToggle,
        val onAddToCart: TextSpanContext) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is read only when the empty row is bound, so a change shows only after that row is
     * rebound.
     */
    var showEmptyState = false;
    /**
     * Entries are inserted in the order categories are first bound, which need not match their
     * order in the array.
     */
    val itemAdapters = LinkedHashMap<String, MenuItemAdapter>()

    /** The item adapters bound so far; the tab rebuild drops them when the categories change. */
    val boundViews: LinkedHashMap<String, MenuItemAdapter> get() = itemAdapters

    val viewTypeEmpty = 1;
    val viewTypeCategory = 2;

    /**
     * The [RecyclerView.RecycledViewPool] to share between child [RecyclerView]s and it will be used
     * by all child [RecyclerView]s at the same time.
     */
    val sharedViewPool = RecyclerView.RecycledViewPool()

    /**
     * With no categories the list still has one row, the empty state. For example, 0 categories
     * gives 1 row and 3 categories give 3 rows.
     */
    override fun getItemCount(): Int {
        if (categories.size != 0) {
            return categories.size;
        }
        return 1;
    }

    /**
     * The type depends only on whether the array is empty, never on the position, which matches
     * the single row counted by getItemCount.
     */
    override fun getItemViewType(position: Int): Int {
        return if (categories.size == 0) {
            return viewTypeEmpty
        } else {
            viewTypeCategory
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MenuEmptyViewHolder) {
            val binding = holder.binding;

            if (showEmptyState) {
                ViewUtils.show(binding.store)
            } else {
                ViewUtils.hide(binding.store);
            }

            GeneralUtils.setTextViewWithArgs("menu_empty_state_message", "Thank you for visiting.\nWe are currently closed.\nPlease visit during the operating hours.", binding.holder);
        } else if (holder is CategoryViewHolder) {

            // A position past the end, as when categories was swapped for a shorter array without
            // a notify, leaves the row unbound.
            if (position < categories.size) {
                val category = categories[position]

                // One item adapter per category id, built once and reused on rebinds
                var menuItemAdapter = itemAdapters[category.getId()]
                if (menuItemAdapter == null) {
                    // This is checked once, when the adapter is built, so a later order store
                    // change does not refilter the cached list.
                    val hasStore = SessionStore.getInstance().getOrderStore() != null;
                    val list = LinkedList<MenuItem>()
                    for (item in category.getMenuItems()) {
                        // Only items whose enabled value is exactly 1 are kept. When an order
                        // store exists, items listing that store's id among their excluded
                        // locations are also skipped.
                        if (item.getEnabled() == 1) {
                            if (hasStore) {
                                if (item.getExcludedLocations().contains(SessionStore.getInstance().getOrderStore().getId()))
                                    continue;
                            }
                            list.add(item)
                        }
                    }
                    // Sorting runs only for two or more items, since a single item has nothing to
                    // order.
                    if (!list.isEmpty() && list.size > 1) {
                        list.sortWith(OrderingComparator(5))
                    }
                    menuItemAdapter = MenuItemAdapter(category, list.toTypedArray(), onSelect, onAddRemoveFavorite, onAddToCart)
                    itemAdapters.put(category.getId(), menuItemAdapter)
                }

                val binding = holder.binding;
                binding.title.setText(category.getName(DynamicHolder.getInstance().languageTag))

                val recyclerView = binding.recyclerView;
                // A recycled row keeps its layout manager, so this setup, pool included, runs once
                // per row view and not on every bind.
                if (recyclerView.getLayoutManager() == null) {
                    recyclerView.setLayoutManager(LinearLayoutManager(holder.itemView.context))
                    recyclerView.setHasFixedSize(true)
                    recyclerView.setRecycledViewPool(sharedViewPool)
                }
                // Setting the same adapter again would reset the nested list, so it is replaced
                // only when the row now shows a different category.
                if (recyclerView.adapter != menuItemAdapter) {
                    recyclerView.setAdapter(menuItemAdapter)
                }
            }
        }
    }

    /**
     * Required children are looked up in a fixed order. missingId holds the id being searched for,
     * so the exception names the first child that is absent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == viewTypeEmpty) {
            val view = GeneralUtils.inflateLayout(parent, R.layout.menu_empty_item, parent, false)!!;
            // Id of the first required child view that could not be found
            var missingId = 2131362818
            val holderText = ViewUtils.findChildViewById(2131362818, view) as AppCompatTextView?
            if (holderText != null) {
                missingId = 2131364684
                val store = ViewUtils.findChildViewById(2131364684, view)
                if (store != null) {
                    val layout = view as LinearLayout
                    val binding = MediaCodecWrapper(layout, holderText, store);
                    return MenuEmptyViewHolder(binding);
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        } else {
            val view = GeneralUtils.inflateLayout(parent, R.layout.list_category_item, parent, false)!!;
            var missingId = 2131363599
            val recyclerView = ViewUtils.findChildViewById(2131363599, view) as RecyclerView?
            if (recyclerView != null) {
                missingId = 2131363690
                val title = ViewUtils.findChildViewById(2131363690, view) as TextView?
                if (title != null) {
                    val layout = view as LinearLayout
                    val binding = CategoryRowBinding(layout, recyclerView, title);
                    return CategoryViewHolder(binding);
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }
}
