package com.zenmefen.menu.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.menu.data.MenuCoroutineLambda
import menu.adapter.MenuItemAdapterItem
import com.zenmefen.utils.base.mvvm.BaseViewModel
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SingleUseHolder
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.Slide
import com.ixravel.solosdk.api.models.objects.OrderType
import app.promotions.adapter.SlideListener
import app.order2.DatabaseHolder
import app.order2.FavoriteItemsRepository
import app.order2.HomeRepository
import slides.SlideItemLookup
import authentication.login.bannerLoadCoroutine
import app.order2.OrderTypeLoader
import com.garvatro.components.core.common.components.DispatchFunction
import com.zenmefen.database.entities.MenuCategoryEntity.Companion.toDomain as toMenuCategory
import com.zenmefen.database.entities.MenuItemEntity.Companion.toDomain as toMenuItems
import com.zenmefen.utils.helper.SessionStore
import sorting.CategoryComparator

/**
 * Backs the menu screen and listens for slide taps. Tap results go out as single-use holders, so
 * each target is handled once even if the value is observed again.
 */
class MenuViewModel(
    // home repository
    val homeRepository: HomeRepository,
    // menu catalog repository
    val menuRepository: DatabaseHolder,
    // favorites repository
    private val favoriteRepository: FavoriteItemsRepository
) : BaseViewModel(), SlideListener {

    var isFirstLoad = true

    // slide events
    private val _slideEvents = MutableLiveData<List<Slide>?>()
    val slideEvents: MutableLiveData<List<Slide>?> = _slideEvents

    // cached categories for current menu
    val categories: ArrayList<MenuCategory> = arrayListOf()

    // menu state
    private val _menuState = MutableLiveData<Map<MenuCategory, List<MenuItem>>?>()
    val menuState: MutableLiveData<Map<MenuCategory, List<MenuItem>>?> = _menuState

    // cached menus
    private val menuCache = HashMap<Int, HashMap<MenuCategory, List<MenuItem>>>()

    // navigation events
    private val _urlTarget = MutableLiveData<SingleUseHolder<Uri>>()
    val urlTarget: MutableLiveData<SingleUseHolder<Uri>> = _urlTarget

    private val _categoryTarget = MutableLiveData<SingleUseHolder<String>>()
    val categoryTarget: MutableLiveData<SingleUseHolder<String>> = _categoryTarget

    private val _itemTarget = MutableLiveData<SingleUseHolder<MenuItem>>()
    val itemTarget: MutableLiveData<SingleUseHolder<MenuItem>> = _itemTarget

    // error state
    private val _error = MutableLiveData<String>()
    val error: MutableLiveData<String> = _error

    // "new menu" state
    private val _newMenu = MutableLiveData<Boolean?>()
    val newMenu: MutableLiveData<Boolean?> = _newMenu

    // empty state
    private val _showEmpty = MutableLiveData<Boolean?>()
    val showEmpty: MutableLiveData<Boolean?> = _showEmpty

    // banner state: the order type the toolbar shows (HomeStartupTask kind 1 posts it, MenuResultHandler 1 shows it)
    private val _bannerState = MutableLiveData<SingleUseHolder<OrderType>>()
    val bannerState: MutableLiveData<SingleUseHolder<OrderType>> = _bannerState

    // navigation states
    private val _navTarget = MutableLiveData<SingleUseHolder<Uri>>()
    val navTarget: MutableLiveData<SingleUseHolder<Uri>> = _navTarget

    private val _quickNav = MutableLiveData<SingleUseHolder<String>>()
    val quickNav: MutableLiveData<SingleUseHolder<String>> = _quickNav

    // The streams as the menu screen observes them: one-shot targets stay wrapped in
    // SingleUseHolder, states are plain values. map() keeps the last mapped value, so a holder is
    // handed out once per source change and a re-observing screen sees it already handled.

    // MenuDataCallback posts the slides already wrapped in a holder; the banner loader's empty result comes as a list
    // (read as Any, so the holder is not cast to the list type on its way in).
    @Suppress("UNCHECKED_CAST")
    val slideEventsLive: LiveData<SingleUseHolder<List<Slide>>> =
        (_slideEvents as LiveData<Any?>).map { it as? SingleUseHolder<List<Slide>> ?: SingleUseHolder((it as List<Slide>?).orEmpty()) }

    /** The slider page to show. */
    val bannerStateLive = MutableLiveData<Int>()

    /** The categories of the loaded menu, in menu order. */
    val menuLoadStateLive: LiveData<List<MenuCategory>> = _menuState.map { it?.keys?.toList().orEmpty() }

    val urlTargetEventsLive: LiveData<SingleUseHolder<Uri>> get() = _urlTarget
    val categoryTargetEventsLive: LiveData<SingleUseHolder<String>> get() = _categoryTarget

    /** An item to open, with the id of the cached category that holds it ("" when none does). */
    val itemTargetEventsLive: LiveData<SingleUseHolder<Triple<String, String, MenuItem>>> =
        _itemTarget.map { holder ->
            val item = holder.value
            val categoryId = categories.firstOrNull { category -> category.menuItems.any { it.id == item.id } }?.id ?: ""
            SingleUseHolder(Triple(categoryId, item.id, item))
        }

    val loadingStateLive: LiveData<Boolean> get() = loading
    val errorStateLive: LiveData<SingleUseHolder<String>> = _error.map { SingleUseHolder(it) }
    val refreshStateLive: LiveData<Boolean> = _newMenu.map { it == true }
    val emptyStateLive: LiveData<Boolean> = _showEmpty.map { it == true }
    val urlNavigationLive: LiveData<SingleUseHolder<Uri>> get() = _navTarget
    val categoryNavigationLive: LiveData<SingleUseHolder<String>> get() = _quickNav

    /** The last search's matches (MenuCoroutineLambda kind 1 posts them). */
    val filteredItems = MutableLiveData<SingleUseHolder<ArrayList<MenuItemAdapterItem>>>()
    val categoryTargetEvents: MutableLiveData<SingleUseHolder<ArrayList<MenuItemAdapterItem>>> get() = filteredItems

    // The add-to-cart check of a listed item (CompositeLambda 25): the minimum-not-reached message, the loading flag,
    // the "not available at (x)" message, the item added and the item that needs its options chosen (category id,
    // item id, item).
    val errorMessage = MutableLiveData<SingleUseHolder<String>>()
    val loadingState = MutableLiveData<SingleUseHolder<Boolean>>()
    val storeUnavailableMessage = MutableLiveData<SingleUseHolder<String>>()
    val itemAdded = MutableLiveData<SingleUseHolder<MenuItem>>()
    val itemOptionsRequired = MutableLiveData<SingleUseHolder<Triple<String, String, MenuItem>>>()

    // The loaded menu as header + item rows (DispatchFunction 10): the header row of each category id, the
    // categories and the rows, each posted once in a SingleUseHolder (the rows fill the items list, MenuResultHandler 3).
    val cachedMenus = HashMap<String, Int>()
    val menuLoadState = MutableLiveData<SingleUseHolder<List<MenuCategory>>>()
    val urlTargetEvents = MutableLiveData<SingleUseHolder<List<Any?>>>()

    /** Loads the category page's top banner (the cached "Category Page Top Banner" slides) into slideEvents. */
    suspend fun loadSlides() = bannerLoadCoroutine(1, this)

    /** Set while the screen should scroll to the category it was opened for: the first fill of the items list clears it. */
    var scrollToSelectedCategory = true

    /**
     * Reads the application's stored menu, as the home screen's loaders read it (HomeDataLoader 4,
     * CategoryItemsLambda): each enabled stored category with its enabled stored items, leaving out (as MenuPresenter's
     * setMenuCategories does) what the order store excludes and a category left without items, categories in display
     * order. The categories with their items go to menuState (the category strip) and empty state, the header and item
     * rows are built by DispatchFunction 10. Nothing is read without a current application.
     */
    fun loadMenu() {
        val repository = homeRepository as OrderTypeLoader
        val application = repository.helper.loadApplication() ?: return
        val storeId = SessionStore.getInstance().orderStore?.id
        val menu = ArrayList<MenuCategory>()
        for (entity in repository.database.menuCategoryEntityDao().getAllByApplication(application.id)) {
            val items = repository.database.menuItemEntityDao().findAllByMenuCategoryId(application.id, entity.id).toMenuItems()
                .filter { it.enabled == 1 && (storeId == null || !it.excludedLocations.contains(storeId)) }
            if (items.isEmpty()) continue
            val category = entity.toMenuCategory()
            if (category.enabled != 1 || storeId != null && category.excludedLocations.contains(storeId)) continue
            category.menuItems = ArrayList(items)
            menu.add(category)
        }
        menu.sortWith(CategoryComparator(2))
        val state = LinkedHashMap<MenuCategory, List<MenuItem>>()
        for (category in menu) state[category] = category.menuItems
        _showEmpty.postValue(menu.isEmpty())
        _menuState.postValue(state)
        DispatchFunction(10, this, ArrayList<Any?>()).invoke(menu)
    }

    /**
     * The cart request of the screen's resume: the stored cart count (CartQuantity, which the app's cart badges read)
     * is counted again from the stored cart items, as the main screen's updateCart stores it.
     */
    fun syncCart() {
        val session = SessionStore.getInstance()
        session.updateCartQuantity(session.cartMenuItems)
    }

    /** Runs a task of this screen without the loading state (the favourite toggle). */
    fun launch(block: suspend () -> Unit) = launchSilently(block)

    /** Runs a request of this screen with the loading state shown. */
    fun launchRequest(block: suspend () -> Unit) = launchWithLoading(block)

    /** Loads the menu item a slide links to and posts it as the item to open (nothing when it is not stored). */
    fun loadSlideItem(itemId: String) {
        menuRepository.fetchMenuItem(itemId) { item -> _itemTarget.postValue(SingleUseHolder(item)) }
    }

    /** Searches the cached categories' item names for the query. */
    fun searchItem(query: String) = launchRequest(MenuCoroutineLambda(this, query, 1))

    /**
     * Handles a tap on a slide according to its link type.
     * - "url" -> open URL
     * - "category" -> open category
     * - "item" -> load the item
     */
    override fun onSlideClicked(slide: Slide) {
        // reject empty link
        if (slide.linkValue.isNullOrEmpty()) return

        // Only the exact strings "url", "category" and "item" act, and case matters. Any other
        // link type is ignored. The empty-link check above means each branch has a non-empty
        // linkValue.
        when (slide.linkType) {
            "url" -> {
                // push url target
                _navTarget.value = SingleUseHolder(Uri.parse(slide.linkValue))
            }
            "category" -> {
                // push category id target
                _quickNav.value = SingleUseHolder(slide.linkValue)
            }
            "item" -> {
                // resolve item async
                val linkValue: String = slide.linkValue
                // The lookup runs in the background, so this call returns before the item is
                // resolved. The link value is read once into a local so the lookup gets the value
                // that passed the check.
                launchSilently(SlideItemLookup(this, linkValue, null))
            }
        }
    }
}
