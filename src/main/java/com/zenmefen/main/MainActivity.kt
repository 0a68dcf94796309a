package com.zenmefen.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import app.api.SoloApi
import app.api2.CustomerService
import app.checkout.config.CheckoutConfig
import app.coroutine.SuspendActionLambda
import app.history.fragments.OrderEventListener
import app.history.fragments.RatingBarDialogFragment
import app.order.utils.getMapPeekHeight
import app.order.utils.getOrderTypeLabel
import app.permission.MainPresenter
import app.solo.RequestHeaders
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderHistory
import com.ixravel.solosdk.api.models.objects.Rating
import com.ixravel.solosdk.api.models.objects.cms.CmsPage
import com.zenmefen.R
import com.zenmefen.browser.BrowserActivity
import com.zenmefen.country.NavDestinationListener
import com.zenmefen.database.AppDatabase
import com.zenmefen.loyalty.LoyaltyIFrameActivity
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.CartPreferences
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import coroutines.CoroutineLauncher
import dagger.hilt.android.AndroidEntryPoint
import deeplink.PendingDeepLink
import logging.Logger2
import session.SessionExpiryState
import kotlinx.coroutines.launch

/**
 * The main screen: hosts the nav_main graph (home, menu, cart, order type, history, profile,
 * favourites, promotions, notifications, store locator) and the drawer whose items
 * MainMenuClickListener and DrawerMenuClickListener handle. The splash opens it with "home" and
 * "forceLocation"; the extra "navigation" picks the start destination as in NavigationActivity.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), MainView {

    /** The views of activity_main that the drawer listeners and the fragments reach. */
    class Binding(val root: DrawerLayout) {
        val drawer: DrawerLayout = root
        val drawerLayout: View = root
        val contentLayout: View = root.findViewById<View>(R.id.content_layout)!!
        val content: ConstraintLayout = contentLayout as ConstraintLayout
        val toolbar: View = root.findViewById<View>(R.id.main_toolbar)!!
        val drawerName: TextView = root.findViewById<TextView>(R.id.tv_drawer_name)!!

        companion object {
            fun inflate(inflater: LayoutInflater): Binding =
                Binding(inflater.inflate(R.layout.activity_main, null, false) as DrawerLayout)
        }
    }

    lateinit var binding: Binding

    lateinit var navController: NavHostController

    lateinit var mainPresenter: MainPresenter

    /** The id of the destination the intent asked for, -1 when none. */
    var selectedNavId = -1

    /** The drawer or bottom menu item last chosen; cart_dialog_host while the cart is shown (NavDestinationListener). */
    var selectedMenuId = -1

    /** Set while the drawer is open (DrawerStateListener). */
    var resumeFlag = false

    /** Set when the push permission was granted and the screen must reload its data. */
    var pendingReload = false

    /** Set while the session-expired dialog is showing, so it shows once. */
    @JvmField
    var pendingLoyaltyOpen = false

    /** Set by the splash when the order type must be chosen before the menu. */
    var forceLocation = false

    /** Set by the order type screen when the user came back to the menu from it. */
    @set:JvmName("setBackPressedFromLanguageValue")
    var backPressedFromLanguage = false

    /** [backPressedFromLanguage] under the name the new menu home reads and clears it by. */
    var isBackPressedFromLanguage: Boolean
        get() = backPressedFromLanguage
        set(value) {
            backPressedFromLanguage = value
        }

    /** Set when the screen was restarted by a language change. */
    var fromChangeLanguage = false

    /** The title of the CMS page whose address is being fetched for the drawer. */
    private var cmsTitle: String? = null

    /** The cart preferences, built on first use by SessionExpiredAction's lazy kind (1). */
    val lazyScope: Lazy<Any> = lazy(SessionExpiredAction(this, 1))

    /** Sign-in from the drawer; the header is refreshed when it comes back with RESULT_OK. */
    val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { MainResultCallback(this, 0).onActivityResult(it) }

    /** The POST_NOTIFICATIONS request. */
    val cartLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { MainResultCallback(this, 1).onActivityResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding.inflate(layoutInflater)
        setContentView(binding.root)
        instance = this
        mainPresenter = MainPresenter(this)

        val extras = intent.extras
        forceLocation = extras?.getBoolean("forceLocation") ?: false
        fromChangeLanguage = extras?.getBoolean("fromChangeLanguage") ?: false
        // Opened after a placed order ("payment", from PaymentCompletionTask / ShowOrderDialogRunnable): the in-app review prompt's alarm starts.
        if (extras?.getBoolean("payment") == true) startInAppRatingCountdown()

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        navController = navHostFragment.navController as NavHostController
        val graph = navController.navInflater.inflate(R.navigation.nav_main)
        val navRes = extras?.getString("navigation")
        if (navRes != null) {
            selectedNavId = resources.getIdentifier(navRes, "id", packageName)
        } else if (extras != null && extras.containsKey("navigation")) {
            selectedNavId = extras.getInt("navigation")
        }
        // The subscriptions mode (SelectionActivity's "Subscriptions") starts at the meal-subscription home.
        if (selectedNavId <= 0 && SessionStore.getInstance().modeKey == 2) selectedNavId = R.id.nav_subscriptions
        if (selectedNavId > 0) graph.setStartDestination(selectedNavId)
        navController.setGraph(graph, extras ?: Bundle())
        navController.addOnDestinationChangedListener(NavDestinationListener(this, 1))
        if (savedInstanceState == null) openRequestedDestination(extras)

        binding.drawer.addDrawerListener(DrawerStateListener(this))
        setupDrawer()
        setupTranslations()
        updateDrawerHeader()
        fetchLastOrder()
        // The notification permission, and the signed-in customer's sign-in and push token with the analytics SDK.
        binding.root.post(MainDeferredTask(this, 2))
    }

    /** A tap on the cart reminder while this screen is on top (FLAG_ACTIVITY_SINGLE_TOP) comes here. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        openRequestedDestination(intent.extras)
    }

    /**
     * Opens, over the start destination, the cart when the intent asks for it ("cart": the cart reminder's tap,
     * CartNotificationBroadcastReceiver, and the sign-in screens opened from the cart), else what a followed link
     * named: the router and the splash store its type and id (AppHelper.handleDeepLink) in CheckoutConfig, whose
     * stored values are cleared once read. A category while no menu is stored (the splash drops it on each start) is
     * left to the home as its pending deep link: the home's menu load opens it once the categories are shown.
     */
    private fun openRequestedDestination(extras: Bundle?) {
        val id = CheckoutConfig.lastCardNumber
        when {
            extras?.getBoolean("cart") == true -> Logger2.navigate(navController, "nav_cart")
            CheckoutConfig.lastCardType == "items" ->
                navController.navigate(R.id.menu_fragment_nav, bundleOf("menu_category_id" to "", "menu_item_id" to id))
            CheckoutConfig.lastCardType == "categories" && !AppDatabase.getInstance().menuCategoryEntityDao()
                .hasByApplication(SessionStore.getInstance().application.id) -> {
                PendingDeepLink.openAppName = "categories"
                PendingDeepLink.openAppValue = id
            }
            CheckoutConfig.lastCardType == "categories" -> Logger2.navigate(navController, "nav_menu/$id")
            CheckoutConfig.lastCardType == "promos" -> Logger2.navigate(navController, "nav_promotions")
            CheckoutConfig.lastCardType == "order" -> navController.navigate(R.id.order_details_nav, bundleOf("orderId" to id))
            CheckoutConfig.lastCardType == "cart" -> Logger2.navigate(navController, "nav_cart")
        }
        CheckoutConfig.lastCardType = ""
        CheckoutConfig.lastCardNumber = ""
    }

    override fun onDestroy() {
        if (instance === this) instance = null
        super.onDestroy()
    }

    /** Binds the drawer items to their listeners (indexes as in MainMenuClickListener). */
    private fun setupDrawer() {
        val items = intArrayOf(
            R.id.drawer_sign_in, R.id.drawer_promotions, R.id.main_menu_button, R.id.drawer_menu,
            R.id.drawer_history, R.id.drawer_rewards, R.id.drawer_feedback, R.id.drawer_close,
            R.id.drawer_profile, R.id.drawer_stores, R.id.drawer_favorites
        )
        for (index in items.indices) {
            binding.root.findViewById<View>(items[index])?.setOnClickListener(MainMenuClickListener(this, index))
        }
        binding.root.findViewById<View>(R.id.drawer_language)?.setOnClickListener(MainMenuClickListener(this, 12))
        // The social links (MainMenuClickListener 13-16).
        val social = intArrayOf(R.id.drawer_instagram, R.id.drawer_facebook, R.id.drawer_tiktok, R.id.drawer_twitter)
        for (index in social.indices) {
            binding.root.findViewById<View>(social[index])?.setOnClickListener(MainMenuClickListener(this, 13 + index))
        }
        binding.root.findViewById<View>(R.id.drawer_about)?.setOnClickListener(DrawerMenuClickListener(this, "about-us", 0))
        binding.root.findViewById<View>(R.id.drawer_terms)?.setOnClickListener(DrawerMenuClickListener(this, "terms-and-conditions", 1))
        binding.root.findViewById<View>(R.id.drawer_faq)?.setOnClickListener(DrawerMenuClickListener(this, "faqs", 2))
        // The notifications item's throttled taps close the drawer and open the inbox (NotificationsNavigator).
        CoroutineLauncher.launch(lifecycleScope, null, null, SuspendActionLambda(binding.root.findViewById<View>(R.id.drawer_notifications), null, this, 22), 3)
    }

    /** Shows the signed-in customer's name in the drawer header, or the sign-in item for a guest. */
    fun updateDrawerHeader() {
        val store = SessionStore2.getInstance()
        val signedIn = store != null && store.hasCustomer()
        binding.drawerName.text = if (signedIn) store!!.customer!!.attributes.firstName else ""
        binding.root.findViewById<View>(R.id.drawer_sign_in)?.visibility = if (signedIn) View.GONE else View.VISIBLE
    }

    fun closeDrawerAndOpenHistory() {
        binding.drawer.closeDrawers()
        Logger2.navigate(navController, "nav_history")
    }

    fun navigateToPendingMenu() {
        binding.drawer.closeDrawers()
        Logger2.navigate(navController, "nav_menu")
    }

    /** Opens the loyalty rewards page with the cached iframe token. */
    fun openLoyaltyRewards() {
        dismissDialogs()
        binding.drawer.closeDrawers()
        val intent = Intent(this, LoyaltyIFrameActivity::class.java)
        intent.putExtra("iframe_name", "home")
        startActivity(intent)
        overridePendingTransition(AppHelper.getSlideInAnim(), AppHelper.getSlideOutAnim())
    }

    fun openSocialMediaLink(url: String) {
        binding.drawer.closeDrawers()
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * A label that is an address opens in the browser at once; any other label names a CMS page,
     * whose address is fetched and shown by showCmsPage.
     */
    fun openUrlOrCmsPage(title: String, label: String) {
        if (URLUtil.isValidUrl(label)) {
            openBrowser(title, label)
            return
        }
        cmsTitle = title
        showLoadingDialog()
        SoloApi.createCartService().fetchProductDetails(label, CmsOrderCallback(mainPresenter, 4))
    }

    private fun openBrowser(title: String?, url: String) {
        dismissDialogs()
        val intent = Intent(this, BrowserActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        startActivity(intent)
        overridePendingTransition(AppHelper.getSlideInAnim(), AppHelper.getSlideOutAnim())
    }

    /** Remembers the push permission outcome; a granted permission reloads the push settings. */
    fun syncPushPreferences(granted: Boolean) {
        SessionStore.getInstance().preferences.edit().putBoolean("push_notifications_enabled", granted).apply()
    }

    /** Shows the cart quantity on the toolbar badge. */
    override fun setCartCount(totalQuantity: Int) {
        (binding.toolbar as com.zenmefen.common.toolbar.MainToolbar).setCart(totalQuantity)
    }

    /**
     * The order session expired and the cart was emptied while the home screen is on top (ConfirmDialogClickListener 2,
     * where every other screen refreshes its own cart count): the toolbar's cart badge is refreshed from the stored cart.
     */
    fun launchPrivacyCoroutine() {
        lifecycleScope.launch { updateCart(SessionStore.getInstance().cartMenuItems) }
    }

    fun updateCart(cart: List<MenuItem>) {
        val preferences = lazyScope.value as CartPreferences
        preferences.saveCartQuantity(cart)
        setCartCount(preferences.getCartQuantity())
    }

    override fun setPresenter(presenter: Any) {
        mainPresenter = presenter as MainPresenter
    }

    override fun setupFonts() {}

    override fun setupViews() {}

    /** Each drawer item in the chosen language, its own string where the translations lack its key. */
    override fun setupTranslations() {
        val keys = mapOf(
            R.id.drawer_sign_in to "sign_in", R.id.drawer_menu to "menu", R.id.drawer_promotions to "promotions",
            R.id.drawer_history to "my_orders", R.id.drawer_rewards to "rewards_title", R.id.drawer_profile to "profile",
            R.id.drawer_favorites to "favourites", R.id.drawer_notifications to "notifications", R.id.drawer_stores to "stores",
            R.id.drawer_feedback to "feedback", R.id.drawer_language to "language", R.id.drawer_about to "about_us_label",
            R.id.drawer_terms to "terms_label", R.id.drawer_faq to "faqs_label", R.id.drawer_instagram to "instagram",
            R.id.drawer_facebook to "facebook", R.id.drawer_tiktok to "tiktok", R.id.drawer_twitter to "twitter"
        )
        for ((id, key) in keys) {
            val item = binding.root.findViewById<TextView>(id)!!
            item.text = SessionStore.getInstance().translateOrDefault(key, item.text.toString())
        }
    }

    override fun onCampaignUpdated(updatedCampaign: Campaign) {}

    override fun onTokenResult(b: Boolean) {
        dismissDialogs()
        if (b) openLoyaltyRewards()
    }

    override fun showTermsUrl(url: String) {
        openBrowser(SessionStore.getInstance().translateOrDefault("terms_label", "Terms & Condition"), url)
    }

    override fun showPrivacyUrl(url: String) {
        openBrowser(SessionStore.getInstance().translateOrDefault("privacy_label", "Privacy Policy"), url)
    }

    override fun showHelpUrl(url: String) {
        openBrowser(SessionStore.getInstance().translateOrDefault("help_label", "Help"), url)
    }

    override fun showCmsPage(cmsPage: CmsPage) {
        openBrowser(cmsTitle, cmsPage.getAttributes().getUrl())
    }

    /**
     * Asks for the signed-in customer's last order (CmsOrderCallback 6): a finished one not rated yet, while the
     * "OrderRatings" setting is on, comes back to showOrderRatings with its rating topics.
     */
    private fun fetchLastOrder() {
        val store = SessionStore2.getInstance()
        if (store == null || !store.hasCustomer()) return
        val api = SoloApi.customers()
        api.enqueue(
            (api.service as CustomerService).getOrders(RequestHeaders.instance.buildJsonHeaders(), store.customer!!.id, "1", "1"),
            CmsOrderCallback(mainPresenter, 6)
        )
    }

    /**
     * The rating prompt for the last order (MainPresenter.sharedOrder), as the order details' Rate and the history
     * show it (RatingBarDialogFragment); its submit sends the order's feedback.
     */
    override fun showOrderRatings(ratings: java.util.ArrayList<Rating>) {
        val order = mainPresenter.sharedOrder as? OrderHistory ?: return
        if (isFinishing || supportFragmentManager.isStateSaved) return
        val dialog = RatingBarDialogFragment()
        dialog.ratingListener = object : OrderEventListener {
            override fun onItemsLoaded(orderCount: String?, items: List<*>?) {
                mainPresenter.submitFeedback(order.id, orderCount.orEmpty(), items.orEmpty().filterIsInstance<Rating>())
            }

            override fun onClosed() {
                dialog.dismiss()
            }
        }
        dialog.items = ratings.toList()
        dialog.topMargin = getMapPeekHeight(this)
        dialog.orderDate = order.createdAt
        dialog.ratingMessage = getOrderTypeLabel(order.attrType)
        dialog.customerName = order.locationName
        dialog.show(supportFragmentManager, RatingBarDialogFragment::class.java.simpleName)
    }

    companion object {
        /** The live main screen, or null; payment screens check it before returning to it. */
        @JvmField
        var instance: MainActivity? = null

        /**
         * AuthRetryInterceptor (kind 0) calls this on the request thread for the 401 it flags: the
         * live main screen signs out and shows the session-expired dialog (SessionExpiredAction 0).
         * With no main screen the state is reset, as SessionExpiredAction does for a finishing one.
         */
        @JvmStatic
        fun onUnauthorized() {
            if (!SessionExpiryState.handling.compareAndSet(false, true)) return
            val activity = instance
            if (activity == null) {
                SessionExpiryState.handling.set(false)
                SessionExpiryState.release()
                return
            }
            activity.runOnUiThread { SessionExpiredAction(activity, 0).invoke() }
        }
    }
}
