/*
 * Hosts one navigation graph whose start destination and arguments come from the launching intent.
 * onCreate first checks that the layout has its header, nav host, back button and title. It then
 * creates a presenter and inflates the main graph. Next it picks the start destination from the
 * navigation extra and copies the extras that destination needs into one bundle. Graph and bundle
 * are set together. Every MainView callback has an empty body, so presenter updates change nothing
 * on this screen.
 */
package com.zenmefen.main

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import com.zenmefen.R
import com.zenmefen.country.NavDestinationListener
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.Rating
import com.ixravel.solosdk.api.models.objects.cms.CmsPage
import dagger.hilt.android.AndroidEntryPoint
import app.permission.MainPresenter
import views.ViewUtils

@AndroidEntryPoint
class NavigationActivity : Hilt_NavigationActivity(), MainView {

    lateinit var navController: NavHostController

    /**
     * selectedNavId is the start destination taken from the intent. requestedNavId starts equal to
     * it and differs only for the cart, where it names the coupon dialog host. Both stay -1 when
     * the intent has no extras.
     */
    var selectedNavId = -1
    var requestedNavId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rootView = layoutInflater.inflate(R.layout.activity_navigation, null, false)
        // Every view of the layout must be present before the content is shown
        val missingId = when {
            // Checks run in order and the first missing view is reported. Each nullable cast lets
            // an absent view compare to null instead of throwing.
            ViewUtils.findChildViewById(R.id.cl_header, rootView) as ConstraintLayout? == null -> R.id.cl_header
            ViewUtils.findChildViewById(R.id.nav_host_main, rootView) as FragmentContainerView? == null -> R.id.nav_host_main
            ViewUtils.findChildViewById(R.id.toolbar_back, rootView) as AppCompatImageView? == null -> R.id.toolbar_back
            ViewUtils.findChildViewById(R.id.tv_title, rootView) as TextView? == null -> R.id.tv_title
            else -> 0
        }
        if (missingId != 0) {
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The layout root must be a ConstraintLayout. Any other root type throws
        // ClassCastException here.
        setContentView(rootView as ConstraintLayout)

        // The presenter is not kept in a field here, and setPresenter below ignores its argument.
        MainPresenter(this)

        // The host fragment exists only after setContentView has inflated its container, so this
        // lookup must come after it.
        val navHostFragment = this.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        this.navController = navHostFragment.navController as NavHostController

        val inflater = navController.navInflater
        // The graph is inflated but not yet set, so its start destination can still be changed
        // before setGraph.
        val graph = inflater.inflate(R.navigation.nav_main)

        val bundle = Bundle()
        val extras = intent.extras
        if (extras != null) {
            // The "navigation" extra may be an id resource name or an int id. An unknown name
            // resolves to 0 and becomes the start destination. Without the extra the graph keeps
            // its start destination.
            val navRes = extras.getString("navigation")
            if (navRes != null) {
                selectedNavId = resources.getIdentifier(navRes, "id", packageName)
                requestedNavId = selectedNavId
                graph.setStartDestination(selectedNavId)
            } else {
                // A missing int extra, or -1, keeps the graph's own start destination, but both
                // ids still record -1.
                selectedNavId = extras.getInt("navigation", -1)
                requestedNavId = selectedNavId
                if (selectedNavId != -1) {
                    graph.setStartDestination(selectedNavId)
                }
            }

            // Only these four destinations receive arguments. For any other id the bundle stays
            // empty.
            when (selectedNavId) {
                (R.id.nav_promotions) -> {
                    bundle.putBoolean("isBranchPreselected", extras.getBoolean("isBranchPreselected"))
                }
                (R.id.nav_cart) -> {
                    // The cart's coupons dialog opens on this host (CartFragment.showCouponDialog).
                    requestedNavId = R.id.cart_dialog_host
                    bundle.putBoolean("elvetro", extras.getBoolean("elvetro"))
                    bundle.putInt("elvetroStorePosition", extras.getInt("elvetroStorePosition"))
                }
                (R.id.menu_fragment_nav) -> {
                    bundle.putString("menu_category_id", extras.getString("menu_category_id"))
                    bundle.putString("menu_item_id", extras.getString("menu_item_id"))
                    bundle.putInt("cart_menu_item_position", extras.getInt("cart_menu_item_position"))
                }
                (R.id.nav_order_type) -> {
                    bundle.putInt("selectedOrderType", extras.getInt("selectedOrderType"))
                    bundle.putBoolean("checkout", extras.getBoolean("checkout"))
                    bundle.putString("storeId", extras.getString("storeId"))
                    bundle.putBoolean("fromHome", extras.getBoolean("fromHome"))
                    bundle.putBoolean("fromCampaign", extras.getBoolean("fromCampaign"))
                    bundle.putBoolean("isBothType", extras.getBoolean("isBothType"))
                }
                else -> {

                }
            }
        }

        // Passing the bundle with the graph makes it the start destination's arguments. Setting
        // the graph alone would start that destination without them.
        navController.setGraph(graph, bundle)
        navController.addOnDestinationChangedListener(NavDestinationListener(this, 2))
    }

    companion object {
        /**
         * Equals the id an unknown navigation name resolves to through getIdentifier.
         */
        const val DEFAULT_NAV_ID = 0
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up goes through the back dispatcher first, so back callbacks registered there also
        // handle the toolbar's up action.
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()

    }

    override fun setPresenter(presenter: Any) {

    }

    override fun setupFonts() {

    }

    override fun setupViews() {

    }

    override fun setupTranslations() {

    }

    override fun onCampaignUpdated(campaign: Campaign) {}

    override fun setCartCount(cartCount: Int) {}

    override fun showOrderRatings(ordersRating: java.util.ArrayList<Rating>) {}

    override fun onTokenResult(retrieved: Boolean) {}

    override fun showPrivacyUrl(privacyUrl: String) {}

    override fun showCmsPage(cmsPage: CmsPage) {}

    override fun showTermsUrl(termsUrlUrl: String) {}

    override fun showHelpUrl(helpUrl: String) {}
}
