/*
 * Runs the home menu screen: a slide carousel, a row of category tabs drawn as cards, a vertical
 * list of categories with their items, search results, an order-type header and a bag button with
 * a cart badge. The fragment is the view for a MenuPresenter and a DynamicHolder slider presenter,
 * both created in onCreate; most of their callbacks reach the views by posting numbered task
 * objects to the UI thread, and those tasks call back into this fragment. The view binding is
 * built in onCreateView, and then onViewCreated wires the list. setupViews attaches the listeners,
 * retrying itself while the fragment is not yet added. Flags such as menuLoaded,
 * pendingMenuRefresh and returningFromNavigation carry state between reloadMenu, showCategoryItem
 * and onResume, which decides on each return whether to run a full update or a lighter refresh.
 */
package app.home

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import mapping.AnalyticsItemMapper
import app.animation.AnimationStateListener
import app.checkout.config.CheckoutConfig
import app.util2.AppUtils
import app.dispatch6.DispatchFunction
import app.list.adapter.MultiViewAdapter
import app.dispatch4.AnimationDispatchListener
import app.dispatch4.FocusDispatchListener
import app.maps.remote.CartHelper
import app.menu.MenuCategoryAdapter
import app.menu.MenuItemAdapter
import homemenu.SliderAdapter
import app.menu.callbacks.AppBarScrollHandler
import app.menu.callbacks.DispatchRunnable
import app.dispatch3.TaskRunnable
import app.slider.MenuScreenCallback
import app.slideshow.SlideRunnable
import app.tasks.ActionTask
import app.ui.components.BaseHostFragment
import app.util.GeneralUtils
import views.ViewUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenmefen.R
import com.zenmefen.base.BaseActivity
import com.zenmefen.branches.CallbackDispatcher
import com.zenmefen.main.MainActivity
import com.zenmefen.main.NavigationActivity
import com.zenmefen.menu.MenuMarker
import com.zenmefen.menu.MenuPresenter
import com.zenmefen.menu.MenuView
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.views.CenteringTabLayout
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Store
import com.tbuonomo.viewpagerdotsindicator.StrokeDotsIndicator
import java.util.Locale
import org.json.JSONException
import com.zenmefen.newmenu.views.OverlayClickListener
import payment.ui.PhoneTextWatcher
import ui.binding.HomeBinding
import com.zenmefen.newmenu.views.OrderTypeMenuSheet

/**
 * Many of the MenuView callbacks have empty bodies. Those that are handled mostly post a task to
 * the UI thread through the host activity instead of touching views directly, and they do nothing
 * when the fragment has no activity.
 */
class HomeMenuFragment : BaseHostFragment(), MenuView<List<*>, ArrayList<MenuCategory>, ArrayList<MenuItem>, ArrayList<MenuCategory>, ArrayList<*>, ArrayList<MenuItem>>, MenuScreenCallback {

    /**
     * Compared with the store's order customer id when a pending menu refresh is consumed in
     * onResume. The refresh branch runs only when that id is non-null and differs from this value.
     */
    var lastCustomerId: String? = null

    /**
     * The tab index whose card is currently drawn as selected. selectTab returns at once for this
     * same index. A different-menu reload in onResume resets it to 0, and a return from navigation
     * uses it to find which category's item adapter to refresh.
     */
    var selectedTabPosition = 0

    /**
     * Snapshot taken in onCreate of whether the session has order-type specific menus. onResume
     * queries the session again rather than reading this value.
     */
    var orderTypeRequired = false

    var isDirty = false

    /**
     * The order-type bottom sheet opened by onResume. Any previous sheet is dismissed before a new
     * one is created, so repeated resumes do not stack sheets.
     */
    var orderTypeDialog: OrderTypeMenuSheet? = null

    /**
     * The JvmName keeps this setter from being emitted as setLoading(boolean). That name is
     * already taken by the overridden setLoading(visible: Boolean) at the end of the class, and
     * the two would clash on the JVM.
     */
    @set:JvmName("setIsLoading")
    var isLoading = false

    /** isLoading under the name the search text watcher sets before it closes the search. */
    @set:JvmName("setLoadingValue")
    var loading: Boolean
        get() = isLoading
        set(value) {
            isLoading = value
        }

    /**
     * Assigned only in onCreateView, and only after every required child view was found. Touching
     * it earlier, or after a failed lookup, throws the lateinit
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeBinding

    /**
     * Created in onCreate with this fragment as its view. setPresenter can swap it for another
     * MenuPresenter.
     */
    lateinit var menuPresenter: MenuPresenter

    /**
     * Holds the slides. refreshSlides reads its secondary list, onMenuEmpty reads its slides list,
     * and refreshSlider asks it to fetch them again.
     */
    lateinit var sliderPresenter: DynamicHolder

    /**
     * Created in setupViews with an empty item list. It is attached to the search recycler only
     * the first time showCategoryItems has results to show.
     */
    var searchAdapter: MultiViewAdapter? = null

    /**
     * Height shared by the slider pager, its placeholder and its shimmer, and added into the
     * collapsing toolbar height. setupViews sets it to half the screen width, so a 1080 px wide
     * screen gives 540. updateLayoutHeights replaces it with a fixed dimension instead.
     */
    var categoryCardHeight: Int = 0

    /**
     * The JvmName avoids a JVM clash between this property's setter and the
     * setAppBarExpanded(Boolean) method below. setAppBarDraggable writes the drag flag into this
     * field.
     */
    @set:JvmName("setAppBarExpandedValue")
    var appBarExpanded: Boolean = false

    var headerCollapsed: Boolean = false

    /** Whether the app bar is collapsed (the search text watcher expands it only when it is not). */
    var appBarCollapsed: Boolean
        get() = headerCollapsed
        set(value) {
            headerCollapsed = value
        }

    /**
     * Set in onCreate only when the host is a MainActivity; otherwise it stays null.
     */
    var mainActivity: MainActivity? = null

    /**
     * Main-looper handler that drives slide auto-advance. showSlides clears and replaces it each
     * time, and onDestroyView clears its queue.
     */
    var handler: Handler? = null

    var pendingCount: Int = 0

    /**
     * Written by selectCategory. Saved and restored under the "lastCategoryPosition" key.
     */
    var lastCategoryPosition: Int = 0

    /**
     * When true, reloadMenu skips its own slider refresh and passes the flag on to loadMenu. The
     * next onResume clears it before deciding whether to refresh, so it is consumed once even when
     * that refresh branch does not run.
     */
    var pendingMenuRefresh = false

    /**
     * Set by showCategoryItem just before the item screen is launched. The following onResume
     * clears it and runs the lighter refresh instead of update.
     */
    var returningFromNavigation = false

    /**
     * Emptied whenever the view is created and on a different-menu reload, so nothing carries over
     * between menus.
     */
    val cachedItems = ArrayList<Any>()

    var activeTabIndex = -1

    /**
     * Starts true and is set to false by reloadMenu. The different-menu reload in onResume is
     * considered only while it is false.
     */
    var menuLoaded = true

    var sliderEnabled = true

    /**
     * One entry per tab, indexed by tab position, holding that tab's card view. selectTab
     * overwrites the entries of the old and the new tab, and setCardsVisible skips null entries.
     */
    val categoryCards = ArrayList<CardView?>()

    /**
     * Saved and restored under the "tabLastPosition" key.
     */
    var lastTabPosition = -1

    /**
     * Cleared each time a category is selected.
     */
    var lastSearchText = ""

    var cardScale = 1f

    var searchText = ""

    val categoriesEnabled = true

    val menuCategories = ArrayList<MenuCategory>()

    /**
     * When false, animateBottomBar leaves the bag button as it is instead of animating it.
     */
    var animationsEnabled = true

    /**
     * False between onPause or onStop and the next onResume. setupViews keeps retrying only while
     * this is true.
     */
    var isFragmentActive = true

    /**
     * A category id to select on the next refresh in onResume. An empty string means there is
     * none, and it is cleared once used.
     */
    var pendingCategoryId = ""

    // The category tabs' state as the task that rebuilds them (TaskRunnable kind 24) reads it.

    /** When set, the category list is kept from the first load (filled only while it is empty). */
    var cacheCategories = false

    /** The tab position restored from the saved state (tabLastPosition), reselected when the rebuilt list has the same size. */
    var pendingPosition: Int
        get() = lastTabPosition
        set(value) {
            lastTabPosition = value
        }

    var selectedPosition = 0

    /** The id of the category at selectedPosition; empty when that position is out of range. */
    var selectedCategoryId = ""

    val tabListener = HomeTabListener(this)

    /**
     * Attached to the menu recycler in onViewCreated.
     */
    val scrollListener = HomeScrollListener(this)

    /**
     * Built on first access, which is in onViewCreated, and starts with no categories. Its
     * favourite callback goes to toggleFavorite, and its item callback opens the item through the
     * presenter with the image, price and quantity it passes in.
     */
    val categoriesAdapter: Lazy<MenuCategoryAdapter> = lazy {
        MenuCategoryAdapter(
            arrayOf(),
            HomeActionCallback(this, 0),
            { category, item -> toggleFavorite(category, item) },
            { image, item, price, quantity -> menuPresenter.openItem(image, item, price, quantity) }
        )
    }

    /**
     * The favourite button of an item card: the item becomes the presenter's selection and its favourite state is
     * toggled (added, or removed when already a favourite), with the loading dialog up, as the item screen's
     * favourite button does.
     */
    fun toggleFavorite(category: MenuCategory, item: MenuItem) {
        // Both selections are set before the toggle call, because the toggle has no item argument
        // of its own. update makes the same call with true for a favourite carried over in the
        // session.
        menuPresenter.selectedCategory = category
        menuPresenter.selectedItem = item
        (activity as? BaseActivity)?.showLoadingDialog()
        menuPresenter.toggleFavorite(false)
    }

    override fun openUri(uri: Uri) {
        try {
            // The host must be a BaseActivity for the slide transition. A different host makes
            // this cast throw, and the catch below swallows it along with any failure to start the
            // view intent.
            val activity = this.activity as BaseActivity?
            if (activity == null) {
                return
            }

            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(uri)
            activity.startActivity(intent)
            activity.overridePendingTransition(
                AppHelper.getSlideInAnim(),
                AppHelper.getSlideOutAnim(),
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showMenuCategory(menuCategory: MenuCategory) {
    }

    override fun showMenuCategories(latestOffers: List<*>) {
    }

    override fun showMenuItems(menuCategories: ArrayList<MenuCategory>) {
    }

    /**
     * Does nothing when the fragment has no activity. Otherwise HomeDelayedTask kind 7 runs on the
     * UI thread, and both update and the return-from-navigation path in onResume end here.
     */
    override fun refreshMenuItems() {
        val activity = this.activity

        if (activity == null) {
            return
        }

        activity.runOnUiThread(
            HomeDelayedTask(this, 7),
        )
    }

    // Once the menu has loaded, the delayed tasks re-show what the presenters hold (before that they
    // show the categories and slides directly, HomeDelayedTask kind 6).

    /** Shows the presenter's visible categories again. */
    fun refreshCategories() {
        // Goes through showSliders, so the tab rebuild runs on the UI thread as TaskRunnable kind
        // 24 with only the categories the presenter's filter keeps.
        @Suppress("UNCHECKED_CAST")
        showSliders(menuPresenter.filterCategories(menuPresenter.categories) as ArrayList<MenuCategory>)
    }

    /** Shows the slider presenter's slides again, or asks it for them when it holds none. */
    fun refreshSlides() {
        // Slides are shown only when the holder already has at least one and the fragment is
        // added. A null list, an empty list or a detached fragment triggers a new fetch instead.
        val slides = sliderPresenter.secondary as ArrayList<*>?
        if (slides != null && slides.size > 0 && isAdded) {
            showSlides(slides)
        } else {
            sliderPresenter.refreshSlider()
        }
    }

    override fun showSlides(slides: ArrayList<*>) {
        try {
            // The shimmer is hidden and the placeholder background reset before the size check, so
            // both the empty and the non-empty outcomes leave the loading state.
            binding.sliderShimmer.visibility = View.GONE
            binding.sliderPlaceholder.setBackgroundResource(2131100571)
            if (slides.size > 0) {
                val activity = activity
                // With no activity the method returns after hiding the shimmer, and the pager
                // keeps its previous adapter.
                if (activity == null) {
                    return
                }

                val sliderAdapter = SliderAdapter(activity, sliderPresenter, slides)
                binding.sliderPager.adapter = sliderAdapter

                binding.sliderPlaceholder.visibility = View.GONE
                binding.sliderPager.visibility = View.VISIBLE

                // Dots appear only for two or more slides. With one slide there is nothing to page
                // through, so the indicator is hidden.
                if (slides.size > 1) {
                    binding.dotsIndicator
                        .setViewPager2(binding.sliderPager)
                    binding.dotsIndicator.visibility = View.VISIBLE
                } else {
                    binding.dotsIndicator.visibility = View.GONE
                }

                // Pending posts on the old handler are dropped before a new handler replaces it,
                // so a second call does not leave two auto-advance chains moving the same pager.
                if (handler != null) {
                    handler!!.removeCallbacksAndMessages(null)
                }
                val looper = Looper.getMainLooper()
                handler = Handler(looper)
                // The first advance happens 3000 ms after the slides are shown. SlideRunnable gets
                // the slide list it will page through.
                handler!!
                    .postDelayed(
                        SlideRunnable(24, this, slides),
                        3000,
                    )
            } else {
                // With no slides the placeholder takes the pager's place and the layout heights
                // are recomputed.
                binding.sliderPlaceholder.visibility = View.VISIBLE
                binding.sliderPager.visibility = View.GONE
                binding.dotsIndicator.visibility = View.GONE
                updateLayoutHeights()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Despite the name, this rebuilds the category tabs: TaskRunnable kind 24 receives the
     * category list and runs on the UI thread. It does nothing without an activity.
     */
    override fun showSliders(menuCategories: ArrayList<MenuCategory>) {
        val activity = getActivity() as BaseActivity?
        if (activity != null) {
            try {
                activity.runOnUiThread(
                    TaskRunnable(
                        activity,
                        this,
                        menuCategories,
                        24,
                    ),
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun openMenuItem(menuItem: MenuItem) {
        try {
            val activity = activity as BaseActivity?

            if (activity == null) {
                return
            }

            // DispatchRunnable kind 22 is built with the activity and this fragment and run on the
            // UI thread.
            activity.runOnUiThread(
                DispatchRunnable(22, activity, this),
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun addItemToBag(menuItem: MenuItem) {
    }

    override fun showItemDetails(menuItem: MenuItem) {
    }

    override fun selectCategoryById(menuCategoryId: String) {
        // Selection by id is left to the presenter, which calls back with the position through
        // selectCategory.
        menuPresenter.selectCategoryById(menuCategoryId)
    }

    override fun selectItemById(menuItemId: String) {
        // Refreshes the menu with the item id as the target.
        menuPresenter.refreshMenu(menuItemId)
    }

    override fun addItemToCart(
        item: MenuItem?,
        category: MenuCategory?,
        quantity: Double,
        price: Int,
    ) {
        // The item must be non-null; the !! throws NullPointerException otherwise. The category
        // may be null.
        CartHelper.addToCart(
            context,
            item!!,
            category,
            quantity,
            price,
        )
    }

    override fun loadItemImage(
        menuItem: MenuItem,
        view: ImageView,
    ) {
        openMenuItem(menuItem)
    }

    override fun onItemMenus(menuItems: ArrayList<*>) {
    }

    override fun showMessage(error: String) {
        try {
            val activity = getActivity() as BaseActivity?
            if (activity != null) {
                // TaskRunnable receives the fragment first and the activity second here, the
                // reverse of showSliders, together with the message text and kind 23.
                activity.runOnUiThread(
                    TaskRunnable(
                        this,
                        activity,
                        error,
                        23,
                    ),
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showWarning(message: String) {
        try {
            val activity = getActivity() as BaseActivity?
            if (activity != null) {
                // The warning text goes to DispatchRunnable kind 21 on the UI thread.
                activity.runOnUiThread(
                    DispatchRunnable(
                        21,
                        activity,
                        message,
                    ),
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun hideProgress() {
        // Despite the name, this only logs the add-to-cart analytics event, and only when checkout
        // has stored extras to send as its parameters.
        if (CheckoutConfig.extras != null) {
            try {
                val activity = getActivity()
                if (activity != null) {
                    val firebaseAnalytics =
                        FirebaseAnalytics.getInstance(activity)
                    firebaseAnalytics.logEvent("add_to_cart_event", CheckoutConfig.extras)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onBanners(banners: ArrayList<*>) {
    }

    override fun onCampaignUpdated(cyteRex: Campaign) {
    }

    override fun resolveText(key: String): String? {
        // Reads a value that showPriceDetail cached under the same key. Returns null when the
        // fragment is detached.
        val activity = this.activity ?: return null

        return AppHelper.readCachedFile(activity, key)
    }

    fun animateWidth(
        toWidth: Int,
        visible: Boolean,
    ) {
        // Animates from the card's current measured width, so a card that has not been laid out
        // yet starts from 0.
        val currentWidth = binding.expandingCard.width

        val widthAnimator = ValueAnimator.ofInt(currentWidth, toWidth)
        widthAnimator.setDuration(600)
        widthAnimator.interpolator = DecelerateInterpolator()
        // Each frame's animated value goes to AnimationDispatchListener kind 4. The state listener
        // receives the visible flag for when the animation starts or ends.
        widthAnimator.addUpdateListener(AnimationDispatchListener(this, 4))
        widthAnimator.addListener(
            AnimationStateListener(visible, this, 3),
        )
        widthAnimator.start()
    }

    fun fadeBanner(fadeIn: Boolean) {
        val animation: Animation =
            if (fadeIn) {
                AlphaAnimation(1f, 0f)
            } else {
                AlphaAnimation(0f, 1f)
            }

        animation.setDuration(600)
        // setFillAfter keeps the card at the final alpha once the 600 ms animation ends, instead
        // of returning to its earlier alpha.
        animation.setFillAfter(true)
        binding.animatedCard.startAnimation(animation)
    }

    override fun openCategoryItem(categoryId: String, menuItemId: String) {
        val activity = getActivity()
        if (activity != null) {
            // ActionTask kind 4 receives both ids and runs on the UI thread. It does nothing
            // without an activity.
            activity.runOnUiThread(
                ActionTask(
                    this,
                    activity,
                    categoryId,
                    menuItemId,
                    4,
                ),
            )
        }
    }

    override fun setCartQuantity(quantity: Int) {
    }

    /**
     * Builds the view for one category tab. The layout is chosen by the session's category display
     * setting, compared with the image-text key ignoring case. The result carries the card in
     * secondary and the root view in primary, and selectTab stores the card in categoryCards and
     * sets the root as the tab's custom view.
     */
    fun createCategoryCard(
        index: Int,
        category: MenuCategory,
        selected: Boolean,
    ): CallbackDispatcher {
        val view: View =
            if (!SessionStore
                    .getInstance()
                    .application.attributes.settings.categoryDisplay
                    .equals(CheckoutConfig.imageTextKey, ignoreCase = true)
            ) {
                LayoutInflater.from(context).inflate(2131559039, null)
            } else {
                LayoutInflater.from(context).inflate(2131559038, null)
            }

        val categoryItem = ViewCompat.requireViewById<CardView>(view, R.id.categoryItem)
        // The tag is the tab index as text, for example "3" for the fourth tab.
        categoryItem.tag = "" + index

        val txtCategory = ViewCompat.requireViewById<TextView>(view, R.id.txtCategory)
        val imageUrl = category.image

        // The name is taken in the slider holder's current language tag.
        txtCategory.text =
            category.getName(
                DynamicHolder
                    .getInstance()
                    .languageTag,
            )

        val context = context
        // Without a context the card keeps its name but gets no selected or unselected colour and
        // no image.
        if (context != null) {
            if (selected) {
                txtCategory.setTextColor(ContextCompat.getColor(context, 2131099737))
            } else {
                txtCategory.setTextColor(ContextCompat.getColor(context, 2131100978))
            }

            val imgCategory = ViewCompat.requireViewById<ImageView>(view, R.id.imgCategory)
            val cacheStrategy = DiskCacheStrategy.ALL

            // An image is loaded only when the URL is present, non-empty, not the text "null" in
            // any case, and not a default image. For example, a path ending in "Default-Image.PNG"
            // is lower-cased, matches, and is skipped.
            if (imageUrl != null &&
                !imageUrl.equals("null", ignoreCase = true) &&
                imageUrl.length != 0 &&
                !imageUrl.lowercase(Locale.getDefault()).contains("default-image.png")
            ) {
                val url = AppUtils.cdnThumbnailUrl(imageUrl)
                Glide.with(context)
                    .load(url)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(cacheStrategy)
                    .transform(CenterCrop(), RoundedCorners(context.resources.getDimensionPixelSize(2131166060)))
                    .into(imgCategory)
            } else {
                // With no usable URL, Glide is still given a null model with the same cache and
                // transform settings, so the image view goes through the same request path without
                // an image.
                Glide.with(context)
                    .load(null as String?)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(cacheStrategy)
                    .transform(CenterCrop(), RoundedCorners(context.resources.getDimensionPixelSize(2131166060)))
                    .into(imgCategory)
            }
        }

        val card = CallbackDispatcher(25, false)
        card.secondary = categoryItem
        card.primary = view
        return card
    }

    override fun showEmptyState() {
        binding.orderTypeLayout.isEnabled = false
        onResume()
    }

    override fun showInfoMessage(message: String) {
    }

    fun reloadMenu() {
        // Runs only while the fragment is attached and not being removed.
        if (!isRemoving && getActivity() != null) {
            val activity = getActivity()
            if (activity == null || !activity.isFinishing) {
                binding.overlayView.visibility = View.VISIBLE
                // Clearing menuLoaded lets the next onResume consider a different-menu reload.
                menuLoaded = false

                // When a menu refresh is pending, the slider is not refreshed here. onResume
                // refreshes it when the customer changed.
                if (!pendingMenuRefresh) {
                    sliderPresenter.refreshSlider()
                }

                // The menu opens with an initial selection only when the last card type was
                // "categories" or "items".
                val initialSelect =
                    CheckoutConfig.lastCardType.length > 0 &&
                        (
                            CheckoutConfig.lastCardType == "categories" ||
                                CheckoutConfig.lastCardType == "items"
                            )

                var fromLanguage = false
                val mainActivity = getActivity() as? MainActivity
                if (mainActivity != null) {
                    // The language flag is read and then cleared on the activity, so only this one
                    // reload is treated as coming back from the language screen.
                    fromLanguage = mainActivity.backPressedFromLanguage
                    mainActivity.backPressedFromLanguage = false
                }

                menuPresenter.loadMenu(fromLanguage, false, initialSelect, pendingMenuRefresh)

                // The local category list is replaced with the presenter's filtered categories as
                // they stand right after loadMenu returns.
                menuCategories.clear()
                menuCategories.addAll(
                    menuPresenter.filterCategories(menuPresenter.categories) as ArrayList<MenuCategory>,
                )
            }
        }
    }

    override fun showStore(store: Store) {
    }

    override fun onCategoryItemSelected(category: MenuCategory?, item: MenuItem?) {
    }

    override fun onMenuEmpty() {
        binding.sliderPlaceholder.setBackgroundResource(2131100571)

        // Layout heights are recomputed only when the holder has no slides, matching the empty
        // branch of showSlides.
        if ((sliderPresenter.slides as ArrayList<*>).size <= 0) {
            updateLayoutHeights()
        }
    }

    fun setAppBarDraggable(draggable: Boolean) {
        // The drag flag is recorded in appBarExpanded.
        appBarExpanded = draggable
        val layoutParams = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        // An app bar without a behaviour gets a default AppBarLayout.Behavior, so the drag
        // callback always has somewhere to go. The callback is what the behaviour consults when
        // the user drags the bar itself.
        if (layoutParams.behavior == null) {
            layoutParams.behavior = AppBarLayout.Behavior()
        }
        val behavior = layoutParams.behavior as AppBarLayout.Behavior?
        behavior!!.setDragCallback(AppBarDragCallback(draggable))
    }

    /** Expands or collapses the app bar, animated (search closing expands it again). */
    fun setAppBarExpanded(expanded: Boolean) {
        binding.appBarLayout.setExpanded(expanded, true)
    }

    override fun showPriceDetail(
        key: String,
        value: String,
    ) {
        // Caches the value under the key for resolveText to read back. requireContext throws when
        // the fragment is detached.
        AppHelper.writeCacheFile(requireContext(), key, value)
    }

    override fun showFavorites(favorites: ArrayList<*>, refresh: Boolean) {
    }

    /**
     * The bag button is hidden outright, with no animation, when the menu-only setting is on or the
     * cart is empty.
     */
    fun animateBottomBar(show: Boolean) {
        // A menu-only app or an empty cart hides the bag button outright, even while animations
        // are on.
        if (SessionStore.getInstance().application.attributes.menuOnly ||
            SessionStore.getInstance().cartQuantity == 0
        ) {
            binding.viewBagButton.visibility = View.GONE
            return
        }

        val context = getContext()
        if (context == null) {
            return
        }

        // One animation resource for showing and another for hiding. The listener gets the same
        // flag so it can settle the final visibility.
        val animation =
            AnimationUtils.loadAnimation(
                context,
                if (show) 2130772062 else 2130772049,
            )
        animation.setAnimationListener(
            FragmentVisibilityAnimationListener(this, show),
        )

        // The animation is loaded and given its listener before this check. With animations off it
        // is simply never started.
        if (!animationsEnabled) {
            return
        }
        // Only animate when the bar is not already in the requested state.
        if (binding.viewBagButton.isShown == show) {
            return
        }

        binding.viewBagButton.startAnimation(animation)
    }

    override fun logEvent(
        eventName: String?,
        data: HashMap<*, *>?,
        message: String?,
        amount: Double,
    ) {
    }

    /**
     * Recomputes the collapsing toolbar and slider heights from a fixed card-height dimension.
     * setupViews uses half the screen width for the same sum.
     */
    fun updateLayoutHeights() {
        try {
            val activity = getActivity()
            if (activity != null) {
                categoryCardHeight = activity.resources.getDimensionPixelSize(2131166958)

                if (!SessionStore
                        .getInstance()
                        .application.attributes.settings.categoryDisplay
                        .equals(CheckoutConfig.imageTextKey, ignoreCase = true)
                ) {
                    // Outside image-text mode the toolbar is the base height minus an offset plus
                    // the card height. For example, base 200, offset 50 and card 300 give 450,
                    // against 500 in image-text mode where the offset is not subtracted.
                    binding.collapsingToolbar.layoutParams.height =
                        activity.resources.getDimensionPixelSize(2131166710) -
                            activity.resources.getDimensionPixelSize(2131166995) +
                            categoryCardHeight
                } else {
                    binding.collapsingToolbar.layoutParams.height =
                        categoryCardHeight + activity.resources.getDimensionPixelSize(2131166710)
                }

                // The pager, placeholder and shimmer all share the card height, so switching
                // between them does not shift the layout.
                binding.sliderPager.layoutParams.height = categoryCardHeight
                binding.sliderPlaceholder.layoutParams.height = categoryCardHeight
                binding.sliderShimmer.layoutParams.height = categoryCardHeight

                binding.collapsingToolbar.invalidate()
                binding.sliderPager.invalidate()
                binding.sliderPlaceholder.invalidate()
                binding.sliderShimmer.invalidate()

                // Toggling visibility forces the toolbar to re-measure with the new height.
                binding.collapsingToolbar.visibility = View.GONE
                binding.collapsingToolbar.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun selectCategory(position: Int, category: MenuCategory?) {
        // The remembered search text is cleared and the position recorded even when the position
        // turns out to be out of range.
        lastSearchText = ""
        lastCategoryPosition = position

        // Only positions that exist as tabs are acted on. TabSelectTask is posted to the UI
        // thread, while the card redraw in selectTab happens right away.
        if (position < binding.categoryTabs.tabCount) {
            val activity = getActivity()
            if (activity != null) {
                activity.runOnUiThread(
                    TabSelectTask(
                        this,
                        position,
                        0,
                    ),
                )
            }

            selectTab(position)
        }
    }

    /**
     * Redraws two tab cards: the previously selected one is rebuilt unselected and the new one is
     * rebuilt selected. For example, moving from tab 2 to tab 5 rebuilds both cards, stores them
     * at indexes 2 and 5, records 5, and posts HomeDelayedTask kind 0.
     */
    fun selectTab(index: Int) {
        if (index == selectedTabPosition) {
            return
        }

        // Each index is checked against both the card list and the tab count, so a tab with no
        // card entry keeps its view.
        if (selectedTabPosition < categoryCards.size && selectedTabPosition < binding.categoryTabs.tabCount) {
            val prevTab = binding.categoryTabs.getTabAt(selectedTabPosition)

            prevTab?.setCustomView(null as View?)

            val prevIndex = selectedTabPosition
            val prevCategory = menuPresenter.getCategoryAt(prevIndex)
            val prevCard = createCategoryCard(prevIndex, prevCategory, false)
            // The rebuilt card replaces the old one in categoryCards, so setCardsVisible acts on
            // the card that is actually shown.
            categoryCards.set(selectedTabPosition, prevCard.secondary as CardView?)

            prevTab?.setCustomView(prevCard.primary as View?)
        }

        if (index < categoryCards.size && index < binding.categoryTabs.tabCount) {
            val currentTab = binding.categoryTabs.getTabAt(index)

            currentTab?.setCustomView(null as View?)

            val category = menuPresenter.getCategoryAt(index)
            val selectedCard = createCategoryCard(index, category, true)
            categoryCards.set(index, selectedCard.secondary as CardView?)

            currentTab?.setCustomView(selectedCard.primary as View?)
        }

        // The new index is recorded even when it was out of range and nothing was redrawn.
        selectedTabPosition = index

        val activity = getActivity()
        if (activity != null) {
            activity.runOnUiThread(HomeDelayedTask(this, 0))
        }
    }

    override fun setAddress(address: String) {
    }

    fun setCardsVisible(visible: Boolean) {
        // Only image-text mode hides or shows the cards. In other modes this does nothing.
        if (SessionStore
                .getInstance()
                .application.attributes.settings.categoryDisplay
                .equals(CheckoutConfig.imageTextKey, ignoreCase = true)
        ) {
            val visibility = if (visible) View.VISIBLE else View.GONE

            for (card in categoryCards) {
                card?.visibility = visibility
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = getActivity()
        if (activity != null) {
            val mainActivity = activity as? MainActivity
            if (mainActivity != null) {
                this.mainActivity = mainActivity
            }
        }

        // Both presenters take this fragment as their view. This must happen before any view
        // callback runs, because menuPresenter is lateinit.
        menuPresenter =
            MenuPresenter(this)
        sliderPresenter = DynamicHolder(this)

        orderTypeRequired = SessionStore.getInstance().hasOrderTypeMenus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        if (savedInstanceState != null) {
            // Positions come back from the saved state before the view is built.
            // onViewStateRestored reads them again later.
            lastCategoryPosition = savedInstanceState.getInt("lastCategoryPosition")
            lastTabPosition = savedInstanceState.getInt("tabLastPosition")
        }

        val view = inflater.inflate(2131558659, container, false)
        // Looks up every required child view; the first missing one is reported by its resource id.
        var id = 2131362009
        // Each lookup leaves the block as soon as its view is missing. At that point id still
        // holds the resource that failed, so the exception below names it.
        run bind@{
            val appBarLayout = ViewUtils.findChildViewById(2131362009, view) as AppBarLayout? ?: return@bind
            id = 2131362065
            val overlayView = ViewUtils.findChildViewById(2131362065, view) ?: return@bind
            id = 2131362100
            val orderLocationText = ViewUtils.findChildViewById(2131362100, view) as AppCompatTextView? ?: return@bind
            id = 2131362131
            val viewBagText = ViewUtils.findChildViewById(2131362131, view) as AppCompatTextView? ?: return@bind
            id = 2131362232
            val secondaryActionContainer = ViewUtils.findChildViewById(2131362232, view) as FrameLayout? ?: return@bind
            id = 2131362257
            val orderTypeLayout = ViewUtils.findChildViewById(2131362257, view) as ConstraintLayout? ?: return@bind
            id = 2131362258
            val animatedCard = ViewUtils.findChildViewById(2131362258, view) as CardView? ?: return@bind
            id = 2131362263
            val tertiaryActionContainer = ViewUtils.findChildViewById(2131362263, view) as FrameLayout? ?: return@bind
            id = 2131362264
            val expandingCard = ViewUtils.findChildViewById(2131362264, view) as CardView? ?: return@bind
            id = 2131362274
            // Some views are required to exist but are not kept in the binding.
            ViewUtils.findChildViewById(2131362274, view) as ConstraintLayout? ?: return@bind
            id = 2131362275
            val cartIcon = ViewUtils.findChildViewById(2131362275, view) as AppCompatImageView? ?: return@bind
            id = 2131362276
            val cartCountText = ViewUtils.findChildViewById(2131362276, view) as TextView? ?: return@bind
            id = 2131362290
            ViewUtils.findChildViewById(2131362290, view) as Guideline? ?: return@bind
            id = 2131362480
            ViewUtils.findChildViewById(2131362480, view) as CoordinatorLayout? ?: return@bind
            id = 2131362730
            val dotsIndicator = ViewUtils.findChildViewById(2131362730, view) as StrokeDotsIndicator? ?: return@bind
            id = 2131362819
            val sliderPlaceholder = ViewUtils.findChildViewById(2131362819, view) ?: return@bind
            id = 2131363197
            ViewUtils.findChildViewById(2131363197, view) as AppCompatImageView? ?: return@bind
            id = 2131363535
            val collapsingToolbar = ViewUtils.findChildViewById(2131363535, view) as CollapsingToolbarLayout? ?: return@bind
            id = 2131363593
            val headerLayout = ViewUtils.findChildViewById(2131363593, view) as RelativeLayout? ?: return@bind
            id = 2131363600
            val searchRecyclerView = ViewUtils.findChildViewById(2131363600, view) as RecyclerView? ?: return@bind
            id = 2131363602
            val menuRecyclerView = ViewUtils.findChildViewById(2131363602, view) as RecyclerView? ?: return@bind
            id = 2131363761
            val sliderShimmer = ViewUtils.findChildViewById(2131363761, view) as ShimmerFrameLayout? ?: return@bind
            id = 2131363762
            val searchShimmer = ViewUtils.findChildViewById(2131363762, view) as ShimmerFrameLayout? ?: return@bind
            id = 2131363763
            val menuShimmer = ViewUtils.findChildViewById(2131363763, view) as ShimmerFrameLayout? ?: return@bind
            id = 2131363764
            val imageCategoryShimmer = ViewUtils.findChildViewById(2131363764, view) as ShimmerFrameLayout? ?: return@bind
            id = 2131363765
            val textCategoryShimmer = ViewUtils.findChildViewById(2131363765, view) as ShimmerFrameLayout? ?: return@bind
            id = 2131363891
            val orderTypeLabel = ViewUtils.findChildViewById(2131363891, view) as AppCompatTextView? ?: return@bind
            id = 2131364328
            val categoryShimmerContent = ViewUtils.findChildViewById(2131364328, view) as ConstraintLayout? ?: return@bind
            id = 2131364333
            val emptySearchLayout = ViewUtils.findChildViewById(2131364333, view) as LinearLayout? ?: return@bind
            id = 2131364335
            val emptySearchTitle = ViewUtils.findChildViewById(2131364335, view) as AppCompatTextView? ?: return@bind
            id = 2131364336
            val emptySearchDescription = ViewUtils.findChildViewById(2131364336, view) as AppCompatTextView? ?: return@bind
            id = 2131364343
            val searchInput = ViewUtils.findChildViewById(2131364343, view) as AppCompatEditText? ?: return@bind
            id = 2131364446
            val sliderPager = ViewUtils.findChildViewById(2131364446, view) as ViewPager2? ?: return@bind
            id = 2131364476
            val upperDivider = ViewUtils.findChildViewById(2131364476, view) ?: return@bind
            id = 2131364479
            val lowerDivider = ViewUtils.findChildViewById(2131364479, view) ?: return@bind
            id = 2131364585
            val categoryTabs = ViewUtils.findChildViewById(2131364585, view) as CenteringTabLayout? ?: return@bind
            id = 2131364676
            ViewUtils.findChildViewById(2131364676, view) as Toolbar? ?: return@bind
            id = 2131364700
            val viewBagButton = ViewUtils.findChildViewById(2131364700, view) as ConstraintLayout? ?: return@bind
            id = 2131364706
            val totalPriceText = ViewUtils.findChildViewById(2131364706, view) as AppCompatTextView? ?: return@bind
            id = 2131365072
            val searchOverlay = ViewUtils.findChildViewById(2131365072, view) as FrameLayout? ?: return@bind

            // The root view is expected to be a ConstraintLayout; the cast throws otherwise.
            val root = view as ConstraintLayout
            binding = HomeBinding(
                root,
                appBarLayout, overlayView, orderLocationText, viewBagText, secondaryActionContainer,
                orderTypeLayout, animatedCard, tertiaryActionContainer, expandingCard, cartIcon,
                cartCountText, dotsIndicator, sliderPlaceholder, collapsingToolbar,
                headerLayout, searchRecyclerView, menuRecyclerView, sliderShimmer,
                searchShimmer, menuShimmer, imageCategoryShimmer, textCategoryShimmer,
                orderTypeLabel, categoryShimmerContent, emptySearchLayout, emptySearchTitle,
                emptySearchDescription, searchInput, sliderPager, upperDivider, lowerDivider,
                categoryTabs, viewBagButton, totalPriceText, searchOverlay,
            )
            return root
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Pending slide posts are dropped before the view goes away, since they refer to this
        // fragment.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Marks the fragment inactive, which stops setupViews from retrying.
        isFragmentActive = false
    }

    override fun onResume() {
        super.onResume()
        isFragmentActive = true

        val orderType = SessionStore.getInstance().orderType
        // When menus depend on the order type and none has been chosen, the order-type sheet is
        // shown on every resume, after any earlier sheet is dismissed.
        if (SessionStore.getInstance().hasOrderTypeMenus() &&
            orderType == OrderType.NONE
        ) {
            orderTypeDialog?.dismiss()

            val manager = childFragmentManager

            // The sheet is not shown once the child fragment manager has saved its state, because
            // committing then would throw IllegalStateException.
            if (!manager.isStateSaved) {
                val dialog = OrderTypeMenuSheet(
                    DispatchFunction(this, 16),
                )
                orderTypeDialog = dialog
                dialog.show(manager, OrderTypeMenuSheet::class.java.name)
            }
        }

        if (!menuLoaded) {
            val sessionStore = SessionStore.getInstance()
            // A different-menu reload happens once: only while the menu is not loaded, only when
            // the preference flag is set, and the flag is cleared right after.
            if (sessionStore.hasOrderTypeMenus() &&
                sessionStore
                    .preferences
                    .getBoolean("reload_different_menu", false)
            ) {
                binding.categoryTabs.forceLayout()
                binding.categoryTabs.invalidate()
                binding.categoryTabs.requestLayout()
                // Selection goes back to the first tab and cached items are dropped before
                // HomeDelayedTask kind 4 runs after 300 ms.
                selectedTabPosition = 0

                try {
                    cachedItems.clear()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                Handler().postDelayed(HomeDelayedTask(this, 4), 300)

                val editor = SessionStore.getInstance().preferences.edit()
                editor.putBoolean("reload_different_menu", false)
                editor.apply()
            }
        }

        // A normal resume runs the full update. A return from the item screen takes the lighter
        // path instead.
        if (!returningFromNavigation) {
            update()
        } else {
            returningFromNavigation = false
            val adapter = categoriesAdapter.value
            val currentIndex = selectedTabPosition

            // Only the current category's item adapter is refreshed. For example, tab 2 with five
            // categories notifies the adapter stored under the third category's id, while tab 2
            // with two categories notifies nothing.
            if (currentIndex >= 0) {
                val categories = adapter.categories
                if (currentIndex < categories.size) {
                    val itemAdapter =
                        adapter.itemAdapters[categories[currentIndex].id] as MenuItemAdapter?
                    itemAdapter?.notifyDataSetChanged()
                }
            }

            refreshMenuItems()

            updateCartBadge()
        }

        if (pendingMenuRefresh) {
            // Cleared first, so the flag is consumed even when the customer check below fails.
            pendingMenuRefresh = false

            // The menu is refreshed only when a store customer id exists and differs from
            // lastCustomerId.
            if (SessionStore.getOrderCustomerIdIfStore() != null &&
                lastCustomerId != SessionStore.getOrderCustomerIdIfStore()
            ) {
                Handler(Looper.getMainLooper()).postDelayed(
                    HomeDelayedTask(this, 5),
                    50,
                )

                sliderPresenter.refreshSlider()

                val filteredCategories =
                    menuPresenter.filterCategories(menuPresenter.categories) as ArrayList<MenuCategory>
                showSliders(filteredCategories)

                // A pending category is selected once and then forgotten.
                if (pendingCategoryId != "") {
                    menuPresenter.selectCategoryById(pendingCategoryId)
                    pendingCategoryId = ""
                }

                menuPresenter.refreshCartIfNeeded(true)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys are the ones onCreateView and onViewStateRestored read back.
        outState.putInt("lastCategoryPosition", lastCategoryPosition)
        outState.putInt("tabLastPosition", lastTabPosition)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        isFragmentActive = false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        try {
            cachedItems.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val rv = binding.menuRecyclerView
        // The menu list scrolls vertically. Reading categoriesAdapter.value here is what first
        // creates the adapter.
        rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        rv.adapter = categoriesAdapter.value

        rv.addOnScrollListener(scrollListener)

        binding.appBarLayout.setBackgroundResource(2131100570)
        binding.headerLayout.setBackgroundResource(2131100570)
        binding.categoryTabs.setBackgroundResource(2131100570)
        binding.searchOverlay.setBackgroundResource(2131100570)

        // HomeDelayedTask kind 6 runs 300 ms later on the current looper and shows the categories
        // and slides directly.
        Handler().postDelayed(HomeDelayedTask(this, 6), 300)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // Bundle.getInt gives 0 for a missing key, so a state saved without these keys resets
            // both positions to 0.
            lastCategoryPosition = savedInstanceState.getInt("lastCategoryPosition")
            lastTabPosition = savedInstanceState.getInt("tabLastPosition")
        }
    }

    fun setViewMargins(bottomMargin: Int, viewToUpdate: View) {
        try {
            val activity = getActivity()
            // Only views with margin layout params are changed. Left and right get the same
            // dimension, the top margin is 0, and the bottom gets the given value.
            if (activity != null && viewToUpdate.layoutParams is ViewGroup.MarginLayoutParams) {
                val marginLayoutParams =
                    viewToUpdate.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.setMargins(
                    activity.resources.getDimensionPixelSize(2131166957),
                    0,
                    activity.resources.getDimensionPixelSize(2131166957),
                    bottomMargin,
                )
                viewToUpdate.invalidate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Switches the screen into its loading look. The slider, tabs and menu list are hidden, and
     * the shimmer matching the category display mode is shown.
     */
    fun showCategoryLayout() {
        binding.sliderPlaceholder.visibility = View.GONE
        binding.sliderShimmer.visibility = View.GONE
        binding.sliderPager.visibility = View.GONE
        binding.dotsIndicator.visibility = View.GONE

        binding.categoryTabs.visibility = View.GONE
        binding.menuRecyclerView.visibility = View.GONE

        // Outside image-text mode the toolbar takes a fixed height and the text-category shimmer
        // gets a bottom margin. Image-text mode shows the image-category shimmer instead.
        if (!SessionStore
                .getInstance()
                .application.attributes.settings.categoryDisplay
                .equals(CheckoutConfig.imageTextKey, ignoreCase = true)
        ) {
            try {
                val activity = getActivity()
                if (activity != null) {
                    binding.collapsingToolbar.layoutParams.height =
                        activity.resources.getDimensionPixelSize(2131166712)
                    setViewMargins(
                        activity.resources.getDimensionPixelSize(2131166988),
                        binding.categoryShimmerContent,
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            binding.sliderPlaceholder.setBackgroundResource(2131100570)
            binding.textCategoryShimmer.visibility = View.VISIBLE
            binding.imageCategoryShimmer.visibility = View.GONE
        } else {
            binding.textCategoryShimmer.visibility = View.GONE
            binding.imageCategoryShimmer.visibility = View.VISIBLE
        }

        binding.menuShimmer.visibility = View.VISIBLE
    }

    fun updateCartBadge() {
        // An empty cart hides both the count and the bag button.
        if (SessionStore.getInstance().cartQuantity == 0) {
            binding.cartCountText.visibility = View.GONE
            binding.viewBagButton.visibility = View.GONE
            return
        }

        binding.cartCountText
            .text = AppUtils.localizeDigits(SessionStore.getInstance().cartQuantity.toString())
        binding.cartCountText.visibility = View.VISIBLE

        // A menu-only app, or the "option-4" home design, keeps the count visible but never shows
        // the bag button.
        if (SessionStore.getInstance().application.attributes.menuOnly ||
            SessionStore
                .getInstance()
                .application
                .attributes.homeScreenDesign
                .equals("option-4", ignoreCase = true)
        ) {
            return
        }

        binding.viewBagButton.visibility = View.VISIBLE
    }

    override fun showCategoryAndItem(
        menuCategory: MenuCategory,
        menuItem: MenuItem,
    ) {
    }

    override fun setCartExpiry() {
        val activity = getActivity()

        if (activity == null) {
            return
        }

        // Only a BaseActivity host handles cart expiry; any other host ignores it.
        if (activity is BaseActivity) {
            activity.setCartExpiry()
        }
    }

    override fun setPresenter(presenter: Any?) {
        // Only a MenuPresenter is accepted; any other presenter makes the cast throw.
        menuPresenter = (presenter as MenuMarker?) as MenuPresenter
    }

    override fun setupFonts() {
    }

    override fun setupTranslations() {
        // Each text is looked up by its translation key, with the English text as fallback.
        GeneralUtils.setTextViewWithArgs(
            "no_item_found",
            "No item found",
            binding.emptySearchTitle,
        )
        GeneralUtils.setTextViewWithArgs(
            "no_item_found_description",
            "Sorry, we were unable to find something that matches your search.",
            binding.emptySearchDescription,
        )
        GeneralUtils.setTextViewWithArgs(
            "view_bag_caps",
            "VIEW BAG",
            binding.viewBagText,
        )
    }

    override fun setupViews() {
        // While the fragment is not yet added but still active, setupViews posts itself again
        // through HomeDelayedTask kind 8 every 100 ms until it is added or becomes inactive.
        if (!isAdded && isFragmentActive) {
            Handler().postDelayed(
                HomeDelayedTask(this, 8),
                100,
            )
            return
        }

        // Nothing is wired while the fragment is being removed or its activity is missing or
        // finishing.
        if (isRemoving || this.activity == null) {
            return
        }

        val currentActivity = this.activity
        if (currentActivity != null && currentActivity.isFinishing) {
            return
        }

        // Turning off state saving stops the pager from restoring a stale page over the slides
        // given by showSlides.
        binding.sliderPager.isSaveEnabled = false

        binding.categoryTabs.setSmoothScrollingEnabled(true)

        binding.orderTypeLayout.setOnClickListener(HomeClickListener(this, 0))

        binding.secondaryActionContainer.setOnClickListener(HomeClickListener(this, 1))

        binding.tertiaryActionContainer.setOnClickListener(HomeClickListener(this, 2))

        // Both overlays get OverlayClickListener kind 3, so taps on either are handled the same
        // way.
        binding.overlayView.setOnClickListener(OverlayClickListener(3))
        binding.searchOverlay.setOnClickListener(OverlayClickListener(3))

        // The search adapter starts with an empty list. showCategoryItems fills it and attaches
        // it.
        val adapter = MultiViewAdapter(requireActivity(), menuPresenter)
        this.searchAdapter = adapter
        adapter.items = ArrayList()
        adapter.notifyDataSetChanged()

        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.searchRecyclerView.layoutManager = layoutManager

        try {
            val activity = this.activity
            if (activity != null) {
                val displaymetrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(displaymetrics)
                // The card height is half the screen width, for example 540 px on a 1080 px wide
                // screen. The toolbar height below uses the same sum as updateLayoutHeights.
                categoryCardHeight = displaymetrics.widthPixels / 2

                if (!SessionStore
                        .getInstance()
                        .application
                        .attributes.settings.categoryDisplay
                        .equals(CheckoutConfig.imageTextKey, ignoreCase = true)
                ) {
                    binding.collapsingToolbar.layoutParams.height =
                        activity.resources.getDimensionPixelSize(2131166710) -
                            activity.resources.getDimensionPixelSize(2131166995) +
                            categoryCardHeight
                } else {
                    binding.collapsingToolbar.layoutParams.height =
                        categoryCardHeight + activity.resources.getDimensionPixelSize(2131166710)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // These heights are set even if the measuring above failed, in which case the previous
        // categoryCardHeight is used.
        binding.sliderPager.layoutParams.height = categoryCardHeight
        binding.sliderPlaceholder.layoutParams.height = categoryCardHeight
        binding.sliderShimmer.layoutParams.height = categoryCardHeight

        // A menu-only app gets one bag button style with a fixed text colour. Otherwise the text
        // takes the session's main colour, which Color.parseColor rejects with an exception if it
        // is malformed.
        if (SessionStore.getInstance().application.attributes.menuOnly) {
            binding.viewBagButton.setBackgroundResource(2131230990)

            try {
                val activity = getActivity()
                if (activity != null) {
                    binding.viewBagText
                        .setTextColor(
                            ContextCompat.getColor(
                                activity,
                                2131099837,
                            ),
                        )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            binding.viewBagButton.setBackgroundResource(2131230988)
            binding.viewBagText
                .setTextColor(
                    Color.parseColor(
                        SessionStore.getInstance().colorMain,
                    ),
                )
        }

        binding.appBarLayout
            .addOnOffsetChangedListener(
                AppBarScrollHandler(this, 1),
            )

        binding.searchInput
            .addTextChangedListener(
                PhoneTextWatcher(this, 7),
            )
        binding.searchInput
            .setOnFocusChangeListener(
                FocusDispatchListener(this, 4),
            )

        // The listeners are added only after the views are sized and styled.
        binding.viewBagButton.setOnClickListener(HomeClickListener(this, 3))
    }

    override fun setLoadingComplete() {
    }

    @Throws(JSONException::class)
    override fun bindItemJson(menuItem: MenuItem) {
        // Logs the item view both as an app event and through the item analytics mapper.
        app.menu.util.MenuItemAppEvents.logContentView(requireContext(), menuItem)
        AnalyticsItemMapper.trackItem(menuItem)
    }

    override fun update() {
        super.update()

        // Checks the store status before the header is filled.
        menuPresenter.checkStoreStatus()

        try {
            val activity = getActivity()
            if (activity != null && activity as? MainActivity != null) {
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Fills the header for the session's order type. Store-based types fetch settings and show
        // the store name, delivery loads the address and shows its first line or the saved
        // delivery text, and every case without a location shows the prompt to pick an order type.
        when (SessionStore.getInstance().orderType) {
            OrderType.PICKUP, OrderType.DRIVE_THRU -> {
                menuPresenter.fetchSettings()

                if (SessionStore.getInstance().orderStore != null) {
                    var pickupText =
                        GeneralUtils
                            .getTranslatedChecked(
                                "walk_in_pickup",
                                "Walk In Pickup",
                                "getTranslations(...)",
                            ).uppercase(Locale.getDefault())

                    // Drive-thru replaces the walk-in label and adds a colon, giving for example
                    // "DRIVE THRU PICKUP:", while walk-in pickup has none.
                    val orderType = SessionStore.getInstance().orderType
                    if (orderType == OrderType.DRIVE_THRU) {
                        pickupText =
                            GeneralUtils
                                .getTranslatedChecked(
                                    "drive_thru_pickup",
                                    "Drive Thru Pickup",
                                    "getTranslations(...)",
                                ).uppercase(Locale.getDefault()) +
                                ":"
                    }

                    binding.orderTypeLabel.text = pickupText

                    binding.orderLocationText.text = SessionStore.getInstance().orderStore.attributes.name
                } else {
                    GeneralUtils.setTextViewWithArgs(
                        "no_order_type_selected",
                        "Please tap here to pick an order type",
                        binding.orderLocationText,
                    )
                    val pickOrderTypeUppercase =
                        GeneralUtils
                            .getTranslatedChecked(
                                "select_order_type",
                                "SELECT ORDER TYPE",
                                "getTranslations(...)",
                            ).uppercase(Locale.getDefault())
                    binding.orderTypeLabel.text = pickOrderTypeUppercase
                }
            }

            OrderType.DINE_IN -> {
                menuPresenter.fetchSettings()

                if (SessionStore.getInstance().orderStore != null) {
                    val dineInUpperCase =
                        GeneralUtils
                            .getTranslatedChecked(
                                "dine_in_at_caps",
                                "DINE-IN AT",
                                "getTranslations(...)",
                            ).uppercase(Locale.getDefault())
                    binding.orderTypeLabel.text = dineInUpperCase

                    binding.orderLocationText.text = SessionStore.getInstance().orderStore.attributes.name
                } else {
                    GeneralUtils.setTextViewWithArgs(
                        "no_order_type_selected",
                        "Please tap here to pick an order type",
                        binding.orderLocationText,
                    )
                    val pickOrderTypeUppercase =
                        GeneralUtils
                            .getTranslatedChecked(
                                "select_order_type",
                                "SELECT ORDER TYPE",
                                "getTranslations(...)",
                            ).uppercase(Locale.getDefault())
                    binding.orderTypeLabel.text = pickOrderTypeUppercase
                }
            }

            OrderType.DELIVERY -> {
                menuPresenter.loadAddress()

                if (SessionStore.getInstance().orderAddress != null) {
                    val deliverAddressUpperCase =
                        GeneralUtils
                            .getTranslatedChecked(
                                "deliver_to_caps",
                                "DELIVER TO",
                                "getTranslations(...)",
                            ).uppercase(Locale.getDefault())
                    binding.orderTypeLabel.text = deliverAddressUpperCase
                    binding.orderLocationText.text =
                        SessionStore.getInstance().orderAddress.attributes.line1
                } else if (SessionStore.getInstance().orderDeliveryAddress != null) {
                    val deliverAddressUpperCase =
                        GeneralUtils
                            .getTranslatedChecked(
                                "deliver_to_caps",
                                "DELIVER TO",
                                "getTranslations(...)",
                            ).uppercase(Locale.getDefault())
                    binding.orderTypeLabel.text = deliverAddressUpperCase
                    binding.orderLocationText.text = SessionStore.getInstance().orderDeliveryAddress
                } else {
                    GeneralUtils.setTextViewWithArgs(
                        "no_order_type_selected",
                        "Please tap here to pick an order type",
                        binding.orderLocationText,
                    )
                    val pickOrderTypeUppercase =
                        GeneralUtils
                            .getTranslatedChecked(
                                "select_order_type",
                                "SELECT ORDER TYPE",
                                "getTranslations(...)",
                            ).uppercase(Locale.getDefault())
                    binding.orderTypeLabel.text = pickOrderTypeUppercase
                }
            }

            OrderType.ELVETRO -> {
                menuPresenter.fetchSettings()

                if (SessionStore.getInstance().orderStore != null) {
                    val elvetroUpperCase =
                        GeneralUtils
                            .getTranslatedChecked(
                                "elvetro_pickup_from_caps",
                                "ELVETRO PICKUP FROM",
                                "getTranslations(...)",
                            ).uppercase(Locale.getDefault())
                    binding.orderTypeLabel.text = elvetroUpperCase

                    binding.orderLocationText.text = SessionStore.getInstance().orderStore.attributes.name
                } else {
                    GeneralUtils.setTextViewWithArgs(
                        "no_order_type_selected",
                        "Please tap here to pick an order type",
                        binding.orderLocationText,
                    )
                    val pickOrderTypeUppercase =
                        GeneralUtils
                            .getTranslatedChecked(
                                "select_order_type",
                                "SELECT ORDER TYPE",
                                "getTranslations(...)",
                            ).uppercase(Locale.getDefault())
                    binding.orderTypeLabel.text = pickOrderTypeUppercase
                }
            }

            OrderType.NONE -> {
                GeneralUtils.setTextViewWithArgs(
                    "no_order_type_selected",
                    "Please tap here to pick an order type",
                    binding.orderLocationText,
                )
                val pickOrderTypeUppercase =
                    GeneralUtils
                        .getTranslatedChecked(
                            "select_order_type",
                            "SELECT ORDER TYPE",
                            "getTranslations(...)",
                        ).uppercase(Locale.getDefault())
                binding.orderTypeLabel.text = pickOrderTypeUppercase
            }

            // A missing or unknown order type is treated as an unhandled case.
            else -> throw NoWhenBranchMatchedException()
        }

        // A favourite carried over in the session is selected, cleared from the session so it is
        // handled once, and then toggled with the loading dialog up.
        if (SessionStore.getInstance().favoriteMenuCategory != null &&
            SessionStore.getInstance().favoriteMenuItem != null
        ) {
            menuPresenter.selectedCategory =
                SessionStore.getInstance().favoriteMenuCategory
            menuPresenter.selectedItem = SessionStore.getInstance().favoriteMenuItem
            showCategoryAndItem(menuPresenter.selectedCategory, menuPresenter.selectedItem)
            SessionStore.getInstance().favoriteMenuCategory = null
            SessionStore.getInstance().favoriteMenuItem = null

            try {
                val activity = getActivity()
                if (activity != null && activity is BaseActivity) {
                    activity.showLoadingDialog()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            menuPresenter.toggleFavorite(true)
        }

        // The count and bag button are updated only while the cart icon is visible. A menu-only
        // app or an empty cart hides both.
        if (!SessionStore.getInstance().application.attributes.menuOnly &&
            SessionStore.getInstance().cartQuantity != 0
        ) {
            if (binding.cartIcon.visibility == View.VISIBLE) {
                binding.cartCountText.text =
                    AppUtils.localizeDigits(SessionStore.getInstance().cartQuantity.toString())
                binding.cartCountText.visibility = View.VISIBLE
                binding.viewBagButton.visibility = View.VISIBLE
            }
        } else {
            binding.cartCountText.visibility = View.GONE
            binding.viewBagButton.visibility = View.GONE
        }

        // Ends with the same UI-thread refresh as the navigation return path.
        refreshMenuItems()
    }

    override fun onSearchTextChanged(text: String?) {
    }

    override fun showCategoryItem(
        category: MenuCategory?,
        item: MenuItem?,
    ) {
        // Nothing happens unless both category and item are given.
        if (category != null && item != null) {
            val activity = activity ?: return
            // Set before the launch, so the resume after the item screen takes the lighter
            // refresh.
            returningFromNavigation = true

            val intent = Intent(activity, NavigationActivity::class.java)
            intent.putExtra("navigation", R.id.dishDetailFragment)
            intent.putExtra("menu_category_id", category.id)
            intent.putExtra("menu_item_id", item.id)
            // The item screen receives the category and item ids, with -1 as the cart position.
            intent.putExtra("cart_menu_item_position", -1)

            activity.startActivity(intent)
        }
    }

    override fun setLoading(visible: Boolean) {
    }

    override fun hideError() {
    }

    override fun showCategoryItems(searchedMenuItems: ArrayList<MenuItem>) {
        binding.searchShimmer.visibility = View.GONE

        // No results shows the empty-search layout in place of the list.
        if (searchedMenuItems.isEmpty()) {
            binding.searchRecyclerView.visibility = View.GONE
            binding.emptySearchLayout.visibility = View.VISIBLE
            return
        }

        binding.searchRecyclerView.visibility = View.VISIBLE
        binding.emptySearchLayout.visibility = View.GONE

        // The search adapter is attached only the first time there are results.
        if (binding.searchRecyclerView.adapter == null) {
            binding.searchRecyclerView.adapter =
                searchAdapter
        }

        val categoryAdapter: MultiViewAdapter? = searchAdapter
        if (categoryAdapter != null) {
            // The results are copied into a new list, so later changes to the caller's list do not
            // reach the adapter.
            categoryAdapter.items = ArrayList<Any>(searchedMenuItems)
            categoryAdapter.notifyDataSetChanged()
        }
    }

    override fun cancelItemPriceRequests() {
    }

    override fun setPriceTotal(subTotalPrice: Double) {
        // Shows the raw value with no currency formatting; for example 12.5 appears as "12.5".
        binding.totalPriceText.text = "$subTotalPrice"
    }
}
