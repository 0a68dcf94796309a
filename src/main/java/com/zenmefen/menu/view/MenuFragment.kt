/*
 * Shows a menu screen with an image slider, a horizontal category strip, a searchable vertical
 * item list and a cart footer. onInitView sizes and wires the views, then starts loading the
 * slides and the menu. observeViewModel routes the view model's live data into the adapters,
 * navigation, toasts and visibility toggles. The scroll listener, the app bar offset listener and
 * revealHeader all go through updateCategoryLayout, and the two listeners skip their work while
 * animating is set. onResume and the activity-result callback both rebuild the cart footer from
 * SessionStore's cart quantity.
 */
package com.zenmefen.menu.view

import android.content.res.Resources
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmefen.menu.R
import com.zenmefen.menu.viewmodel.MenuViewModel
import com.zenmefen.menu.widgets.CenterLayoutManager
import com.zenmefen.utils.base.mvvm.BaseViewModel
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.MenuItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.adapters.MultiTypeAdapter
import com.zenmefen.menu.view.observeSafely
import menu.adapter.MenuAdapter
import menu.adapter.MenuCategoryAdapter
import menu.databinding.MenuScreenBinding
import androidx.navigation.fragment.findNavController
import com.zenmefen.menu.view.navigateTo
import ui.BaseFragment
import app.menu.callbacks.MenuFragmentArgs
import app.util.GeneralUtils
import app.menu.callbacks.MenuItemClickHandler
import app.menu.callbacks.MenuResultHandler
import views.ViewUtils

// ---------------------
// Fragment
// ---------------------
class MenuFragment : BaseFragment<MenuViewModel, MenuScreenBinding>() {
    /**
     * Holds the lazy navArgs holder itself rather than delegating with by, so the arguments are
     * only parsed when its value is read.
     */
    val parentViewModel = navArgs<MenuFragmentArgs>()
    /**
     * The JvmName keeps this property's getter from clashing on the JVM with the getViewModel()
     * override just below.
     */
    @get:JvmName("getMenuViewModel") val viewModel: MenuViewModel by viewModels<MenuViewModel>()
    override fun getViewModel(): MenuViewModel = viewModel
    private val layoutRes = R.layout.fragment_menu
    override fun getLayoutId(): Int = layoutRes
    private var cartEmpty: Boolean = true
    /**
     * Registered while the fragment is being constructed, before it is created, as the result API
     * requires. The callback ignores the result code and just refreshes the footer.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        updateCartFooter()
    }
    /**
     * Renamed on the JVM so its getter does not clash with the private getCategoryAdapter()
     * function.
     */
    @get:JvmName("categoryAdapterValue")
    val categoryAdapter: MenuCategoryAdapter by lazy {
        // Lazy, so the adapter and its click handler are built on first access, by which time the
        // fragment instance exists.
        MenuCategoryAdapter(MenuItemClickHandler(this, 0))
    }
    private val menuAdapter by lazy {
        // The click and result handlers each receive this fragment plus a distinct number.
        MenuAdapter(MenuItemClickHandler(this, 1), MenuResultHandler(this, 10), MenuItemClickHandler(this, 2))
    }
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Returning early while animating keeps scroll events from overriding a header
            // transition that is still running.
            if (animating) return
            // Show the category images only while the list is at its top
            updateCategoryLayout(!recyclerView.canScrollVertically(-1))
        }
    }
    /**
     * Mirrors the latest value from refreshStateLive.
     */
    var isUpdatePending = false
    /**
     * While true, both the scroll listener and the app bar offset listener return immediately.
     * Only revealHeader sets it back to false.
     */
    var animating = false

    companion object {
        /**
         * Ends any animation state, hides the category images, and puts the search layout back
         * fully opaque at its resting position and visible.
         */
        fun revealHeader(fragment: MenuFragment) {
            fragment.animating = false
            fragment.updateCategoryLayout(shouldShowImage = false)
            fragment.binding.layoutSearch.alpha = 1f
            fragment.binding.layoutSearch.translationY = 0f
            fragment.binding.layoutSearch.visibility = View.VISIBLE
        }

        /**
         * Both branches expand the app bar without animation. Loading swaps the slider for its
         * shimmer and hides categories and menu. The finished state reverses this and shows the
         * dots only when there is more than one slide, e.g. none for 1 slide, dots for 3.
         */
        fun setLoadingState(fragment: MenuFragment, isLoading: Boolean) {
            if (isLoading) {
                ViewUtils.hide(fragment.binding.containerSlider)
                ViewUtils.hide(fragment.binding.dotsIndicator)
                ViewUtils.show(fragment.binding.shimmerSlider.shimmerLayout)
                ViewUtils.hide(fragment.binding.rvMenuCategories)
                ViewUtils.hide(fragment.binding.viewMenu)
                ViewUtils.show(fragment.binding.viewSearch)
                fragment.binding.appBarLayout.setExpanded(true, false)
            } else {
                ViewUtils.show(fragment.binding.containerSlider)
                ViewUtils.hide(fragment.binding.shimmerSlider.shimmerLayout)
                // sliderImageAdapter is lateinit and is only assigned in onInitView when an
                // activity is attached. Reaching this line before that throws
                // UninitializedPropertyAccessException.
                val isSliderScrollable = fragment.sliderImageAdapter.itemCount > 1
                if (isSliderScrollable) {
                    ViewUtils.show(fragment.binding.dotsIndicator)
                }
                ViewUtils.show(fragment.binding.rvMenuCategories)
                ViewUtils.show(fragment.binding.viewMenu)
                ViewUtils.hide(fragment.binding.viewSearch)
                fragment.binding.appBarLayout.setExpanded(true, false)
            }
        }
    }

    /**
     * Top margin for the category strip when its images are hidden. It stays 0 until onInitView
     * sets it to 24dp.
     */
    var categoryTopMargin = 0

    // Slider
    lateinit var sliderImageAdapter: MultiTypeAdapter
    var handler: Handler? = null

    override fun onInitView() {
        super.onInitView()

        // Everything in this block runs only when an activity is attached, and it uses the
        // activity as the context for dpToPx. The coordinator's top margin is 0 on API 35 and
        // above, otherwise 70dp.
        activity?.apply {
            (binding.coordinatorLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.topMargin =
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) 0 else AppHelper.dpToPx(
                        this, 70
                    )
            }

            // The back button pops the back stack. The cart and order-type buttons navigate by
            // route string.
            binding.orderTypeToolbar.apply {
                setNavButton { findNavController().popBackStack() }
                setCartButtonAction { findNavController().navigateTo("nav_cart") }
                setOrderTypeAction { findNavController().navigateTo("nav_order_type") }
            }

            // Slider Images
            sliderImageAdapter = MultiTypeAdapter(viewModel)
            // Image height is the full display width divided by 2.8203125, e.g. 1080px gives
            // 382.9, truncated to 382, plus 16dp padding. The slider container and its shimmer get
            // the same height so swapping them does not shift the layout.
            AppHelper.dpToPx(this, 16).let { padding ->
                val imageHeight = (Resources.getSystem().displayMetrics.widthPixels / 2.8203125).toInt()
                binding.apply {
                    containerSlider.apply {
                        layoutParams.height = imageHeight + padding
                    }
                    shimmerSlider.shimmerLayout.apply { layoutParams.height = imageHeight + padding }
                }
            }

            // ViewPager
            binding.sliderViewPager.adapter = sliderImageAdapter

            // Search View
            binding.etSearch.hint = SessionStore.getInstance()
                .getTranslations("search_menu", "Search menu")

            // Non-blank text runs searchItem; clearing the field reloads the full menu.
            binding.etSearch.addTextChangedListener { text ->
                val hasText = text.isNullOrBlank().not()
                // Null text does nothing. Non-blank text is searched. Empty or whitespace-only
                // text reloads the whole menu on the IO dispatcher.
                text?.let { input ->
                    if (hasText) viewModel.searchItem(input.toString())
                    else viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadMenu() }
                }
            }

            // Clearing triggers the text listener above, which reloads the menu. A field holding
            // only spaces is left untouched.
            binding.btnClear.setOnClickListener {
                val isSearching = binding.etSearch.text.isNullOrBlank().not()
                if (isSearching) binding.etSearch.setText("")
            }

            // Categories
            binding.rvMenuCategories.apply {
                // The centering layout manager and the snap helper keep the scrolled-to category
                // near the middle of the strip.
                layoutManager = CenterLayoutManager(LinearLayoutManager.HORIZONTAL)
                LinearSnapHelper().attachToRecyclerView(this)
                adapter = getCategoryAdapter()
            }
            categoryTopMargin = AppHelper.dpToPx(requireContext(), 24)
            // The strip starts with images hidden, at the 24dp margin just computed, so
            // categoryTopMargin must be set before this call.
            updateCategoryLayout(
                false
            )

            // Collapsible Toolbar
            binding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
                if (animating || binding.appBarLayout.isInLayout || binding.appBarLayout.elevation.toInt() == verticalOffset) return@addOnOffsetChangedListener

                // Offset events are skipped while animating, during layout, or when the offset
                // equals the app bar's elevation truncated to an int. Any other non-zero offset,
                // such as a collapsing bar, hides the images, while an offset of 0 leaves them as
                // they are.
                if (verticalOffset != 0) updateCategoryLayout(shouldShowImage = false)
            }

            // Menu Items
            binding.rvMenuCategoriesItems.layoutManager = LinearLayoutManager(
                requireContext(), RecyclerView.VERTICAL, false
            )
            // The items list shares the lazily created menuAdapter, which getItemsAdapter and
            // itemsAdapter also return.
            binding.rvMenuCategoriesItems.adapter = getMenuItemsAdapter()
            binding.rvMenuCategoriesItems.addOnScrollListener(scrollListener)

            binding.searchEmptyStateView.setTitle(
                SessionStore.getInstance().getTranslations("no_results_found", "No results found.")
            )

            // ---
            // Bottom Layout
            // ---
            binding.layoutFooter.rootView.let {
                // The footer label comes from the translations, with the given fallback. The !!
                // throws if tvViewBag is missing from the layout.
                GeneralUtils.setTextWithArgs(
                    "view_bag",
                    "View bag",
                    it.findViewById<TextView>(R.id.tvViewBag)!!,
                )
            }
        }

        // Both loads start on every onInitView: slides through launchRequest, and the menu on the
        // IO dispatcher.
        val model = viewModel
        model.launchRequest { model.loadSlides() }
        model.viewModelScope.launch(Dispatchers.IO) { model.loadMenu() }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // The isAdded check drops slides that arrive after the fragment is detached. The list is
        // copied into a new ArrayList before the adapter receives it.
        viewModel.slideEventsLive.observeSafely(this) { event ->
            event.handleIfNotHandled { list ->
                if (!isAdded) return@handleIfNotHandled
                // Notify ViewPager
                sliderImageAdapter.setItems(ArrayList(list))
            }
        }
        // The banner position from the view model drives the ViewPager's current page.
        viewModel.bannerStateLive.observeSafely(this) { position -> binding.sliderViewPager.currentItem = position }
        // Each loaded category list replaces the category strip's contents.
        viewModel.menuLoadStateLive.observeSafely(this) { categories -> getCategoryAdapter().submitList(categories) }
        viewModel.urlTargetEventsLive.observeSafely(this) { event ->
            event.handleIfNotHandled { url ->
                findNavController().navigateTo(url)
            }
        }
        viewModel.categoryTargetEventsLive.observeSafely(this) { event ->
            event.handleIfNotHandled { id ->
                selectCategory(id)
            }
        }
        // The event's payload destructures into category id, item id and the item itself.
        viewModel.itemTargetEventsLive.observeSafely(this) { event ->
            event.handleIfNotHandled { (categoryId, itemId, item) ->
                navigateToItemDetail(categoryId, itemId, item)
            }
        }
        // Delegates to the companion helper, passing this fragment.
        viewModel.loadingStateLive.observeSafely(this) { isLoading -> setLoadingState(this, isLoading) }
        viewModel.errorStateLive.observeSafely(this) { error ->
            error.handleIfNotHandled { value -> Toast.makeText(requireContext(), value, Toast.LENGTH_SHORT).show() }
        }
        viewModel.refreshStateLive.observeSafely(this) { isUpdating -> isUpdatePending = isUpdating }
        // The empty-state view is visible only while the view model reports no results.
        viewModel.emptyStateLive.observeSafely(this) { isEmpty ->
            if (isEmpty) ViewUtils.show(binding.searchEmptyStateView) else ViewUtils.hide(binding.searchEmptyStateView)
        }
        viewModel.urlNavigationLive.observeSafely(this) { event -> event.handleIfNotHandled { url -> findNavController().navigateTo(url) } }
        viewModel.categoryNavigationLive.observeSafely(this) { categoryId ->
            categoryId.handleIfNotHandled { id -> selectCategory(id) }
        }
        // The search field's matches (MenuCoroutineLambda 1) fill the items list.
        viewModel.filteredItems.observeSafely(this, MenuResultHandler(this, 4))
        // The loaded menu's header and item rows (DispatchFunction 10) fill the items list.
        viewModel.urlTargetEvents.observeSafely(this, MenuResultHandler(this, 3))
    }

    /**
     * Runs on every resume. An empty category list shows both shimmers and hides the search and
     * both lists, and a non-empty one reverses that. The footer is then rebuilt and a cart sync is
     * requested.
     */
    override fun onResume() {
        super.onResume()

        val isEmpty = viewModel.categories.isEmpty()
        binding.apply {
            if (isEmpty) {
                ViewUtils.show(shimmerMenuCategories.shimmerLayout)
                ViewUtils.show(shimmerMenuItems.shimmerLayout)
                ViewUtils.hide(layoutSearch)
                ViewUtils.hide(rvMenuCategories)
                ViewUtils.hide(rvMenuCategoriesItems)
            } else {
                ViewUtils.hide(shimmerMenuCategories.shimmerLayout)
                ViewUtils.hide(shimmerMenuItems.shimmerLayout)
                ViewUtils.show(layoutSearch)
                ViewUtils.show(rvMenuCategories)
                ViewUtils.show(rvMenuCategoriesItems)
            }
        }
        updateCartFooter()
        val model = viewModel
        model.launchRequest { model.syncCart() }
    }

    /**
     * Toggle the category images and adjust the categories' top margin
     */
    fun updateCategoryLayout(shouldShowImage: Boolean) {
        // Rows are notified only when showIndicator actually changes and categories exist. The
        // payload lets bound rows update just their image visibility instead of rebinding fully.
        getCategoryAdapter().apply {
            if (showIndicator != shouldShowImage) {
                showIndicator = shouldShowImage
                if (categories.isNotEmpty()) {
                    notifyItemRangeChanged(
                        0, categories.size, "payload_image_visibility"
                    )
                }
            }
        }

        // The strip is shown on every call, whatever the argument.
        ViewUtils.show(binding.rvMenuCategories)

        // Change margins
        val params = binding.rvMenuCategories.layoutParams as? ViewGroup.MarginLayoutParams
        // The margin is 12dp with images and categoryTopMargin without, e.g. 36px or 72px at 3x
        // density. Layout params are reassigned only when the margin differs, so repeated scroll
        // calls do not request layouts.
        params?.let { layoutParams ->
            val newTopMargin = when (shouldShowImage) {
                true -> (AppHelper.dpToPx(requireContext(), 12))
                false -> categoryTopMargin
            }
            if (layoutParams.topMargin != newTopMargin) {
                layoutParams.topMargin = newTopMargin
                binding.rvMenuCategories.layoutParams = layoutParams
            }
        }
    }

    // Member forms of the companion helpers and the items list, as the search field's handler calls them.
    fun revealHeader() = revealHeader(this)
    /**
     * Member form of the companion's setLoadingState, bound to this fragment.
     */
    fun setLoadingState(isLoading: Boolean) = setLoadingState(this, isLoading)
    fun getItemsAdapter() = menuAdapter
    /** The items list as MenuResultHandler reads it (a property beside the search handler's getItemsAdapter()). */
    @get:JvmName("itemsAdapterProperty")
    val itemsAdapter: MenuAdapter get() = menuAdapter

    /** An item went into the cart from this screen: the footer shows the new count. */
    fun onItemAddedToCart() = updateCartFooter()

    private fun getCategoryAdapter() = categoryAdapter
    private fun getMenuItemsAdapter() = menuAdapter

    /**
     * Marks the item sold out only when a location id exists and appears in the item's
     * outOfStockLocations. For example, the route becomes
     * "nav_menu_item_detail/c1/i9?is_sold_out=false".
     */
    fun navigateToItemDetail(categoryId: String, itemId: String, item: MenuItem) {
        val isSoldOut = SessionStore.getLocationId() != null &&
            item.outOfStockLocations.contains(SessionStore.getLocationId())
        findNavController().navigateTo("nav_menu_item_detail/$categoryId/$itemId?is_sold_out=$isSoldOut")
    }

    /**
     * A null index, the already selected index, or an index past the list does nothing. Otherwise
     * the strip scrolls smoothly and the old and new rows are both rebound, e.g. moving from 2 to
     * 5 refreshes rows 2 and 5.
     */
    fun selectCategory(id: String) {
        val position = getCategoryAdapter().indexOfCategory(id)
        if (position != null) {
            val index = position.toInt()
            if (index != getCategoryAdapter().selectedPosition && index < getCategoryAdapter().categories.size) {
                binding.rvMenuCategories.smoothScrollToPosition(index)
                val adapter = getCategoryAdapter()
                val previousPosition = adapter.selectedPosition
                adapter.selectedPosition = index
                adapter.notifyItemChanged(previousPosition)
                adapter.notifyItemChanged(adapter.selectedPosition)
            }
        }
    }

    /**
     * The toolbar always gets the count. A count above 0 fills the quantity, makes the bag open
     * the cart and shows the footer, e.g. 3 shows "3". A count of 0 or less clears the click
     * listener and hides the footer. The !! calls throw if either view is missing.
     */
    fun updateCartFooter() {
        val rootView = binding.layoutFooter.rootView
        val cartQuantity = rootView.findViewById<TextView>(R.id.tvCartQuantity)!!
        val viewBag: View = rootView.findViewById<ConstraintLayout>(R.id.btnViewBag)!!
        val cartCount = SessionStore.getInstance().getCartQuantity()
        binding.orderTypeToolbar.setCart(cartCount)
        if (cartCount > 0) {
            cartQuantity.text = cartCount.toString()
            viewBag.setOnClickListener { findNavController().navigateTo("nav_cart") }
            cartEmpty = false
            ViewUtils.show(binding.layoutFooter)
            return
        }
        viewBag.setOnClickListener(null)
        cartEmpty = true
        ViewUtils.hide(binding.layoutFooter)
    }

}
