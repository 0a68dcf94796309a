/*
 * Shows the campaigns as a two-column grid that the user can refresh by swiping, with an
 * empty-state message when there are none. onCreateView builds the binding by hand from five
 * required child views. onViewCreated starts the refresh spinner, runs view setup through the
 * presenter, and asks the user service for its config with a CouponCallback given the presenter.
 * The adapter is built around the presenter, and showCampaigns or showError ends the loading
 * state. Claiming from the list navigates to checkout with the same arguments as the detail
 * screen.
 */
package com.zenmefen.digitalcoupons.views

import app.adapters.MultiTypeAdapter
import app.api.SoloApi
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavGraph
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenmefen.R
import com.zenmefen.base.BaseActivity
import com.zenmefen.digitalcoupons.CouponCallback
import com.zenmefen.digitalcoupons.DigitalCouponsView
import com.zenmefen.utils.helper.DynamicHolder as DigitalCouponsPresenter
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Campaign
import app.util.GeneralUtils as UiHelpers
import presenters.CouponActionListener
import navigation.NavigationHelper as NavHelpers
import app.ui.components.BaseHostFragment
import com.zenmefen.digitalcoupons.views.PromotionsListBinding as CardItemBinding
import binding.ViewFinder

class DigitalCouponsFragment : BaseHostFragment(), DigitalCouponsView {

    lateinit var digitalCouponsPresenter: DigitalCouponsPresenter
    lateinit var binding: CardItemBinding
    /**
     * Null until setupViews finds a BaseActivity. Until then, showCampaigns skips notifying it.
     */
    private var adapter: MultiTypeAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        digitalCouponsPresenter = DigitalCouponsPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_promotions_list, container, false)
        // Each lookup first records its id in missingId, so a null result reports exactly that
        // view. All five views must be present.
        var missingId = R.id.empty_layout
        val emptyLayout = ViewFinder.findChildViewById(R.id.empty_layout, view) as LinearLayout?
        if (emptyLayout != null) {
            missingId = R.id.empty_message
            val emptyMessage = ViewFinder.findChildViewById(R.id.empty_message, view) as AppCompatTextView?
            if (emptyMessage != null) {
                missingId = R.id.empty_title
                val emptyTitle = ViewFinder.findChildViewById(R.id.empty_title, view) as AppCompatTextView?
                if (emptyTitle != null) {
                    missingId = R.id.recycler_view
                    val recyclerView = ViewFinder.findChildViewById(R.id.recycler_view, view) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = R.id.swipe_refresh
                        val swipeRefresh = ViewFinder.findChildViewById(R.id.swipe_refresh, view) as SwipeRefreshLayout?
                        if (swipeRefresh != null) {
                            val root = view as ConstraintLayout
                            binding = CardItemBinding(root, emptyLayout, emptyMessage, emptyTitle, recyclerView, swipeRefresh)
                            return root
                        }
                    }
                }
            }
        }
        // Reports the first view of the layout that could not be found
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner stays on until showCampaigns or showError stops it.
        binding.swipeRefresh.isRefreshing = true
        val presenterView = digitalCouponsPresenter.view as DigitalCouponsView
        presenterView.setupViews()
        presenterView.setupFonts()
        presenterView.setupTranslations()
        // Loading starts on every view creation, so coming back to this screen fetches again.
        SoloApi.createUserService().fetchConfig(CouponCallback(0, digitalCouponsPresenter))
    }

    /**
     * Refreshes the adapter, but uses the list passed in only for its size. A size of 0 shows the
     * empty layout and hides the grid; any larger size shows the grid.
     */
    override fun showCampaigns(digitalCoupons: ArrayList<Campaign>) {
        binding.swipeRefresh.isRefreshing = false
        adapter?.notifyDataSetChanged()
        if (digitalCoupons.size > 0) {
            binding.emptyLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.emptyLayout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
    }

    /**
     * Stops the spinner before showing the dialog, so the screen does not keep loading after a
     * failure. The dialog itself matches the detail screen's.
     */
    override fun showError(error: String, finish: Boolean) {
        binding.swipeRefresh.isRefreshing = false
        try { (activity as BaseActivity?)?.let { baseActivity -> baseActivity.showAlertDialog("", error,
            SessionStore.getInstance().translate("ok")) { _, _ -> if (finish) baseActivity.finish() } } }
        catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Uses the same guarded navigation as the detail screen's onClaimed, but through the list's
     * own checkout action.
     */
    override fun onClaimed() {
        val navController = NavHelpers.findNavControllerOrNull(this)
        if (navController != null) {
            val currentDestination = navController.currentDestination
            if (currentDestination != null) {
                val action = currentDestination.getAction(R.id.action_digitalCoupons_to_checkout)
                if (action != null) {
                    val destinationId = action.destinationId
                    val graph = if (currentDestination is NavGraph) currentDestination else currentDestination.parent
                    // Navigate only when the action's destination is part of the graph
                    if (destinationId != 0 && graph != null && graph.findNodeComprehensive(destinationId, null, false) != null) {
                        navController.navigate(
                            R.id.action_digitalCoupons_to_checkout,
                            UiHelpers.createBooleanArgs("isBranchPreselected", "isFromPromotions", false, true),
                            null)
                    }
                }
            }
        }
    }

    override fun setPresenter(presenter: Any) { this.digitalCouponsPresenter = presenter as DigitalCouponsPresenter }

    override fun setupViews() {
        // A swipe asks the presenter to reload. The spinner stays on until showCampaigns or
        // showError stops it.
        binding.swipeRefresh.setOnRefreshListener { digitalCouponsPresenter.reload() }
        try {
            (activity as BaseActivity?)?.let {
                val listener = CouponActionListener(23, this, it, false)
                adapter = MultiTypeAdapter(8, digitalCouponsPresenter, listener)
                // Two columns, so for example five campaigns fill three rows, the last with one
                // card.
                binding.recyclerView.layoutManager = GridLayoutManager(it, 2)
                binding.recyclerView.adapter = adapter
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    override fun setupFonts() { }

    /** This screen logs no analytics events of its own. */
    override fun logEvent(str: String?, param: HashMap<*, *>?, reason: String?, myStartTime: Double) { }

    /**
     * Each string is set from a translation key, with English text passed alongside. The title
     * goes to binding.title and the message to binding.message.
     */
    override fun setupTranslations() {
        UiHelpers.setTextViewWithArgs("no_promo_is_available", "No promo is available", binding.title)
        UiHelpers.setTextViewWithArgs("no_promo_available_message", "Sorry, there is no promo available right now, try checking next time.", binding.message)
    }
}
