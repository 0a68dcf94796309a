/*
 * Runs the home screen: it fills section titles with translated text, sizes sliders, banners and
 * loyalty cards from the screen width, and wires adapters into the pagers and lists.
 * createLoadingDialog does the one-time setup and starts most view-model loads. onResume reruns
 * the parts that depend on session state: the popup, the greeting, the loyalty card, the middle
 * banner, the promotions grid and the last-order fetch. observeViewModel routes each LiveData from
 * HomeViewModel to a HomeUpdateAction picked by a number, so results come back to this fragment
 * through those actions. The lateinit adapters must be assigned in createLoadingDialog before any
 * of them is read.
 */
package com.zenmefen.home.views

import app.adapters.MultiTypeAdapter
import android.content.Intent
import android.content.res.Resources
import android.os.Handler
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.HomeSectionBinding
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.card.MaterialCardView
import com.zenmefen.home.R
import com.zenmefen.utils.base.mvvm.BaseViewModel
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.zenmefen.utils.helper.CartPreferences as StringsHelper
import com.santalu.diagonalimageview.DiagonalImageView
import com.ixravel.solosdk.api.models.objects.PaymentType
import coroutines.CoroutineLauncher
import app.util3.AppUtils
import app.home.loaders.EstimatedTimeTimer
import app.home.loaders.FunctionObserver
import app.home.loaders.HiltFragmentBase
import app.home.loaders.HomeClickListener
import app.home.loaders.HomeDataLoader
import app.home.loaders.HomeUpdateAction
import app.home.loaders.HomeStartupTask
import app.home.loaders.MenuItemLoader
import app.home.loaders.PromotionDetailSheet
import app.home.loaders.SlideClickListener
import app.home.loaders.ViewModelExtrasLambda
import app.home.loaders.ViewModelFactoryLambda
import java.util.Calendar
import com.zenmefen.home.views.PopupResultListener as SwitchedResultLambda
import app.coroutines.SwitchedSuspendLambda
import activity.ActivityMainBinding as BannerSectionBinding
import navigation.NavigationHelper as NavControllers
import logging.Logger2 as NavigationUtils
import observers.LiveDataUtils
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.promotions.adapter.CategoryClickHandler
import app.promotions.adapter.PromotionsAdapter
import app.promotions.adapter.SlideListener
import R.TaskContinuation
import app.util.GeneralUtils as TranslationTexts
import com.bumptech.glide.request.RequestOptions
import faq.coroutines.ViewModelStoreLambda
import views.ViewUtils as ViewVisibility

class HomeFragment : HiltFragmentBase<HomeViewModel, HomeSectionBinding>() {
  /**
   * Adapters
   */
  lateinit var sliderImageAdapter: MultiTypeAdapter
  /**
   * Assigned in createLoadingDialog only when a context is present; reading it before that throws
   * UninitializedPropertyAccessException.
   */
  lateinit var promotionCategoryAdapter: MultiTypeAdapter
  /**
   * Rebuilt on every setupPromotionsGrid call, so each onResume gives the promotions list a fresh
   * adapter instance.
   */
  lateinit var promotionsAdapter: PromotionsAdapter
  lateinit var bottomSliderImageAdapter: MultiTypeAdapter
  /**
   * Created lazily in setupMiddleSlider and then reused, because setupBanner calls it on every
   * resume.
   */
  lateinit var middleSliderImageAdapter: MultiTypeAdapter
  var loyaltyAdapter: PromotionDetailSheet? = null
  var countDownTimer: EstimatedTimeTimer? = null

  /**
   * Backing store for bannerSliderHandler; it is declared here but assigned outside this file.
   */
  var pendingHandler: Handler? = null
  /**
   * Backing store for promoSliderHandler, which reads it live on each access.
   */
  var retryHandler: Handler? = null
  /** The top slider's auto-advance handler (BackgroundTaskRunner kind 12 re-posts on it). */
  val bannerSliderHandler: Handler? get() = pendingHandler
  /** The bottom banner's auto-advance handler (BackgroundTaskRunner kind 13). */
  val promoSliderHandler: Handler? get() = retryHandler
  var lastOrderIdCache: String? = null
  var loyaltyEnabled: Boolean = false

  /**
   * Assigned once in init; HomeViewModel is resolved on the first read of value and reused after
   * that.
   */
  val viewModelLazy: Lazy<HomeViewModel>

  init {
    // The owner producer returns this fragment, so the view model's store and extras are tied to
    // the fragment itself.
    val ownerProducer: () -> ViewModelStoreOwner = { this }
    // LazyThreadSafetyMode.NONE skips locking, so this lazy must only be read from one thread.
    val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ownerProducer)
    // All three providers share the same ownerLazy, so the store, the creation extras and the
    // factory all come from one owner.
    viewModelLazy = createViewModelLazy(
      HomeViewModel::class,
      ViewModelStoreLambda(2, ownerLazy) as () -> ViewModelStore,
      ViewModelExtrasLambda(ownerLazy),
      ViewModelFactoryLambda(this, ownerLazy)
    )
  }

  val layoutResId: Int = R.layout.fragment_home
  var greetingSubtitle: String? = null
  /**
   * requireContext throws when the fragment is not attached, so the first read of value must
   * happen after attachment. Later reads return the cached helper.
   */
  val stringsHelper = lazy { StringsHelper(requireContext()) }

  override fun getLayoutId(): Int {
    return layoutResId
  }

  override fun getViewModel(): HomeViewModel {
   return viewModelLazy.value
  }

  /**
   * Each getTranslation call passes a key and an English fallback, and the fallback shows when no
   * translation is found.
   */
  override fun onInitView() {
    val s = stringsHelper.value as StringsHelper?
    if (s != null) {
      (binding.flowLayoutBinding.tvPromotions as TextView).setText(s.getTranslation("promotions", "PROMOTIONS"))

      (binding.cateringBinding.titleView as TextView).setText(s.getTranslation("cater_with_zenmefen", "Cater with Brightbite"))
      (binding.cateringBinding.descriptionView as TextView).setText(
        s.getTranslation(
          "best_event",
          "Best event. Best budget. Check out our catering!"
        )
      )
      (binding.cateringBinding.orderButton as AppCompatButton).setText(s.getTranslation("order_catering", "Order Catering"))

      binding.layoutMiddleBanner.tvHowWillYouOrder.setText(
        s.getTranslation(
          "how_will_you_order", "How will you order today?"
        )
      )

      // Unlike the other labels, this one is written through setTextWithArgs, which takes the key,
      // the fallback and the target view directly.
      TranslationTexts.setTextWithArgs(
        "zenmefen_support",
        "Brightbite supports the cause",
        binding.bottomBannerBinding.labelView as TextView
      )

      binding.cateringView.tvLoyaltyTitle.setText(s.getTranslation("ashab_zenmefen", "Crunch Club"))
      binding.cateringView.tvTotalPoints.setText(s.getTranslation("total_points", "Total Points"))
      binding.cateringView.tvValueLabel.setText(s.getTranslation("sar_value_label", "SR VALUE"))
      binding.cateringView.tvSeeRewards.setText(s.getTranslation("see_my_rewards", "See my rewards"))

      binding.cateringView.tvJoinTitle.setText(
        s.getTranslation(
          "become_ashab_zenmefen", "Become a Crunch Club member!"
        )
      )
      binding.cateringView.tvJoinDescription.setText(
        s.getTranslation(
          "become_ashab_zenmefen_description",
          "By creating an account or signing in to your existing one you get point on every order"
        )
      )
      binding.cateringView.btnJoin.setText(s.getTranslation("join", "Join"))
    }
  }

  /**
   * The base dialog setup runs first, and then loads start through launchWithLoading, or through
   * launchSilently for one kind. Each HomeDataLoader gets this model and a kind number.
   */
  override fun createLoadingDialog() {
    super.createLoadingDialog()
    val model = getViewModel()
    model.launchWithLoading(HomeDataLoader(model, 2))
    model.launchSilently(HomeDataLoader(model, 4))
    model.launchWithLoading(HomeDataLoader(model, 6))
    val homeBinding = binding
    // The top slider is configured only while an activity is attached. Without one,
    // sliderImageAdapter stays unassigned.
    if (activity != null) {
      val storesModel = getViewModel()
      storesModel.launchWithLoading(HomeDataLoader(storesModel, 8))
      sliderImageAdapter =
        MultiTypeAdapter(getViewModel() as SlideListener)

      // Resources.getSystem() reports the whole display's width in pixels, not the window's width.
      val w = Resources.getSystem().displayMetrics.widthPixels
      // The divisor is below 1, so the slider is taller than it is wide. For example, 1080 px
      // gives about 1297 px, because toInt truncates.
      val shimmerHeight: Int = (w.toDouble() / 0.8326271186440678).toInt()

      // The three sized views from orderTypeBinding all get the same height, so they line up while
      // content loads.
      val orderTypeBinding = binding.orderTypeBinding
      val sliderPager = orderTypeBinding.f as ViewPager2
      (orderTypeBinding.c as CollapsingToolbarLayout).layoutParams.height = shimmerHeight
      sliderPager.layoutParams.height = shimmerHeight
      (orderTypeBinding.d as ShimmerFrameLayout).layoutParams.height = shimmerHeight

      sliderPager.adapter = sliderImageAdapter
    }

    if (context != null) {
      // The collapsed card height is width/2.3, so 1080 px gives 469. The expanded details height
      // is width/1.8, so 1080 px gives 600.
      val loyaltyLayoutSmallHeight =
        (Resources.getSystem().displayMetrics.widthPixels.toDouble() / 2.3).toInt()
      val loyaltyLayoutBigHeight =
        (Resources.getSystem().displayMetrics.widthPixels.toDouble() / 1.8).toInt()
      val loyaltyLayoutSmall = binding.cateringView.loyaltyLayoutSmall
      val loyaltyLayoutBig = binding.cateringView.loyaltyLayoutBig
      val loyaltyLayoutHiding = binding.cateringView.loyaltyLayoutHiding
      loyaltyLayoutSmall.setEnabled(false)
      loyaltyLayoutHiding.layoutParams.height = loyaltyLayoutSmallHeight
      binding.cateringView.loyaltyDetailsLayout.layoutParams.height = loyaltyLayoutBigHeight

      // With a BACKGROUND outline provider and clipToOutline set, children are clipped to the
      // background's shape.
      loyaltyLayoutBig.clipToOutline = true
      loyaltyLayoutBig.outlineProvider = ViewOutlineProvider.BACKGROUND

      loyaltyLayoutHiding.setClipToOutline(true)
      loyaltyLayoutHiding.setOutlineProvider(ViewOutlineProvider.BACKGROUND)
    }

    if (context != null) {
      val baseModel: BaseViewModel = getViewModel()
      // Passes a bound reference to TaskContinuation.invoke, so launchWithLoading receives a
      // function rather than the object.
      baseModel.launchWithLoading(
        TaskContinuation(
          baseModel, SessionStore.getInstance(), null, 1
        )::invoke
      )
      // Category clicks go to the view model, which must implement CategoryClickHandler, or this
      // cast throws.
      promotionCategoryAdapter = MultiTypeAdapter(getViewModel() as CategoryClickHandler)
      val recyclerCategory: RecyclerView = binding.flowLayoutBinding.rvPromotionCategories as RecyclerView

      recyclerCategory.setAdapter(promotionCategoryAdapter)
      recyclerCategory.setLayoutManager(
        LinearLayoutManager(
          context, RecyclerView.HORIZONTAL, false
        )
      )
      // Fixed size lets the horizontal category row skip relayout when its adapter contents
      // change.
      recyclerCategory.setHasFixedSize(true)
      recyclerCategory.setNestedScrollingEnabled(true)
    }
    // onResume also calls this, so the promotions loader and adapter are set up again on each
    // resume.
    setupPromotionsGrid()

    val bannerModel = getViewModel()
    bannerModel.launchWithLoading(HomeDataLoader(bannerModel, 1))

    if (activity != null) {
      val width = Resources.getSystem().displayMetrics.widthPixels
      // The catering card's height is width/2.375, so 1080 px gives 454, the same ratio the bottom
      // banner uses.
      val height = (width.toDouble() / 2.375).toInt()

      val cateringImage = binding.cateringBinding.imageView as DiagonalImageView
      (binding.cateringBinding.cardView as MaterialCardView).layoutParams.height = height
      cateringImage.layoutParams.height = height
      cateringImage.scaleX = 1.0f
    }

    setupBanner()

    if (activity != null) {
      val bottomModel = getViewModel()
      // The bottom slider follows the same steps as the top one: start a load, create an adapter
      // that sends clicks to the view model, size the card and shimmer, then attach the adapter.
      bottomModel.launchWithLoading(HomeDataLoader(bottomModel, 0))

      val bottomBannerBinding = binding.bottomBannerBinding

      bottomSliderImageAdapter =
        MultiTypeAdapter(getViewModel() as SlideListener)

      val width: Int = Resources.getSystem().displayMetrics.widthPixels

      val height = (width.toDouble() / 2.375).toInt()

      (bottomBannerBinding.mainView as MaterialCardView).layoutParams.height = height
      (bottomBannerBinding.shimmerLayout as ShimmerFrameLayout).layoutParams.height = height

      (bottomBannerBinding.sliderPager as ViewPager2).adapter = bottomSliderImageAdapter
    }

    val loyaltyView = homeBinding.cateringView
    // The join button's click goes to HomeClickListener with this fragment and kind 0.
    loyaltyView.btnJoin.setOnClickListener(HomeClickListener(this, 0))
    val loyaltyDetails = loyaltyView.cvLoyaltyDetails
    val lifecycleOwner = viewLifecycleOwner
    // Runs in the view lifecycle scope, so the coroutine is cancelled when the fragment's view is
    // destroyed. viewLifecycleOwner throws if the view does not exist yet.
    CoroutineLauncher.launch(
      lifecycleOwner.lifecycleScope,
      null,
      null,
      SwitchedSuspendLambda(loyaltyDetails, null, this, 25),
      3
    )
  }

  /**
   * Always installs the middle slider adapter first, so the pager has one even when the section
   * ends up hidden. When the session flag for "home" is off, the layout is set to GONE and no load
   * starts. This method never sets the layout back to visible.
   */
  fun setupBanner() {
    setupMiddleSlider()

    if (!SessionStore.getInstance().isCapillaryIframeEnabled("home")) {
      (binding.bannerView.middleBannerLayout as ConstraintLayout).visibility = View.GONE
      return
    }

    val model = getViewModel()
    model.launchWithLoading(HomeDataLoader(model, 5))
  }

  fun setupMiddleSlider() {
    // Keeps the first adapter across repeated calls, so a resume does not swap in an empty
    // adapter.
    if (!this::middleSliderImageAdapter.isInitialized) {
      middleSliderImageAdapter =
        MultiTypeAdapter(SlideClickListener(this, 0))
    }

    // The pager gets an adapter only when it has none, which leaves the current pages and position
    // alone on later calls.
    if ((binding.bannerView.middleSliderPager as ViewPager2).adapter == null) {
      (binding.bannerView.middleSliderPager as ViewPager2).adapter = middleSliderImageAdapter
    }
  }

  fun setupLoyaltyCard() {
    // The loyalty section shows if either the delivery or the pickup payment types include
    // LOYALTY. Otherwise it is hidden and nothing else runs.
    val hasLoyaltyPaymentOption =
      SessionStore.getInstance().application.attributes.deliverPaymentTypes.contains(PaymentType.LOYALTY) ||
        SessionStore.getInstance().application.attributes.pickupPaymentTypes.contains(PaymentType.LOYALTY)

    var hasClient = false
    if (!hasLoyaltyPaymentOption) {
      ViewVisibility.hide(binding.cateringView.clCustomerLoyalty)
      return
    } else {
      hasClient = SessionStore2.getInstance().hasCustomer()
    }

    SessionStore2.getInstance().loyalty
    // A signed-in customer sees the shimmer placeholder while HomeStartupTask and loadHome(false)
    // run. A guest sees the empty state with the join prompt. The details card stays hidden in
    // both cases.
    if (hasClient) {
      ViewVisibility.show(binding.cateringView.clCustomerLoyalty)
      ViewVisibility.show(binding.cateringView.cvShimmerLoyalty)
      ViewVisibility.hide(binding.cateringView.cvLoyaltyDetails)
      ViewVisibility.hide(binding.cateringView.cvEmptyState)
      val model: BaseViewModel = getViewModel()
      model.launchWithLoading { HomeStartupTask(model, 0).start() }
      getViewModel().loadHome(false)
    } else {
      ViewVisibility.show(binding.cateringView.clCustomerLoyalty)
      ViewVisibility.hide(binding.cateringView.cvShimmerLoyalty)
      ViewVisibility.hide(binding.cateringView.cvLoyaltyDetails)
      ViewVisibility.show(binding.cateringView.cvEmptyState)
    }
  }

  /**
   * Needs both a context and an activity. With only a context, the load still starts but no
   * adapter is set.
   */
  fun setupPromotionsGrid() {
    if (context != null) {
      val model = getViewModel()
      model.launchWithLoading(HomeDataLoader(model, 7))

      val activity = activity
      if (activity != null) {
        val screenWidth = AppHelper.getScreenWidth(activity)
        // Each promotion tile's size is screenWidth/1.65, so 1080 px gives 654.
        val promoSize = (screenWidth.toDouble() / 1.65).toInt()

        promotionsAdapter =
          PromotionsAdapter(
            getViewModel(),
            promoSize,
            SessionStore.getInstance().application.attributes.orderTypes.size,
            SessionStore.getInstance()
          )

        val recyclerPromotions: RecyclerView = binding.flowLayoutBinding.rvPromotions as RecyclerView
        recyclerPromotions.setAdapter(promotionsAdapter)
        // A two-column grid whose size is not fixed, so the list can grow as promotions arrive.
        recyclerPromotions.setLayoutManager(
          GridLayoutManager(
            context, 2
          )
        )
        recyclerPromotions.setHasFixedSize(false)
      }
    }
  }

  override fun onResume() {
    super.onResume()

    val popup = SessionStore.getInstance().popup
    // A popup opens when one exists, unless its label matches the special label case-insensitively
    // and no customer is signed in.
    if ((popup != null) && (!popup.label.equals(
        "Capillary",
        ignoreCase = true
      ) ||
      (SessionStore2.getInstance().hasCustomer()))
    ) {
      // Preloads the image into Glide's cache so the dialog can show it without waiting.
      Glide.with(requireContext()).load(popup.imageUri).preload()

      // The result listener is registered before navigating, so the dialog's result under
      // "fragmentResult" reaches SwitchedResultLambda.
      AppUtils.setFragmentResultListener(
        this, "fragmentResult", SwitchedResultLambda(8, this, popup)
      )
      NavigationUtils.navigateTo(NavControllers.findNavController(this), "nav_dialog_popup")
    }

    // Change greetings
    val tvGreetings = binding.greetingsText
    val tvGreetingsEmoji = binding.greetingsEmojiText

    val sessionStore2 = SessionStore2.getInstance()
    // A customer greeting needs both hasCustomer() and a non-null customer, because firstName is
    // read through customer!!.
    if (sessionStore2.hasCustomer() && sessionStore2.customer != null) {
      val clientName = sessionStore2.customer!!.attributes.firstName

      val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
      // Hours 0–11 give morning, 12–17 afternoon, and 18–23 evening. For example, 14:00 picks the
      // afternoon text.
      val greeting = if (hour in 0..11) {
        SessionStore.getInstance().translateOrDefault("good_morning_user", "Good morning, (x)!")
      } else if (hour in 12..17) {
        SessionStore.getInstance().translateOrDefault("good_afternoon_user", "Good afternoon, (x)!")
      } else if (hour >= 18) {
        SessionStore.getInstance().translateOrDefault("good_evening_user", "Good evening, (x)!")
      } else {
        ""
      }

      // The "(x)" placeholder is replaced with the first name, so "Good evening, (x)!" becomes
      // "Good evening, " followed by the name and "!".
      tvGreetings.text = greeting.replace("(x)", clientName)

      ViewVisibility.show(tvGreetingsEmoji)
      // Reads the clock again. From 18:00 on it shows the moon string, and otherwise the sun
      // string.
      tvGreetingsEmoji.text = resources.getString(
        if ((Calendar.getInstance()[Calendar.HOUR_OF_DAY] >= 18)
        ) com.zenmefen.utils.R.string.home_greeting_moon
        else com.zenmefen.utils.R.string.home_greeting_sun
      )
    } else {
      // A guest gets the welcome text, and the emoji view is hidden.
      tvGreetings.text =
        SessionStore.getInstance()
          .translateOrDefault("welcome_to_zenmefen", "Welcome to Brightbite!")
      ViewVisibility.hide(tvGreetingsEmoji)
    }

    // These three rerun on every resume, so sign-in or session changes show up when the user
    // returns.
    setupLoyaltyCard()
    setupBanner()
    setupPromotionsGrid()

    // A guest gets the rootLayout inside orderTypeBinding.e hidden, and the last-order step is
    // skipped.
    if (!SessionStore2.getInstance().hasCustomer()) {
      ((binding.orderTypeBinding.e as BannerSectionBinding).rootLayout as ConstraintLayout).visibility = View.GONE

      return
    } else {
      // The key defaults to "", so a missing or empty id starts the loader of kind 3. A stored id
      // is passed to MenuItemLoader instead.
      val s =
        SessionStore.getInstance()
          .preferences
          .getString("lastOrderId", "")
      if (s.isNullOrEmpty()) {
        val model = getViewModel()
        if (SessionStore2.getInstance().hasCustomer()) {
          model.launchWithLoading(HomeDataLoader(model, 3))
        }
      } else {
        val model = getViewModel()
        if (SessionStore2.getInstance().hasCustomer()) {
          val storedOrderId = SessionStore.getInstance()
            .preferences
            .getString("lastOrderId", "")
          model.launchWithLoading(MenuItemLoader(model, storedOrderId, 0))
        }
      }
    }
  }

  /**
   * Each LiveData uses the fragment itself as its lifecycle owner, so updates arrive only while
   * the fragment is started. Most go through LiveDataUtils.observe; a few attach a LambdaObserver
   * directly. Each update runs the HomeUpdateAction kind given here.
   */
  override fun observeViewModel() {
    super.observeViewModel()
    LiveDataUtils.observe(getViewModel().extraTwo, this, FunctionObserver(HomeUpdateAction(this, 1), 2))
    LiveDataUtils.observe(getViewModel().promoState, this, FunctionObserver(HomeUpdateAction(this, 0), 2))
    LiveDataUtils.observe(getViewModel().bannerState, this, FunctionObserver(HomeUpdateAction(this, 2), 2))
    LiveDataUtils.observe(getViewModel().menuState, this, FunctionObserver(HomeUpdateAction(this, 9), 2))
    LiveDataUtils.observe(getViewModel().sectionState, this, FunctionObserver(HomeUpdateAction(this, 21), 2))
    LiveDataUtils.observe(getViewModel().url, this, FunctionObserver(HomeUpdateAction(this, 12), 2))
    LiveDataUtils.observe(getViewModel().itemLink, this, FunctionObserver(HomeUpdateAction(this, 13), 2))
    LiveDataUtils.observe(getViewModel().categoryLink, this, FunctionObserver(HomeUpdateAction(this, 14), 2))
    LiveDataUtils.observe(getViewModel().promoSelectionLiveData, this, FunctionObserver(HomeUpdateAction(this, 16), 2))
    LiveDataUtils.observe(getViewModel().promoSelection, this, FunctionObserver(HomeUpdateAction(this, 16), 2))
    LiveDataUtils.observe(getViewModel().scroll, this, FunctionObserver(HomeUpdateAction(this, 15), 2))
    LiveDataUtils.observe(getViewModel().extraState, this, FunctionObserver(HomeUpdateAction(this, 25), 2))
    val promoRedirect = getViewModel().promoRedirect
    val promoRedirectCallback = FunctionObserver(HomeUpdateAction(this, 19), 2)
    promoRedirect.observe(this, LambdaObserver(promoRedirectCallback, 0))
    LiveDataUtils.observe(getViewModel().detailState, this, FunctionObserver(HomeUpdateAction(this, 18), 2))
    LiveDataUtils.observe(getViewModel().promoSelected, this, FunctionObserver(HomeUpdateAction(this, 11), 2))
    LiveDataUtils.observe(getViewModel().promoError, this, FunctionObserver(HomeUpdateAction(this, 10), 2))
    LiveDataUtils.observe(getViewModel().retry, this, FunctionObserver(HomeUpdateAction(this, 7), 2))
    val error = getViewModel().error
    val errorCallback = FunctionObserver(HomeUpdateAction(this, 5), 2)
    error.observe(this, LambdaObserver(errorCallback, 0))
    LiveDataUtils.observe(getViewModel().lastOrder, this, FunctionObserver(HomeUpdateAction(this, 6), 2))
    // Navigation events are the only ones that go to NavigateRouteAction instead of a
    // HomeUpdateAction.
    LiveDataUtils.observe(getViewModel().navigate, this, FunctionObserver(NavigateRouteAction(this), 1))
    LiveDataUtils.observe(getViewModel().refresh, this, FunctionObserver(HomeUpdateAction(this, 20), 2))
    val loading = getViewModel().loading
    val loadingCallback = FunctionObserver(HomeUpdateAction(this, 4), 2)
    loading.observe(this, LambdaObserver(loadingCallback, 0))
    val filteredCampaigns = getViewModel().filteredCampaigns
    val filteredCampaignsCallback = FunctionObserver(HomeUpdateAction(this, 24), 2)
    filteredCampaigns.observe(this, LambdaObserver(filteredCampaignsCallback, 0))
    val cartLink = getViewModel().cartLink
    val cartLinkCallback = FunctionObserver(HomeUpdateAction(this, 3), 2)
    cartLink.observe(this, LambdaObserver(cartLinkCallback, 0))
    val categorySelected = getViewModel().categorySelected
    val categorySelectedCallback = FunctionObserver(HomeUpdateAction(this, 23), 2)
    categorySelected.observe(this, LambdaObserver(categorySelectedCallback, 0))
    LiveDataUtils.observe(getViewModel().loyaltyUrl, this, FunctionObserver(HomeUpdateAction(this, 17), 2))
  }

  /**
   * Glide treats an Int as a drawable resource id. The image is center-cropped into mainView of
   * the binding held in orderTypeBinding.e.
   */
  fun loadHeaderImage(imageUrl: Int) {
    try {
      // Does nothing once the fragment is detached from its activity.
      val activity = activity ?: return
      Glide
        .with(activity)
        .load(imageUrl)
        .apply(RequestOptions.centerCropTransform())
        .into((binding.orderTypeBinding.e as BannerSectionBinding).mainView as ImageView)
    } catch (e1: Exception) {
      // Any failure while building the request or looking up the view is printed and swallowed.
      e1.printStackTrace()
    }
  }

  /**
   * Starts the loyalty web screen for source, passing url only when it is non-empty, plus the
   * force flag. It returns silently without a context.
   */
  fun openLoyaltyIframe(
    url: String? = null,
    source: String = "home",
    forceRemote: Boolean = false
  ) {
    val context = context ?: return

    val intent = Intent()
    // The target activity is named by a string, so if that class is not in the app, startActivity
    // throws ActivityNotFoundException.
    intent.setClassName(context, "com.zenmefen.loyalty.LoyaltyIFrameActivity")
    intent.putExtra("iframe_name", source)

    if (!url.isNullOrEmpty()) {
      intent.putExtra("url", url)
    }

    // The force flag is always sent, so the receiving screen sees false and not a missing extra.
    intent.putExtra("force_remote_config_url", forceRemote)
    startActivity(intent)
  }

  companion object {
    /**
     * openLoyaltyIframe as the compiled default-arguments call takes it: the fragment first, then
     * url, source, forceRemote, and [mask] with bit 0/1/2 set for each of them left at its default.
     */
    @JvmStatic
    fun openLoyaltyIframe(fragment: HomeFragment, url: String?, source: String?, forceRemote: Boolean, mask: Int) {
      // With mask 6 and url "u", the call becomes openLoyaltyIframe("u", "home", false). A null
      // source also falls back to "home" when bit 2 is clear.
      fragment.openLoyaltyIframe(
        if (mask and 1 != 0) null else url,
        if (mask and 2 != 0 || source == null) "home" else source,
        if (mask and 4 != 0) false else forceRemote
      )
    }
  }
}
