/*
 * Runs the menu home screen: it binds every required view, wires click, text and focus listeners,
 * and fills the offers, popular, favorites and order-again strips, two paged sliders, search
 * results, the order-type header, the cart badge and total, and a loyalty card. MenuPresenter and
 * DynamicHolder do the loading and call back into the view methods here; most of those methods
 * rebuild an adapter over the presenter and show or hide a section by whether the passed list is
 * empty. onCreate must run first, because it creates both presenters that every later method uses.
 * onViewCreated then chooses between a full loadMenu and redisplaying the presenter's cached
 * lists, and onResume refreshes the header, cart and customer strips. The flags firstLoad and
 * pendingRefresh steer those choices, and the two slider handlers are cleared in onDestroyView.
 */
package com.zenmefen.newmenu.views

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.navigation.NavGraph
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenmefen.R
import com.zenmefen.base.BaseActivity
import com.zenmefen.main.MainActivity
import com.zenmefen.main.NavigationActivity
import com.zenmefen.menu.MenuView
import com.zenmefen.menu.MenuPresenter
import com.zenmefen.menu.MenuResponseCallback
import com.zenmefen.model.Popup
import com.zenmefen.newmenu.adapter.NewHomeMenuAdapter
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore2
import com.zenmefen.views.CenteringTabLayout
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Store
import com.tbuonomo.viewpagerdotsindicator.StrokeDotsIndicator
import app.ui.components.BaseHostFragment
import app.tasks2.BackgroundTaskRunner
import payment.ui.PhoneTextWatcher
import slider.SlideLinkListener
import app.loyalty.ui.LoyaltyView
import app.permission.MainPresenter
import com.ixravel.solosdk.api.models.objects.LoyaltyTierV2
import com.ixravel.solosdk.api.models.objects.LoyaltyV2
import com.ixravel.solosdk.api.models.objects.PaymentType
import com.zenmefen.newmenu.views.OverlayClickListener
import app.maps.remote.CartHelper
import app.menu.callbacks.DispatchRunnable
import app.dispatch3.TaskRunnable
import app.dispatch6.DispatchFunction as OrderTypeCallback
import homescreen.HomeScreenCallbacks
import com.zenmefen.newmenu.adapter.HomeMenuItemsAdapter
import homemenu.MenuItemActions
import homemenu.SliderAdapter
import app.home.MenuDeferredUpdateRunnable
import app.home.MenuFragmentResultListener
import app.home.MenuClickListener
import homeui.HomeSliderRunnable
import com.zenmefen.newmenu.views.OrderTypeMenuSheet
import app.util2.AppUtils as DigitFormatter
import ui.binding.NewMenuBinding
import homebinding.HomeOptionsBinding
import app.adapter.MenuItemAdapter
import app.checkout.config.CheckoutConfig
import app.api.SoloApi
import app.api2.MenuItemService
import app.solo.RequestHeaders
import app.util.GeneralUtils
import views.ViewUtils
import app.util3.AppUtils
import mapping.AnalyticsItemMapper
import app.dispatch4.AnimationDispatchListener
import app.dispatch4.FocusDispatchListener
import app.animation.AnimationStateListener
import app.list.adapter.MultiViewAdapter
import app.menu.util.MenuItemAppEvents
import kotlin.NoWhenBranchMatchedException
import org.json.JSONException
import java.util.ArrayList
import java.util.Locale

/**
 * Many interface callbacks here have empty bodies. Callbacks that touch the UI from presenter work
 * are posted to the UI thread with runOnUiThread and a coded runnable, and they are skipped while
 * the fragment has no activity.
 */
class NewMenuHomePageFragment : BaseHostFragment(), MenuView<List<*>, ArrayList<MenuItem>, ArrayList<*>, ArrayList<*>?, ArrayList<MenuItem>, ArrayList<MenuItem>>, HomeScreenCallbacks, MenuItemActions, SlideLinkListener, LoyaltyView {

  /**
   * Assigned only in onCreateView. Any method that reads it earlier, such as a presenter callback
   * arriving before the view exists, throws UninitializedPropertyAccessException.
   */
  lateinit var binding: NewMenuBinding

  // PRESENTER
  lateinit var menuPresenter: MenuPresenter
  /**
   * Created in onCreate with this fragment as its view. Its slides and midSliders lists are cast
   * to ArrayList wherever they are shown, so they must be ArrayList instances.
   */
  lateinit var sliderPresenter: DynamicHolder

  private val itemsCount = ArrayList<Int>()
  /**
   * Built empty in setupViews. showSearchResults then replaces it with a fresh adapter on each
   * non-empty result, so the reference always points at the last results shown.
   */
  var searchAdapter: MultiViewAdapter? = null

  /**
   * The cast is an unchecked `as`: a host activity other than MainActivity throws
   * ClassCastException here, while a null activity simply leaves this field null.
   */
  var mainActivity: MainActivity? = null

  /**
   * Read through categoryAdapter, whose getter checks isInitialized, so reading it there before
   * assignment yields null instead of throwing.
   */
  lateinit var menuAdapter: NewHomeMenuAdapter

  /** menuAdapter while the category tiles have one (BackgroundTaskRunner 24 builds it once and keeps it here). */
  var categoryAdapter: NewHomeMenuAdapter?
    get() = if (::menuAdapter.isInitialized) menuAdapter else null
    set(value) {
      // A null assignment is ignored, so once an adapter is stored it can be replaced but never
      // cleared through this property.
      if (value != null) menuAdapter = value
    }
  /**
   * Both this property and `reloading` would otherwise compile to a JVM setter named setReloading;
   * renaming this setter keeps the two signatures from clashing.
   */
  @set:JvmName("setReloadingValue")
  var isReloading: Boolean = false

  /**
   * Each slider show cancels this handler's pending callbacks and then replaces it. onDestroyView
   * clears both handlers so no slide runnable outlives the view.
   */
  var sliderHandler: Handler? = null
  var bannerHandler: Handler? = null
  /**
   * The strip adapters stay null until their strip first receives a non-empty list. update() then
   * notifies only the ones that exist.
   */
  var favoritesAdapter: HomeMenuItemsAdapter? = null
  var bestSellersAdapter: HomeMenuItemsAdapter? = null
  var offersAdapter: MenuItemAdapter? = null
  var recentOrdersAdapter: HomeMenuItemsAdapter? = null

  /**
   * Set in setupViews to half the screen width. Until then it is 0, so showSliders2 running
   * earlier would collapse the pager to zero height.
   */
  var sliderHeight: Int = 0

  /**
   * When true, loadMenu redisplays the presenter's cached lists instead of fetching. onResume
   * clears it and schedules a deferred update, and onViewCreated's non-first path clears it after
   * reload(true).
   */
  var pendingRefresh = false
  /** Set when the search is closed by clearing its text, just before the cancel button is clicked. */
  var reloading = false
  /**
   * Compared in onResume with the order store's customer id; a mismatch triggers a deferred update
   * on the UI thread.
   */
  var lastMenuSelection: String? = null

  /**
   * Kept so that the sheet from an earlier resume is dismissed before a new one is shown, which
   * stops two sheets from stacking.
   */
  var orderTypeDialog: OrderTypeMenuSheet? = null

  // Track whether this is the first load
  var firstLoad = true

  /**
   * Creates both presenters before any view exists, so the view callbacks and onViewCreated can
   * rely on them being set.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The cast fails with ClassCastException under any host that is not a MainActivity.
    mainActivity = activity as MainActivity?
    menuPresenter = MenuPresenter(this)
    sliderPresenter = DynamicHolder(this)
  }

  // ONCREATEVIEW
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Inflated with attachToRoot false because the fragment manager attaches the returned root
    // itself.
    val view = inflater.inflate(R.layout.fragment_new_menu_home_page, container, false)

    // Every view below is required; the first missing one aborts with its resource name
    val accountButton = findRequired<RelativeLayout>(view, 2131361844)
    val accountText = findRequired<TextView>(view, 2131361846)
    val actionsContainer = findRequired<LinearLayout>(view, 2131362009)
    val loadingOverlay = findRequired<View>(view, 2131362065)
    // Looked up only to check that the view exists; the result is not kept.
    findRequired<LinearLayout>(view, 2131362076)
    val orderLocationText = findRequired<AppCompatTextView>(view, 2131362100)
    val browseMenuButton = findRequired<RelativeLayout>(view, 2131362107)
    val browseMenuText = findRequired<TextView>(view, 2131362108)
    val viewBagText = findRequired<AppCompatTextView>(view, 2131362131)
    val actionFrame = findRequired<FrameLayout>(view, 2131362232)
    val headerLayout = findRequired<ConstraintLayout>(view, 2131362257)
    val headerCard = findRequired<CardView>(view, 2131362262)
    val secondaryActionFrame = findRequired<FrameLayout>(view, 2131362263)
    val searchCard = findRequired<CardView>(view, 2131362264)
    val cartLayout = findRequired<ConstraintLayout>(view, 2131362274)
    val cartIcon = findRequired<AppCompatImageView>(view, 2131362275)
    val cartCountText = findRequired<TextView>(view, 2131362276)
    val browseMenuTitle = findRequired<TextView>(view, 2131362287)
    findRequired<LinearLayout>(view, 2131362480)
    val couponsTitle = findRequired<TextView>(view, 2131362492)
    val couponsList = findRequired<RecyclerView>(view, 2131362499)
    val sliderIndicator = findRequired<StrokeDotsIndicator>(view, 2131362730)
    val favoritesList = findRequired<RecyclerView>(view, 2131362938)
    val favoritesTitle = findRequired<TextView>(view, 2131362937)
    val feedbackButton = findRequired<RelativeLayout>(view, 2131362943)
    val feedbackText = findRequired<TextView>(view, 2131362944)
    val historyButton = findRequired<RelativeLayout>(view, 2131363123)
    val historyText = findRequired<TextView>(view, 2131363124)

    // The options block is a nested layout, so its children are searched within it and not from
    // the fragment root.
    val optionsView = findRequired<View>(view, 2131363132)
    val leaveUsText = findRequired<TextView>(optionsView, 2131361807)
    val reviewText = findRequired<TextView>(optionsView, 2131362101)
    findRequired<AppCompatImageView>(optionsView, 2131362102)
    findRequired<Guideline>(optionsView, 2131362297)
    val branchesText = findRequired<TextView>(optionsView, 2131362316)
    val branchesTile = findRequired<RelativeLayout>(optionsView, 2131362311)
    val dotsIndicator = findRequired<StrokeDotsIndicator>(optionsView, 2131362731)
    val checkOutText = findRequired<TextView>(optionsView, 2131362962)
    val promoTile = findRequired<RelativeLayout>(optionsView, 2131362960)
    val findText = findRequired<TextView>(optionsView, 2131362963)
    val reviewTile = findRequired<RelativeLayout>(optionsView, 2131362961)
    val menuTile = findRequired<RelativeLayout>(optionsView, 2131363415)
    val findOurText = findRequired<TextView>(optionsView, 2131363416)
    findRequired<Guideline>(optionsView, 2131363595)
    findRequired<Guideline>(optionsView, 2131363596)
    // The options view must be a ConstraintLayout, or this cast throws.
    val optionsLayout = optionsView as ConstraintLayout
    val ourMenuText = findRequired<TextView>(optionsView, 2131363926)
    val promoText = findRequired<TextView>(optionsView, 2131364130)
    findRequired<AppCompatImageView>(optionsView, 2131364133)
    findRequired<Guideline>(optionsView, 2131364238)
    findRequired<Guideline>(optionsView, 2131364239)
    val sliderBackground = findRequired<View>(optionsView, 2131364445)
    // Groups the options block's views so the rest of the fragment reaches them through
    // binding.homeOptions.
    val homeOptions = HomeOptionsBinding(optionsLayout, leaveUsText, reviewText, branchesText, branchesTile, dotsIndicator,
      checkOutText, promoTile, findText, reviewTile, menuTile, findOurText, ourMenuText, promoText, sliderBackground)

    findRequired<AppCompatImageView>(view, 2131363197)
    findRequired<AppCompatImageView>(view, 2131363280)
    findRequired<AppCompatImageView>(view, 2131363286)
    findRequired<AppCompatImageView>(view, 2131363291)
    val menuList = findRequired<RecyclerView>(view, 2131363591)
    val searchResultsList = findRequired<RecyclerView>(view, 2131363600)
    val bannerIndicator = findRequired<StrokeDotsIndicator>(view, 2131363607)
    val bannerContainer = findRequired<ConstraintLayout>(view, 2131363608)
    val bannerPager = findRequired<ViewPager2>(view, 2131363609)
    val scrollView = findRequired<NestedScrollView>(view, 2131363754)
    val shimmerLayout = findRequired<ShimmerFrameLayout>(view, 2131363762)
    val recentOrdersList = findRequired<RecyclerView>(view, 2131363879)
    val orderTypeTitle = findRequired<AppCompatTextView>(view, 2131363891)
    findRequired<AppCompatImageView>(view, 2131363893)
    val popularList = findRequired<RecyclerView>(view, 2131364092)
    val popularTitle = findRequired<TextView>(view, 2131364090)
    val popularViewAll = findRequired<TextView>(view, 2131364091)
    val orderAgainTitle = findRequired<TextView>(view, 2131364196)
    val orderAgainViewAll = findRequired<TextView>(view, 2131364197)
    findRequired<ConstraintLayout>(view, 2131364328)
    val noResultsLayout = findRequired<LinearLayout>(view, 2131364333)
    val noResultsTitle = findRequired<AppCompatTextView>(view, 2131364335)
    val noResultsDescription = findRequired<AppCompatTextView>(view, 2131364336)
    val searchInput = findRequired<AppCompatEditText>(view, 2131364343)
    findRequired<ConstraintLayout>(view, 2131364444)
    val sliderPager = findRequired<ViewPager2>(view, 2131364446)
    val searchDivider = findRequired<View>(view, 2131364476)
    findRequired<CenteringTabLayout>(view, 2131364585)
    val bottomDivider = findRequired<View>(view, 2131364672)
    val viewBagLayout = findRequired<ConstraintLayout>(view, 2131364700)
    val cartTotalText = findRequired<AppCompatTextView>(view, 2131364706)
    val favoritesViewAll = findRequired<TextView>(view, 2131364792)
    val overlayFrame = findRequired<FrameLayout>(view, 2131365072)

    // The inflated root must itself be a ConstraintLayout. Every other field is a view already
    // found above.
    binding = NewMenuBinding(view as ConstraintLayout, accountButton, accountText, actionsContainer, loadingOverlay,
      orderLocationText, browseMenuButton, browseMenuText, viewBagText, actionFrame, headerLayout, headerCard,
      secondaryActionFrame, searchCard, cartLayout, cartIcon, cartCountText, browseMenuTitle, couponsTitle,
      couponsList, sliderIndicator, favoritesList, favoritesTitle, feedbackButton, feedbackText, historyButton,
      historyText, homeOptions, menuList, searchResultsList, bannerIndicator, bannerContainer, bannerPager,
      scrollView, shimmerLayout, recentOrdersList, orderTypeTitle, popularList, popularTitle, popularViewAll,
      orderAgainTitle, orderAgainViewAll, noResultsLayout, noResultsTitle, noResultsDescription, searchInput,
      sliderPager, searchDivider, bottomDivider, viewBagLayout, cartTotalText, favoritesViewAll, overlayFrame)

    // Returned so the fragment manager attaches it; onViewCreated runs next with this same root.
    return binding.root
  }

  /**
   * Shows the blocking overlay and starts the presenter's menu load. When no refresh is pending,
   * it also fires the top-items and settings requests and both slider refreshes. When a refresh is
   * pending, it redisplays the lists the presenter already holds.
   */
  fun loadMenu() {

    // The overlay has a click listener (setupViews), which makes it consume taps on the views
    // beneath it while loading. hideLoading hides it again.
    binding.loadingOverlay.visibility = View.VISIBLE

    var isOrderTypeChanged = false

    val hostActivity = activity as? MainActivity
    if (hostActivity != null) {
      // The host's flag is read once and reset at once, so only this load treats the return as an
      // order-type change.
      isOrderTypeChanged = hostActivity.isBackPressedFromLanguage
      hostActivity.isBackPressedFromLanguage = false
    }

    // True only for exactly "categories" or "items": for example "items" gives true, while "" or
    // "offers" gives false.
    val isNavigationFromMenu = CheckoutConfig.lastCardType.length > 0 && (CheckoutConfig.lastCardType.equals("categories") || CheckoutConfig.lastCardType.equals("items"))

    // FETCH MENU DATA
    menuPresenter.loadMenu(isOrderTypeChanged, true, isNavigationFromMenu, pendingRefresh)

    // Fresh path: the presenter's own load is followed by three independent requests, whose
    // results arrive later through the presenter callbacks.
    if (!pendingRefresh) {
      // Request the top menu items of the menu
      val presenter = menuPresenter
      val api = SoloApi.getInstance()
      val menuId = SessionStore.instance.menuId
      // The callback's code 1 routes the top-items response inside the presenter; code 0 is used
      // below for the settings response.
      val callback = MenuResponseCallback(presenter, 1)
      // The API's service must be a MenuItemService, or the cast throws before the request is
      // queued.
      api.enqueue((api.service as MenuItemService).getTopMenuItems(RequestHeaders.instance.buildJsonHeaders(), menuId), callback)

      SoloApi.getSettingsClient().fetchConfig(MenuResponseCallback(menuPresenter, 0))

      // fetch slides and mid sliders
      sliderPresenter.refreshSlider()
      sliderPresenter.refreshMidSlider()
      return
    }

    // Pending-refresh path: nothing is fetched, and every section is rebuilt from lists the
    // presenter and slider holder already hold.
    showMenuCategories(menuPresenter.latestOffersList)

    // With an order store chosen, the popular strip shows the presenter's store-filtered home
    // items; otherwise it shows the plain best sellers.
    val items = if (SessionStore.getOrderCustomerIdIfStore() != null) menuPresenter.filterHomeItems() else menuPresenter.bestSellers
    showMenuItems(items)

    // Both casts fail if the slider holder's lists are not ArrayList instances.
    showSliders2(sliderPresenter.slides as ArrayList<*>)
    showMidSliders(sliderPresenter.midSliders as ArrayList<*>)
  }

  override fun showMenuCategory(menuCategory: MenuCategory) {
  }

  /**
   * Fills the offers strip. The argument only decides whether the strip shows; the adapter reads
   * its rows from menuPresenter itself.
   */
  override fun showMenuCategories(latestOffers: List<*>) {

    if (latestOffers.isNotEmpty()) {
      binding.couponsTitle.visibility = View.VISIBLE
      binding.couponsList.visibility = View.VISIBLE

      // requireActivity throws IllegalStateException if this runs while the fragment is detached.
      // A new adapter is created on each call.
      offersAdapter = MenuItemAdapter(requireActivity(), menuPresenter, 2)
      binding.couponsList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
      binding.couponsList.adapter = offersAdapter
      offersAdapter!!.notifyDataSetChanged()

    } else {
      binding.couponsTitle.visibility = View.GONE
      binding.couponsList.visibility = View.GONE
    }
  }

  /**
   * Fills the popular strip. As with the offers strip, the list only sets visibility and the
   * adapter reads rows from the presenter in its mode 1.
   */
  override fun showMenuItems(menuItems: ArrayList<MenuItem>) {

    if (menuItems.isNotEmpty()) {
      binding.popularTitle.visibility = View.VISIBLE
      binding.popularViewAll.visibility = View.VISIBLE
      binding.popularList.visibility = View.VISIBLE

      // activity can be null here and is passed through as it is.
      bestSellersAdapter = HomeMenuItemsAdapter(activity, menuPresenter, 1)
      binding.popularList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
      binding.popularList.adapter = bestSellersAdapter
      bestSellersAdapter!!.notifyDataSetChanged()
    } else {
      binding.popularTitle.visibility = View.GONE
      binding.popularViewAll.visibility = View.GONE
      binding.popularList.visibility = View.GONE
    }

  }

  // Refresh the menu items
  override fun refreshMenuItems() {
    if(activity!=null){
      // Presenter work may finish off the main thread, so the deferred update is posted to the UI
      // thread, and it is dropped once the fragment has no activity.
      requireActivity().runOnUiThread(MenuDeferredUpdateRunnable(this, 2))
    }
  }

  /**
   * Shows the top slider at sliderHeight with a new SliderAdapter, adds dot indicators only for
   * two or more slides, and schedules the first HomeSliderRunnable (mode 1) 3000 ms later. An
   * empty list collapses the whole area.
   */
  override fun showSliders2(slides: ArrayList<*>) {

    if (slides.size > 0) {

      // The pager and its background take the same height, so the background stays exactly behind
      // the pages.
      binding.sliderPager.layoutParams.height = sliderHeight
      binding.homeOptions.sliderBackground.layoutParams.height = sliderHeight

      try {
        val activity = activity
        if(activity!=null){

          // Add background color
          binding.homeOptions.sliderBackground.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent))
          binding.sliderPager.adapter = SliderAdapter(activity, sliderPresenter, slides)
        }

        binding.sliderPager.visibility = View.VISIBLE

        // One slide has nothing to page through, so both indicators are hidden. With two or more
        // slides, both indicators attach to the same pager.
        if (slides.size > 1) {
          binding.sliderIndicator.setViewPager2(binding.sliderPager)
          binding.sliderIndicator.visibility = View.VISIBLE
          (binding.homeOptions.dotsIndicator as StrokeDotsIndicator).visibility = (binding.homeOptions.optionsLayout as ConstraintLayout).visibility

          (binding.homeOptions.dotsIndicator as StrokeDotsIndicator).setViewPager2(binding.sliderPager)
        } else {
          binding.sliderIndicator.visibility = View.GONE
          (binding.homeOptions.dotsIndicator as StrokeDotsIndicator).visibility = View.GONE
        }

        // Pending runnables from an earlier call are cancelled first. Otherwise both the old and
        // the new runnable would drive the pager on the same main looper.
        sliderHandler?.removeCallbacksAndMessages(null)

        sliderHandler = Handler(Looper.getMainLooper())
        // The first advance comes 3000 ms after the slides are shown.
        sliderHandler!!.postDelayed(HomeSliderRunnable(this, slides, 1), 3000)
      } catch (e: Exception) {
        e.printStackTrace()
      }

    } else {
      // A zero height together with GONE removes the slider's space, and the options dots are
      // hidden as well.
      binding.sliderPager.layoutParams.height = 0
      binding.sliderPager.visibility = View.GONE
      binding.sliderIndicator.visibility = View.GONE
      (binding.homeOptions.dotsIndicator as StrokeDotsIndicator).visibility = View.GONE
      binding.homeOptions.sliderBackground.visibility = View.GONE
    }

  }

  /**
   * Called from onViewCreated with the presenter's filtered categories. The work runs on the UI
   * thread through a code-24 runner, and only when the host is a BaseActivity; with any other host
   * nothing happens.
   */
  override fun showSliders(sliders: ArrayList<*>?) {
    try {
      val activity = activity as? BaseActivity
      if (activity != null) {
        activity.runOnUiThread(BackgroundTaskRunner(sliders, this, activity, 24))
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }

  }

  /**
   * The item itself is not handed to the runnable; only the activity and this fragment are. Any
   * exception is printed and swallowed.
   */
  override fun openMenuItem(menuItem: MenuItem) {
    try {
      val activity = activity as MainActivity?
      if (activity != null) {
        activity.runOnUiThread(DispatchRunnable(24, activity, this))
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }

  }

  override fun openUrlInBrowser(url: Uri) {
    try {
      val activity = activity as MainActivity?
      if (activity != null) {
        // An ACTION_VIEW intent with the URI as data lets the system choose a handler. If no
        // handler exists, the exception is caught by the catch below.
        val urlIntent = Intent(Intent.ACTION_VIEW)
        urlIntent.data = url
        activity.startActivity(urlIntent)

        // Replaces the default activity transition with the app's slide-in and slide-out
        // animations.
        activity.overridePendingTransition(
          AppHelper.getSlideInAnim(),
          AppHelper.getSlideOutAnim()
        )
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }

  }

  /**
   * The index is not used. The category may be null and is passed to the code-25 runnable as it
   * is.
   */
  override fun selectCategory(index: Int, category: MenuCategory?) {

    if (activity!=null) {
      requireActivity().runOnUiThread(DispatchRunnable(25, this, category))
    }
  }

  override fun addItemToCart(item: MenuItem?, category: MenuCategory?, price: Double, quantity: Int) {
    val context = context
    // A null item throws NullPointerException at the `!!`, while a null context is passed on to
    // CartHelper as it is.
    CartHelper.addToCart(context, item!!, category, price, quantity)
  }

  override fun showItemDetails(menuItem: MenuItem) {
    // The item a slide's or a deep link's id loaded (MenuItemLoader): its page opens as a tapped item's does.
    activity?.runOnUiThread { openItemDetails(menuPresenter.selectedCategory, menuItem) }
  }

  override fun addItemToBag(menuItem: MenuItem) {
  }

  override fun loadItemImage(menuItem: MenuItem, view: ImageView) {

    // The image view is not used; the call only forwards to openMenuItem.
    openMenuItem(menuItem)

    if (mainActivity != null) {
      // The item's image URL must be present while the host activity is known
      menuItem.attributes.image!!
    }
  }

  override fun setCartQuantity(quantity: Int) {
  }

  /**
   * Fills the order-again strip; the adapter reads its rows from the presenter in mode 2, and the
   * list only decides visibility.
   */
  override fun showFavorites(menuItems: ArrayList<MenuItem>) {
    if (menuItems.isNotEmpty()) {
      binding.orderAgainTitle.visibility = View.VISIBLE
      binding.orderAgainViewAll.visibility = View.VISIBLE
      binding.recentOrdersList.visibility = View.VISIBLE

      val activity = activity

      recentOrdersAdapter = HomeMenuItemsAdapter(activity, menuPresenter, 2)
      binding.recentOrdersList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
      binding.recentOrdersList.adapter = recentOrdersAdapter
      recentOrdersAdapter!!.notifyDataSetChanged()

    } else {
      binding.orderAgainViewAll.visibility = View.GONE
      binding.orderAgainTitle.visibility = View.GONE
      binding.recentOrdersList.visibility = View.GONE
    }
  }

  /** The category tiles are about to show: the menu reload's shimmer (started in update()) stops. */
  fun onCategoriesReady() {
    // Stops the shimmer animation before hiding it, so it does not keep animating while invisible.
    binding.shimmerLayout.stopShimmer()
    binding.shimmerLayout.visibility = View.GONE
    // Each item's JSON is cached now: the strips filtered for the chosen store before it are shown again.
    if (SessionStore.getOrderCustomerIdIfStore() != null) {
      showMenuItems(menuPresenter.filterHomeItems())
      if (SessionStore2.instance.hasCustomer()) {
        // The favorites strip is filled through updateSearchResults; the cast fails if the filter
        // does not return an ArrayList.
        updateSearchResults(menuPresenter.filterFavoriteItems() as ArrayList<MenuItem>, false)
        showFavorites(menuPresenter.filterAllItems())
      }
    }
  }

  /** A pending deep link to a category (BackgroundTaskRunner 24) or a slide's category link: the page's own selectCategory(id). */
  override fun openCategory(categoryId: String) = selectCategory(categoryId)

  /** A pending deep link to a menu item or a slide's item link: the page's own selectItem(id). */
  override fun openItem(menuItemId: String) = selectItem(menuItemId)

  /** A slide's url link (ClickRouter 16): opened as the page opens its other links. */
  override fun openUrl(uri: Uri) = openUrlInBrowser(uri)

  /**
   * The customer's loyalty card, as the home shows it on each resume (HomeFragment.setupLoyaltyCard): only where loyalty is a
   * payment type, and for a signed-in customer, whose loyalty and tiers load as the loyalty screen's (MainPresenter.fetchLoyalty).
   */
  fun setupLoyaltyCard() {
    // The card is always hidden first and only reappears if showLoyaltyCard later receives a tier.
    val attributes = SessionStore.getInstance().application.attributes
    // It is enough for loyalty to be offered for either delivery or pickup; for example, pickup
    // alone makes this true.
    val hasLoyaltyPaymentOption = attributes.deliverPaymentTypes.contains(PaymentType.LOYALTY) || attributes.pickupPaymentTypes.contains(PaymentType.LOYALTY)
    // Hiding here on every call keeps a stale card from staying visible after a sign-out or after
    // the loyalty option is removed.
    findRequired<View>(binding.root, R.id.cv_loyalty_details).visibility = View.GONE
    // A new MainPresenter is created on each call, and it reports back to this fragment as a
    // LoyaltyView.
    if (hasLoyaltyPaymentOption && SessionStore2.getInstance().hasCustomer()) MainPresenter(this).fetchLoyalty()
  }

  /** The customer's loaded loyalty (LoyaltyLoadCallback): the card shows its tier and points, and the tier is kept for paying with points. */
  override fun showLoyaltyCard(loyalty: LoyaltyV2, qrValue: String) {
    // Without attributes or a tier the method returns early, so the card stays hidden from
    // setupLoyaltyCard.
    val tier = loyalty.attributes?.loyaltyTier ?: return
    SessionStore2.getInstance().loyaltyTier = tier
    findRequired<View>(binding.root, R.id.cv_loyalty_details).visibility = View.VISIBLE
    // Only the English label is shown; a null label gives an empty text.
    findRequired<TextView>(binding.root, R.id.tv_tier).text = tier.label?.english ?: ""
    // The balance is truncated to an Int before formatting: for example 152.9 becomes "152", and
    // normalizeNumber then converts its digits.
    findRequired<TextView>(binding.root, R.id.tv_total_points).text = AppHelper.normalizeNumber(loyalty.attributes.currentBalance.toInt().toString())
  }

  override fun showLoyalty(loyalty: LoyaltyV2) {
  }

  override fun showTier(nextTier: LoyaltyTierV2?, tierStart: Int, tierEnd: Int, userPoints: Int, showTier: Boolean, loyalty: LoyaltyV2?) {
  }

  fun hideLoading() {
    // dismissDialogs comes from the base fragment and runs before both the shimmer and the overlay
    // are hidden.
    dismissDialogs()
    binding.shimmerLayout.visibility = View.GONE
    binding.loadingOverlay.visibility = View.GONE
  }

  override fun showEmptyState() {

    // Disabling the header layout stops its click listener from firing while there is nothing to
    // show.
    binding.headerLayout.isEnabled = false

    // Runs onResume's refresh path directly so the header, cart and strips update at once.
    onResume()

  }

  override fun showMessage(error: String) {
    try {
      val activity = activity as MainActivity?
      if (activity != null) {
        // The error text goes to the code-25 runnable on the UI thread; nothing happens without a
        // MainActivity host.
        activity.runOnUiThread(TaskRunnable(this, activity, error, 25))
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }

  }

  override fun showNotice(message: String) {
  }

  override fun showWarning(message: String) {
    try {
      val activity = activity as MainActivity?
      if (activity != null) {
        // The warning text goes to a code-23 runnable on the UI thread, with the same host check.
        activity.runOnUiThread(DispatchRunnable(23, activity, message))
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }

  }
  /**
   * Only logs the Firebase event "add_to_cart_event" with CheckoutConfig.extras as parameters, and
   * only when extras is non-null and the fragment is attached.
   */
  override fun hideProgress() {

    if (CheckoutConfig.extras != null) {

      try {
        if(activity!=null) {
          val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())

          mFirebaseAnalytics.logEvent("add_to_cart_event", CheckoutConfig.extras)
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }

  }

  /**
   * Same flow as showSliders2 for the mid banner: a new adapter, dots only for two or more
   * banners, and a HomeSliderRunnable in mode 0 after 3000 ms. Its height was fixed in setupViews.
   * An empty list hides the container, the pager and the indicator.
   */
  override fun showMidSliders(banners: ArrayList<*>) {
    try {
      if (banners.size > 0) {
        try {
          val activity = activity

          if(activity!=null){

            binding.bannerPager.adapter = SliderAdapter(activity, sliderPresenter, banners)

            binding.bannerContainer.visibility = View.VISIBLE
            binding.bannerPager.visibility = View.VISIBLE
            if (banners.size > 1) {

              binding.bannerIndicator.setViewPager2(binding.bannerPager)
              binding.bannerIndicator.visibility = View.VISIBLE

            } else {
              binding.bannerIndicator.visibility = View.GONE
            }

            // Pending banner runnables are cancelled before the handler is replaced, for the same
            // reason as in showSliders2.
            bannerHandler?.removeCallbacksAndMessages(null)
            bannerHandler = Handler(Looper.getMainLooper())
            bannerHandler!!.postDelayed(HomeSliderRunnable(this, banners, 0), 3000)
          }

        } catch (e: Exception) {
          e.printStackTrace()
        }

      } else {
        binding.bannerContainer.visibility = View.GONE
        binding.bannerPager.visibility = View.GONE
        binding.bannerIndicator.visibility = View.GONE
      }
    } catch (e: Exception) {

      try {
        e.printStackTrace()
      } catch (ex: Exception) {
        ex.printStackTrace()
      }

    }

  }

  override fun selectCategory(menuCategoryId: String) {
    // The id is resolved by the presenter; this fragment only forwards it.
    menuPresenter.selectCategoryById(menuCategoryId)
  }

  override fun selectItem(menuItemId: String) {
    menuPresenter.selectItem(menuItemId)
  }

  override fun onCampaignUpdated(cyteRex: Campaign) {

    // The campaign goes to a code-26 runnable on the UI thread, and it is dropped when the
    // fragment is detached.
    if (activity!=null) {
      requireActivity().runOnUiThread(
        DispatchRunnable(26, this, cyteRex)
      )
    }

  }

  /**
   * Returns null while detached, so cache readers must handle a missing value even when the file
   * exists.
   */
  override fun readCache(key: String): String? {
    val activity = activity
    if (activity != null) {
      return AppHelper.readCachedFile(activity, key)
    }
    return null
  }

  override fun openLink(url: String?) {
  }

  override fun showFavoriteItem(menuCategory: MenuCategory, menuItem: MenuItem) {
  }

  override fun showAlert(categoryId: String, menuItemId: String) {

    if (activity != null) {
      // Both ids go to a code-26 TaskRunnable on the UI thread.
      requireActivity().runOnUiThread(TaskRunnable(this, categoryId, menuItemId, 26))
    }
  }

  override fun onSubtotalUpdated(subTotal: Double) {

  }

  override fun onMenuCleared() {

  }

  override fun logEvent(eventType: String?, attributes: HashMap<*, *>?, itemName: String?, totalPrice: Double) {

  }

  override fun onItemSelected(menuCategory: MenuCategory?, menuItem: MenuItem?) {
  }

  /** A tapped search result (MenuPresenter.showItem): its page opens as a tapped item's does. */
  override fun showCategoryItem(category: MenuCategory?, item: MenuItem?) {
    // Forwards unchanged, so the null checks in openItemDetails apply here too.
    openItemDetails(category, item)
  }

  /**
   * Opens NavigationActivity on the menu navigation graph with the category and item ids. If
   * either argument is null, or the fragment is detached, nothing happens.
   */
  override fun openItemDetails(menuCategory: MenuCategory?, menuItem: MenuItem?) {

    if (menuCategory != null && menuItem != null) {
      val activity: Context? = activity
      if (activity != null) {
        val intent = Intent(activity, NavigationActivity::class.java)
        intent.putExtra("navigation", R.id.menu_fragment_nav)
        intent.putExtra("menu_category_id", menuCategory.id)
        intent.putExtra("menu_item_id", menuItem.id)
        intent.putExtra("cart_menu_item_position", -1)
        activity.startActivity(intent)
      }
    }
  }

  override fun onInputInvalid(isUsername: Boolean) {
  }

  /**
   * The annotation declares JSONException for Java callers; in Kotlin it is only documentation.
   */
  @Throws(JSONException::class)
  override fun trackMenuItem(menuItem: MenuItem) {
    // requireContext throws if this runs while the fragment is detached.
    MenuItemAppEvents.logContentView(requireContext(), menuItem)
    AnalyticsItemMapper.logItemView(menuItem)
  }

  override fun showSearchResults(searchedMenuItems: ArrayList<MenuItem>) {
    // The shimmer is hidden before either outcome, so an empty search also ends the loading look.
    binding.shimmerLayout.visibility = View.GONE

    // An empty result shows the no-results block and keeps the last adapter in place, but hides
    // it.
    if (searchedMenuItems.isEmpty()) {
      binding.searchResultsList.visibility = View.GONE
      binding.noResultsLayout.visibility = View.VISIBLE
      return
    }

    binding.searchResultsList.visibility = View.VISIBLE
    binding.noResultsLayout.visibility = View.GONE

    // A new adapter is attached on each non-empty result. It uses the vertical layout manager set
    // in setupViews.
    searchAdapter = MultiViewAdapter(requireActivity(), menuPresenter)
    binding.searchResultsList.adapter = searchAdapter

    // Update search adapter items
    val adapter = searchAdapter
    if (adapter != null) {
      // The results are copied into a new ArrayList<Any>, so later changes to the caller's list do
      // not change the rows shown.
      adapter.items = ArrayList<Any>(searchedMenuItems)
      adapter.notifyDataSetChanged()
    }

  }

  /**
   * Animates from the search card's current width to the given width over 600 ms with
   * deceleration. The code-5 update listener applies each value, and the code-4 state listener
   * receives isSearching.
   */
  fun animateWidth(startWidth: Int, isSearching: Boolean) {

    val animator = ValueAnimator.ofInt(binding.searchCard.width, startWidth)
    animator.duration = 600
    animator.interpolator = DecelerateInterpolator()

    animator.addUpdateListener(AnimationDispatchListener(this,5))
    animator.addListener(AnimationStateListener(isSearching, this,4))

    animator.start()
  }

  fun fadeContent(fadeIn: Boolean) {
    // With fadeIn true the header card goes from opaque to transparent; with false it goes from
    // transparent to opaque.
    val fade = if (fadeIn) AlphaAnimation(1f, 0f) else AlphaAnimation(0f, 1f)
    fade.duration = 600
    // fillAfter keeps the final alpha after the 600 ms animation ends, instead of snapping back.
    fade.fillAfter = true
    binding.headerCard.startAnimation(fade)
  }

  /**
   * Anything other than a MenuPresenter throws ClassCastException here.
   */
  override fun setPresenter(presenter: Any?) {
    menuPresenter = presenter as MenuPresenter
  }

  /**
   * Wires every click, text and focus listener with its routing code, applies the home design's
   * visibility rules, prepares search results, and sizes the mid banner to half the screen width.
   */
  override fun setupViews() {

    binding.headerLayout.setOnClickListener(MenuClickListener(this, 9))
    binding.actionFrame.setOnClickListener(MenuClickListener(this, 3))
    binding.secondaryActionFrame.setOnClickListener(MenuClickListener(this, 4))
    // Both overlays get a click listener, which makes them clickable, so taps on them are consumed
    // instead of reaching the views underneath.
    binding.loadingOverlay.setOnClickListener(OverlayClickListener(3))
    binding.overlayFrame.setOnClickListener(OverlayClickListener(3))

    // HIDE CART IF HOME-SCREEN IS OPTION 4
    if (SessionStore.instance.application.attributes.homeScreenDesign.equals("option-4", ignoreCase = true)) {
      // The match ignores case, so "Option-4" also hides the actions and the bag and shows the
      // options block.
      binding.actionsContainer.visibility = View.GONE
      binding.viewBagLayout.visibility = View.GONE
      (binding.homeOptions.optionsLayout as ConstraintLayout).visibility = View.VISIBLE
    } else {
      binding.actionsContainer.visibility = View.VISIBLE
      // The bag shows only when the app is not menu-only and the cart already holds items;
      // update() adjusts it again later.
      if (!SessionStore.instance.application.attributes.menuOnly && !SessionStore.instance.cartMenuItems.isEmpty()) {
        binding.viewBagLayout.visibility = View.VISIBLE
      } else {
        binding.viewBagLayout.visibility = View.GONE
      }
    }

    // Starts with an empty list. It is not attached to a list view here, and showSearchResults
    // attaches its own adapter.
    searchAdapter = MultiViewAdapter(requireActivity(), menuPresenter)
    searchAdapter!!.items = ArrayList()
    searchAdapter!!.notifyDataSetChanged()

    // LINEAR LAYOUT FOR SEARCH RESULTS
    val verticalLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    binding.searchResultsList.layoutManager = verticalLayoutManager

    // SLIDER
    try {
      if(activity!=null){
        val displayMetrics = DisplayMetrics()

        // Reads the display size in pixels to size the sliders.
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

        val width = displayMetrics.widthPixels

        // Half the width gives a 2:1 slider: for example, 1080 px wide gives 540 px high.
        sliderHeight = width / 2

        binding.bannerContainer.layoutParams.height = sliderHeight
        binding.bannerPager.layoutParams.height = sliderHeight
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }


    // Search text changes go to the watcher's mode 8 and focus changes to mode 5; both route back
    // into this fragment.
    binding.searchInput.addTextChangedListener(PhoneTextWatcher(this, 8))
    binding.searchInput.onFocusChangeListener = FocusDispatchListener(this, 5)

    binding.favoritesViewAll.setOnClickListener(MenuClickListener(this, 5))
    binding.historyButton.setOnClickListener(MenuClickListener(this, 6))
    binding.feedbackButton.setOnClickListener(MenuClickListener(this, 7))

    (binding.homeOptions.menuTile as RelativeLayout).setOnClickListener(MenuClickListener(this, 8))
    binding.accountButton.setOnClickListener(MenuClickListener(this, 10))
    binding.cartLayout.setOnClickListener(MenuClickListener(this, 11))

    (binding.homeOptions.branchesTile as RelativeLayout).setOnClickListener(MenuClickListener(this, 12))
    (binding.homeOptions.promoTile as RelativeLayout).setOnClickListener(MenuClickListener(this, 13))
    binding.browseMenuButton.setOnClickListener(MenuClickListener(this, 14))
    binding.viewBagLayout.setOnClickListener(MenuClickListener(this, 15))

    // The view-all links and the review tile use codes 0 to 2, matching their strips and tile.
    binding.popularViewAll.setOnClickListener(MenuClickListener(this, 0))
    binding.orderAgainViewAll.setOnClickListener(MenuClickListener(this, 1))
    (binding.homeOptions.reviewTile as RelativeLayout).setOnClickListener(MenuClickListener(this, 2))
  }

  /**
   * On each resume, it shows the order-type sheet if still needed, refreshes the header and cart,
   * and sets up the loyalty card. Then it either loads the customer strips or, after a pending
   * refresh, schedules a deferred menu update.
   */
  override fun onResume() {

    super.onResume()

    // Show the order type dialog every time, until an order type is selected
    val orderType = SessionStore.instance.orderType
    // The sheet appears only when the app has order-type menus and no order type has been chosen
    // yet.
    if (SessionStore.instance.hasOrderTypeMenus() && orderType==OrderType.NONE){
      // Any sheet left from an earlier resume is dismissed first, so only one shows.
      orderTypeDialog?.dismiss()
      val fm = childFragmentManager
      // Showing a DialogFragment after state is saved throws IllegalStateException, so the sheet
      // is skipped until the next resume.
      if (!fm.isStateSaved) {
        // The callback's code 17 routes the chosen order type back to this fragment.
        orderTypeDialog = OrderTypeMenuSheet(OrderTypeCallback(this, 17))
        orderTypeDialog!!.show(fm, OrderTypeMenuSheet::class.java.name)
      }
    }

    // Always update CART TOTAL
    update()

    // Runs after update() on every resume, so the loyalty card is checked again each time.
    setupLoyaltyCard()

    // Normal path with no pending refresh: the customer strips are handled and the method returns.
    if (!pendingRefresh) {

      if (SessionStore2.instance.hasCustomer()) {

        // On a signed-in customer's first resume, only the fetches run; their presenter callbacks
        // fill the strips.
        if (firstLoad) {

          menuPresenter.fetchItem(1, false)

          menuPresenter.fetchSettings()

          // mark firstLoad as false after first load
          firstLoad = false
          // firstLoad becomes false only here, so for a signed-out user it stays true and each
          // onViewCreated runs a full loadMenu.
          return
        }

        // Update favorites
        updateSearchResults(if (SessionStore.getOrderCustomerIdIfStore()!=null) menuPresenter.filterFavoriteItems() as ArrayList<MenuItem> else menuPresenter.favorites as ArrayList<MenuItem>, false)

        // The favorites list above is taken from what the presenter already holds, before this
        // fetch refreshes it.
        menuPresenter.fetchItem(1, false)

        // With an order store chosen, the order-again strip uses the presenter's store filter;
        // otherwise it uses the plain recent orders.
        val items = if (SessionStore.getOrderCustomerIdIfStore()!=null) menuPresenter.filterAllItems() else menuPresenter.recentOrders
        showFavorites(items)

        menuPresenter.fetchSettings()
      } else {
        // Without a customer, both customer-only strips (favorites and order again) are hidden.
        binding.favoritesList.visibility = View.GONE
        binding.favoritesViewAll.visibility = View.GONE
        binding.favoritesTitle.visibility = View.GONE
        binding.orderAgainViewAll.visibility = View.GONE
        binding.orderAgainTitle.visibility = View.GONE
        binding.recentOrdersList.visibility = View.GONE
      }
      return
    }

    // The pending flag is consumed here, so the next resume takes the normal path.
    pendingRefresh = false

    // Without order-type menus, a deferred update runs only when the store id changed since
    // lastMenuSelection. For example, a null store id never triggers it.
    if (!SessionStore.instance.hasOrderTypeMenus()) {
      if (SessionStore.getOrderCustomerIdIfStore() != null && lastMenuSelection!=SessionStore.getOrderCustomerIdIfStore()) {
        if(activity!=null) {
          requireActivity().runOnUiThread(MenuDeferredUpdateRunnable(this,1))
        }
      }
      return
    }

    // With order-type menus, the update is posted 300 ms later instead of running at once.
    Handler(Looper.getMainLooper()).postDelayed(MenuDeferredUpdateRunnable(this,0), 300)
  }

  // Helper: Find a required view by ID
  private fun <T : View> findRequired(root: View, id: Int): T {
    // findOptionalView returns null for a missing id, which turns into a NullPointerException
    // naming the resource. The cast to T is unchecked, so a wrong view type fails later, where the
    // result is used as that type.
    @Suppress("UNCHECKED_CAST")
    return ViewUtils.findOptionalView(id, root) as T? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
  }

  /**
   * Despite the name, this fills the favorites strip; the adapter in mode 0 reads from the
   * presenter and the list only sets visibility. With refreshPopular, the popular and order-again
   * adapters are also redrawn.
   */
  override fun updateSearchResults(favoriteItems: ArrayList<MenuItem>, refreshPopular: Boolean) {
    if (favoriteItems.isNotEmpty()) {
      binding.favoritesList.visibility = View.VISIBLE
      binding.favoritesViewAll.visibility = View.VISIBLE
      binding.favoritesTitle.visibility = View.VISIBLE

      // A new adapter is built on every non-empty call, replacing the one update() notifies.
      favoritesAdapter = HomeMenuItemsAdapter(activity, menuPresenter, 0)

      binding.favoritesList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
      binding.favoritesList.adapter = favoritesAdapter

      // Update favorites adapter
      favoritesAdapter!!.notifyDataSetChanged()

    } else {
      binding.favoritesList.visibility = View.GONE
      binding.favoritesViewAll.visibility = View.GONE
      binding.favoritesTitle.visibility = View.GONE
    }

    // The two other adapters are only notified if they already exist; a null adapter is skipped.
    if (refreshPopular) {
      bestSellersAdapter?.notifyDataSetChanged()
      recentOrdersAdapter?.notifyDataSetChanged()
    }

  }


  /**
   * Sets the background and initializes the presenter. Then it either runs a full loadMenu on
   * first load, or redisplays or reloads the cached menu. Finally it decides on a location request
   * and may navigate to the load screen for a popup.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The scroll view background comes from a fixed resource id.
    binding.scrollView.setBackgroundResource(2131100570)

    // Initialize presenter
    menuPresenter.initialize()

    // menuPresenter.initialize() has already run at this point, so loadMenu's calls can use the
    // presenter.
    if (firstLoad) {
      loadMenu()
    } else {

      // Later views reuse the presenter's data unless a refresh is pending, in which case
      // reload(true) forces a reset and the flag is cleared.
      if (!pendingRefresh) {
        showMenuCategories(menuPresenter.latestOffersList)

        showMenuItems(if (SessionStore.getOrderCustomerIdIfStore()!=null) menuPresenter.filterHomeItems() else menuPresenter.bestSellers)

        // The host's language flag is consumed here just as in loadMenu, so a later load does not
        // see it again.
        val isOrderTypeMenus = SessionStore.instance.hasOrderTypeMenus()

        var isOrderTypeChanged = false

        val hostActivity = activity as? MainActivity
        if (hostActivity != null) {
          isOrderTypeChanged = hostActivity.isBackPressedFromLanguage
          hostActivity.isBackPressedFromLanguage = false
        }

        val isNavigationFromMenu = CheckoutConfig.lastCardType.length > 0 && (CheckoutConfig.lastCardType.equals("categories") || CheckoutConfig.lastCardType.equals("items"))

        val session = SessionStore.instance
        // The "reload_different_menu" preference counts only when order-type menus exist. It is
        // reset to false right after the reload, so the reload happens once.
        val isLanguageChanged = session.hasOrderTypeMenus() && session.preferences.getBoolean("reload_different_menu", false)

        if (isOrderTypeMenus && isLanguageChanged) {

          // The shimmer started here is stopped and hidden in onCategoriesReady.
          binding.shimmerLayout.visibility = View.VISIBLE
          binding.shimmerLayout.startShimmer()

          menuPresenter.loadMenu(isOrderTypeChanged, true, isNavigationFromMenu, pendingRefresh)

          val editor = SessionStore.instance.preferences.edit()
          editor.putBoolean("reload_different_menu", false)
          editor.apply()
        } else {
          // Without a reload, the category tiles are rebuilt from the presenter's filtered cached
          // categories.
          showSliders(menuPresenter.filterCategories(menuPresenter.categories))
        }

        // Cached slides are shown at once; an empty list asks the slider holder to fetch them
        // instead.
        if ((sliderPresenter.slides as ArrayList<*>).size > 0) showSliders2(sliderPresenter.slides as ArrayList<*>) else sliderPresenter.refreshSlider()

        if ((sliderPresenter.midSliders as ArrayList<*>).size > 0) showMidSliders(sliderPresenter.midSliders as ArrayList<*>) else sliderPresenter.refreshMidSlider()

      } else {
        // Force reset
        menuPresenter.reload(true)
        pendingRefresh = false
      }
    }

    // Reads as (no order store and forceLocation non-zero) or forceLocation equal to 0. A request
    // is skipped only when a store is set and forceLocation is non-zero, and then
    // preselected-branch mode is switched off.
    if (SessionStore.instance.orderStore == null && SessionStore.instance.application.attributes.forceLocation != 0 || SessionStore.instance.application.attributes.forceLocation == 0) {
      menuPresenter.requestLocation()
    } else {
      SessionStore.instance.setPreselectedBranchEnabled(false)
    }

    // Navigate only when the popup is not a Capillary one
    val popup: Popup? = SessionStore.instance.popup
    // A popup whose label contains the matched word, in any case, does not lead to navigation.
    if (popup != null) {
      // A null label becomes "", which passes both checks and allows the navigation.
      val partnerName = popup.label ?: ""

      if (!partnerName.equals("Capillary", ignoreCase = true) &&
        !partnerName.lowercase(Locale.getDefault()).contains("capillary")) {
        // The result listener is registered before navigating, so the load screen's result under
        // "fragmentResult" reaches this fragment.
        AppUtils.setFragmentResultListener(this,"fragmentResult", MenuFragmentResultListener(this, 0))

        val navController = AnalyticsItemMapper.findNavController(this)

        val navArgs = Bundle()

        // Navigate only if the action's destination can be reached from the current graph
        if (navController != null) {
          val currentDestination = navController.currentDestination
          if (currentDestination != null) {
            // The screen_load action must exist on the current destination, and its target must be
            // in the graph. navigate() throws IllegalArgumentException for an unknown action or
            // destination.
            val action = currentDestination.getAction(R.id.screen_load)
            if (action != null) {
              val destinationId = action.destinationId
              // For a graph destination, the graph itself is searched; for any other destination,
              // its parent graph is searched.
              val graph = if (currentDestination is NavGraph) currentDestination else currentDestination.parent
              if (destinationId != 0 && graph != null && graph.findNodeComprehensive(destinationId, null, false) != null) {
                navController.navigate(R.id.screen_load, navArgs, null)
              }
            }
          }
        }
      }
    }
  }

  override fun onDestroyView() {
    // Pending slider and banner runnables are removed before the view goes away, so none of them
    // touches the destroyed pager.
    sliderHandler?.removeCallbacksAndMessages(null)
    bannerHandler?.removeCallbacksAndMessages(null)
    super.onDestroyView()
  }

  override fun onCartRefreshed() {

  }

  override fun writeCache(key: String, value: String) {
    // requireContext throws when detached, unlike readCache, which returns null in that case.
    AppHelper.writeCacheFile(requireContext(), key, value)
  }

  /** The menu presenter's names for writeCache / readCache: an item's JSON cached under its id (MenuItemLoader, getItemData). */
  override fun showPriceDetail(subtotal: String, vat: String) = writeCache(subtotal, vat)

  /**
   * Forwards to readCache, so it returns null while the fragment is detached.
   */
  override fun resolveText(s: String): String? = readCache(s)

  override fun setupFonts() {

  }

  /**
   * Refreshes the presenter's view, fills the order-type header from the session's order type and
   * its store or address, and consumes a pending favorite selection. It then updates the cart
   * badge, bag and total, and redraws the existing strip adapters.
   */
  override fun update() {
    super.update()

    // The presenter refresh runs before the header is read, and each store-based branch below
    // calls fetchStoreMenu again.
    menuPresenter.refreshView()

    val orderType = SessionStore.instance.orderType
    // Each order type has its own branch, and any other value throws NoWhenBranchMatchedException,
    // so a new OrderType value needs its own branch here. The NONE branch is the only one that
    // runs without an attached activity.
    when (orderType) {
      OrderType.PICKUP, OrderType.DRIVE_THRU -> {
        if (activity!=null) {

          // Setup store
          menuPresenter.fetchStoreMenu()

          if (SessionStore.instance.orderStore != null) {

            // The translated title is uppercased in the default locale and given a colon: for
            // example "Walk In Pickup" becomes "WALK IN PICKUP:".
            var title = GeneralUtils.getTranslatedChecked("walk_in_pickup","Walk In Pickup","getTranslations(...)").uppercase(Locale.getDefault())+":"

            if (orderType==OrderType.DRIVE_THRU){
              title = GeneralUtils.getTranslatedChecked("drive_thru_pickup","Drive Thru Pickup","getTranslations(...)").uppercase(Locale.getDefault())+":"
            }

            binding.orderTypeTitle.text = title
            // With a store chosen, the location line shows the store's name under the title.
            binding.orderLocationText.text = SessionStore.instance.orderStore!!.attributes.name
            binding.orderTypeTitle.visibility = View.VISIBLE
          } else {
            binding.orderTypeTitle.visibility = View.GONE
            GeneralUtils.setTextViewWithArgs("no_order_type_selected","Please tap here to pick an order type",binding.orderLocationText)

            binding.orderTypeTitle.text = GeneralUtils.getTranslatedChecked("select_order_type","SELECT ORDER TYPE","getTranslations(...)").uppercase(Locale.getDefault())
          }

        }
      }

      // Dine-in shows the same store name as pickup, under its own title.
      OrderType.DINE_IN -> {
        if (activity!=null) {

          // Setup store
          menuPresenter.fetchStoreMenu()

          if (SessionStore.instance.orderStore != null) {
            binding.orderTypeTitle.text = GeneralUtils.getTranslatedChecked("dine_in_at_caps","DINE-IN AT","getTranslations(...)").uppercase(Locale.getDefault())+":"
            binding.orderLocationText.text = SessionStore.instance.orderStore!!.attributes.name
            binding.orderTypeTitle.visibility = View.VISIBLE
          } else {
            binding.orderTypeTitle.visibility = View.GONE
            GeneralUtils.setTextViewWithArgs("no_order_type_selected","Please tap here to pick an order type",binding.orderLocationText)
            binding.orderTypeTitle.text = GeneralUtils.getTranslatedChecked("select_order_type","SELECT ORDER TYPE","getTranslations(...)").uppercase(Locale.getDefault())
          }

        }
      }

      // Delivery calls setupLocation instead of fetching a store menu.
      OrderType.DELIVERY -> {
        if (activity!=null) {

          // Setup location
          menuPresenter.setupLocation()

          // A saved address wins and shows its first line; otherwise a free-text delivery address
          // is shown; if neither exists, the tap prompt appears.
          if (SessionStore.instance.orderAddress != null) {
            binding.orderTypeTitle.text = GeneralUtils.getTranslatedChecked("deliver_to_caps","DELIVER TO","getTranslations(...)").uppercase(Locale.getDefault())+":"
            binding.orderLocationText.text = SessionStore.instance.orderAddress!!.attributes.line1
            binding.orderTypeTitle.visibility = View.VISIBLE
          } else if (SessionStore.instance.orderDeliveryAddress != null) {
            binding.orderTypeTitle.text = GeneralUtils.getTranslatedChecked("deliver_to_caps","DELIVER TO","getTranslations(...)").uppercase(Locale.getDefault())+":"
            binding.orderLocationText.text = SessionStore.instance.orderDeliveryAddress
            binding.orderTypeTitle.visibility = View.VISIBLE
          } else {
            binding.orderTypeTitle.visibility = View.GONE
            GeneralUtils.setTextViewWithArgs("no_order_type_selected","Please tap here to pick an order type",binding.orderLocationText)
            binding.orderTypeTitle.text = GeneralUtils.getTranslatedChecked("select_order_type","SELECT ORDER TYPE","getTranslations(...)").uppercase(Locale.getDefault())
          }

        }
      }

      // This store-based type follows the pickup pattern with its own title.
      OrderType.ELVETRO -> {
        if (activity!=null) {

          menuPresenter.fetchStoreMenu()

          if (SessionStore.instance.orderStore != null) {
            binding.orderTypeTitle.text = GeneralUtils.getTranslatedChecked("elvetro_pickup_from_caps","ELVETRO PICKUP FROM","getTranslations(...)").uppercase(Locale.getDefault())+":"
            binding.orderLocationText.text = SessionStore.instance.orderStore!!.attributes.name
            binding.orderTypeTitle.visibility = View.VISIBLE
          } else {
            binding.orderTypeTitle.visibility = View.GONE
            GeneralUtils.setTextViewWithArgs("no_order_type_selected","Please tap here to pick an order type",binding.orderLocationText)
            binding.orderTypeTitle.text = GeneralUtils.getTranslatedChecked("select_order_type","SELECT ORDER TYPE","getTranslations(...)").uppercase(Locale.getDefault())
          }

        }
      }

      // With no order type, the title is hidden and the location line asks the user to tap to
      // choose one.
      OrderType.NONE -> {
        binding.orderTypeTitle.visibility = View.GONE
        GeneralUtils.setTextViewWithArgs("no_order_type_selected","Please tap here to pick an order type",binding.orderLocationText)
        binding.orderTypeTitle.text = GeneralUtils.getTranslatedChecked("select_order_type","SELECT ORDER TYPE","getTranslations(...)").uppercase(Locale.getDefault())
      }

      else -> throw NoWhenBranchMatchedException()
    }

    // A favorite set elsewhere in the session is handled once: it is copied into the presenter,
    // cleared from the session, and then loaded as the selected item.
    if (SessionStore.instance.favoriteMenuCategory != null && SessionStore.instance.favoriteMenuItem != null) {
      menuPresenter.selectedCategory = SessionStore.instance.favoriteMenuCategory
      menuPresenter.selectedItem = SessionStore.instance.favoriteMenuItem

      showFavoriteItem(menuPresenter.selectedCategory, menuPresenter.selectedItem)

      // Clearing both session fields stops the next update() from loading the same favorite again.
      SessionStore.instance.favoriteMenuCategory = null
      SessionStore.instance.favoriteMenuItem = null

      try {
        val activity = activity
        if (activity != null && activity is BaseActivity) {
          // The loading dialog is shown only under a BaseActivity host, before the selected item
          // loads.
          activity.showLoadingDialog()
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }

      menuPresenter.loadSelectedItem(true)
    }

    // The badge needs a nonzero cart quantity, a design other than option-4, the menu-only setting to be
    // false and a visible cart icon. If only the icon is hidden, the badge and bag keep their
    // current visibility.
    if (!SessionStore.getInstance().application.attributes.menuOnly && SessionStore.instance.cartQuantity != 0 && !SessionStore.instance.application.attributes.homeScreenDesign.equals("option-4", ignoreCase = true)) {
      if (binding.cartIcon.visibility == View.VISIBLE) {
        // The cart quantity is shown with localized digits; for example, 3 is converted for the
        // current locale.
        binding.cartCountText.text = DigitFormatter.localizeDigits(SessionStore.instance.cartQuantity.toString())
        binding.cartCountText.visibility = View.VISIBLE
        binding.viewBagLayout.visibility = View.VISIBLE
      }
    } else {
      binding.cartCountText.visibility = View.GONE
      binding.viewBagLayout.visibility = View.GONE
    }

    // An empty cart shows 0.0 formatted instead of the presenter's total. A non-empty cart shows
    // cartTotal, and both are followed by the translated "total".
    val itemCount = SessionStore.instance.cartMenuItems.size
    val formatter = AppHelper.lock
    binding.cartTotalText.text = if (itemCount > 0) {
      formatter.formatCurrencyDefault(menuPresenter.cartTotal).toString() + " " + SessionStore.instance.translateOrDefault("total", "TOTAL")
    } else {
      formatter.formatCurrencyDefault(0.0).toString() + " " + SessionStore.instance.translateOrDefault("total", "TOTAL")
    }


    // Update favorites adapter
    if (favoritesAdapter != null) {
      // Clearing the recycled pool makes every favorite row be created anew instead of reusing
      // recycled holders.
      binding.favoritesList.recycledViewPool.clear()
      favoritesAdapter!!.notifyDataSetChanged()
    }

    // Update recent items adapter
    if (recentOrdersAdapter != null) {

      // The order-again section's visibility follows the adapter's current item count, so it hides
      // when the presenter's list has become empty.
      if (recentOrdersAdapter!!.itemCount == 0) {
        binding.orderAgainViewAll.visibility = View.GONE
        binding.orderAgainTitle.visibility = View.GONE
        binding.recentOrdersList.visibility = View.GONE
      } else {
        binding.orderAgainViewAll.visibility = View.VISIBLE
        binding.orderAgainTitle.visibility = View.VISIBLE
        binding.recentOrdersList.visibility = View.VISIBLE
      }
      recentOrdersAdapter!!.notifyDataSetChanged()
    }

    // Update popular items adapter
    if (bestSellersAdapter != null) {
      bestSellersAdapter!!.notifyDataSetChanged()
    }

  }

  override fun onStoreSelected(store: Store) {

  }

  override fun onAddressSelected(address: String) {
  }

  /**
   * Acts only when there are no slides: the slider collapses to zero height along with its
   * background, and with any slides present nothing changes. Unlike showSliders2, the indicators
   * are left as they are.
   */
  override fun hideSliders() {
    when ((sliderPresenter.slides as ArrayList<*>).size) {
      0 -> {
        binding.sliderPager.visibility = View.GONE
        binding.sliderPager.layoutParams.height = 0
        binding.homeOptions.sliderBackground.visibility = View.GONE
      }
    }
  }

  override fun setCartExpiry() {
    if (activity!=null) {
      // The host must be a MainActivity; another host throws ClassCastException at the cast.
      val mainActivity: MainActivity? = activity as MainActivity?
      mainActivity!!.setCartExpiry()
    }
  }

  /**
   * Cart-only version of update()'s badge and total logic. The option-4 design here only keeps the
   * bag hidden while the badge still shows, and no adapters or header are refreshed.
   */
  fun updateCartTotal() {
    // A menu-only app or a zero quantity hides both the badge and the bag; with a hidden cart
    // icon, the other branch leaves both unchanged.
    if (!SessionStore.getInstance().application.attributes.menuOnly && SessionStore.instance.cartQuantity != 0) {
      if (binding.cartIcon.visibility == View.VISIBLE) {
        binding.cartCountText.text = DigitFormatter.localizeDigits(SessionStore.instance.cartQuantity.toString())
        binding.cartCountText.visibility = View.VISIBLE
        if (!SessionStore.instance.application.attributes.homeScreenDesign.equals("option-4", ignoreCase = true)) {
          binding.viewBagLayout.visibility = View.VISIBLE
        }
      }
    } else {
      binding.cartCountText.visibility = View.GONE
      binding.viewBagLayout.visibility = View.GONE
    }

    val itemCount = SessionStore.instance.cartMenuItems.size
    val formatter = AppHelper.lock
    binding.cartTotalText.text = if (itemCount > 0) {
      formatter.formatCurrencyDefault(menuPresenter.cartTotal).toString() + " " + SessionStore.instance.translateOrDefault("total", "TOTAL")
    } else {
      formatter.formatCurrencyDefault(0.0).toString() + " " + SessionStore.instance.translateOrDefault("total", "TOTAL")
    }
  }

  /**
   * Sets the texts that have defaults through setTextViewWithArgs and setTextWithArgs, and the
   * rest by key only through setTextTranslated.
   */
  override fun setupTranslations() {

    GeneralUtils.setTextTranslated(binding.homeOptions.checkOutText as TextView, "check_out_caps")
    GeneralUtils.setTextTranslated(binding.homeOptions.ourMenuText as TextView, "our_menu_caps")
    GeneralUtils.setTextTranslated(binding.homeOptions.findText as TextView, "find_a_caps")
    GeneralUtils.setTextTranslated(binding.homeOptions.promoText as TextView, "promo_caps")
    GeneralUtils.setTextTranslated(binding.homeOptions.findOurText as TextView, "find_our_caps")
    GeneralUtils.setTextTranslated(binding.homeOptions.branchesText as TextView, "branches")
    GeneralUtils.setTextTranslated(binding.homeOptions.leaveUsText as TextView, "leave_us_caps")
    GeneralUtils.setTextTranslated(binding.homeOptions.reviewText, "a_review_caps")

    // The no-results texts get English defaults for when the key has no translation.
    GeneralUtils.setTextViewWithArgs("no_item_found","No item found",binding.noResultsTitle)
    GeneralUtils.setTextViewWithArgs("no_item_found_description","Sorry, we were unable to find something that matches your search.",binding.noResultsDescription)

    GeneralUtils.setTextTranslated(binding.browseMenuText, "browse_menu_caps")
    GeneralUtils.setTextTranslated(binding.browseMenuTitle, "browse_menu_caps")
    GeneralUtils.setTextTranslated(binding.favoritesTitle, "favorites_caps")
    GeneralUtils.setTextTranslated(binding.favoritesViewAll, "view_all_caps")
    GeneralUtils.setTextTranslated(binding.couponsTitle, "coupons_caps")

    GeneralUtils.setTextWithArgs("order_again_caps","ORDER AGAIN",binding.orderAgainTitle)
    GeneralUtils.setTextTranslated(binding.orderAgainViewAll, "view_all_caps")

    GeneralUtils.setTextWithArgs("popular_now_caps","POPULAR NOW",binding.popularTitle)
    GeneralUtils.setTextTranslated(binding.popularViewAll, "view_all_caps")

    GeneralUtils.setTextTranslated(binding.historyText, "history_caps")
    GeneralUtils.setTextTranslated(binding.feedbackText, "feedback_caps")
    GeneralUtils.setTextTranslated(binding.accountText, "account_caps")

    // The bag label is set directly from the session's translation of its key.
    binding.viewBagText.text=SessionStore.instance.translate("view_bag_caps")

  }

  override fun onSettingsLoaded() {
  }
}
