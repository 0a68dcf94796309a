/*
 * Shows promotional campaigns in a two-column grid under a horizontal category strip, with an
 * empty-state panel when there are none. onCreate builds the presenter, onCreateView collects the
 * layout's required views into binding, and onViewCreated then runs setupViews before
 * setupTranslations. setupViews starts loading categories and promotions on the presenter's
 * coroutine context and installs both adapters. displayPromotions copies delivered campaigns on
 * the main thread into promotions and the grid adapter, then switches between the grid and the
 * empty state. A campaign click opens a detail sheet whose action, like the Go to Menu button,
 * navigates to branch selection.
 */
package com.zenmefen.promotions.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.navigation.NavGraph
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MultiTypeAdapter
import com.facebook.shimmer.ShimmerFrameLayout
import app.holder.SixFieldHolder
import com.zenmefen.common.toolbar.TitleToolbar
import com.zenmefen.promotions.R
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import androidx.core.os.bundleOf
import com.zenmefen.utils.helper.ScreenUtils
import com.ixravel.solosdk.api.models.objects.Campaign
import json.GsonProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mapping.AnalyticsItemMapper
import app.promotions.adapter.CampaignListener
import app.promotions.adapter.PromotionsAdapter
import app.promotions2.HiltFragmentBase
import promotionsbinding.PromotionsLayoutBinding
import app.home.loaders.PromotionDetailSheet
import order.checkout.PromotionsPresenter
import app.ui.components.ScreenContract as PromotionsView
import threading.MainThreadExecutor
import translations.TranslationUtils
import views.ViewUtils
import app.order2.HomeRepository
import app.ui.components.SingletonComponent
import com.zenmefen.utils.helper.CartPreferences
import dagger.hilt.internal.GeneratedComponentManager

class PromotionsFragment : HiltFragmentBase(), PromotionsView, CampaignListener {

    /**
     * Set only through setPresenter; onViewCreated and setupViews read it, so reading it before
     * onCreate has run throws UninitializedPropertyAccessException.
     */
    lateinit var promotionsPresenter: PromotionsPresenter
    /**
     * Assigned only in onCreateView once every required view is found; setupViews,
     * setupTranslations and updateEmptyState all read it, so they must run after onCreateView.
     */
    lateinit var binding: PromotionsLayoutBinding
    /**
     * Stays null until setupViews runs with a context, and promoCategoryAdapter throws a
     * NullPointerException if it is read before then.
     */
    @JvmField
    var categoryAdapter: MultiTypeAdapter? = null
    /** The category strip's adapter, as the promotions presenter reads it (set up in onViewCreated). */
    val promoCategoryAdapter: MultiTypeAdapter get() = categoryAdapter!!
    /**
     * Null until setupViews builds it; displayPromotions uses safe calls, so campaigns delivered
     * earlier still fill promotions but are not drawn in the grid.
     */
    @JvmField
    var promotionsAdapter: PromotionsAdapter? = null


    /**
     * Holds the most recently shown sheet; each click replaces it, and nothing here resets it to
     * null.
     */
    @JvmField
    var promoDetailSheet: PromotionDetailSheet? = null
    /**
     * The fragment's own copy of the last delivered campaigns; updateEmptyState decides what is
     * visible from this list alone.
     */
    @JvmField
    val promotions = ArrayList<Campaign>()

    /** The promotion detail sheet on screen, as the promotion click handler dismisses it. */
    val bottomSheet: PromotionDetailSheet? get() = promoDetailSheet

    /** Shows the host activity's loading dialog (nothing while detached). */
    fun showLoadingDialog() {
        (activity as? com.zenmefen.base.BaseActivity)?.showLoadingDialog()
    }

    override fun setupFonts() {
        throw NullPointerException()
    }

    /** The presenter registers itself as promotionsPresenter (its init), built with the app component's singletons. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application context must be Hilt's generated component manager, or this cast throws
        // ClassCastException.
        val component = (requireContext().applicationContext as GeneratedComponentManager<*>).generatedComponent() as SingletonComponent
        PromotionsPresenter(this, component.factory3.get() as HomeRepository, component.factory0.get() as CartPreferences)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false, so the container only supplies layout parameters and
        // the fragment manager attaches the view.
        val view = inflater.inflate(R.layout.fragment_zenmefen_promotions, container, false)

        // i always holds the id being looked up, so when any lookup returns null, control falls
        // out of the nesting with i naming the missing view.
        var i = R.id.btn_go_to_menu
        val btnGoToMenu = ViewUtils.findChildViewById(i, view) as AppCompatButton?
        if (btnGoToMenu != null) {
            i = R.id.cl_content
            val clContent = ViewUtils.findChildViewById(i, view) as ConstraintLayout?
            if (clContent != null) {
                i = R.id.cl_empty_state
                val clEmptyState = ViewUtils.findChildViewById(i, view) as ConstraintLayout?
                if (clEmptyState != null) {
                    i = R.id.grp_promo
                    val grpPromo = ViewUtils.findChildViewById(i, view) as Group?
                    if (grpPromo != null) {
                        i = R.id.iv_empty_state
                        val ivEmptyState = ViewUtils.findChildViewById(i, view) as ImageView?
                        if (ivEmptyState != null) {
                            i = R.id.ln_empty_state
                            val lnEmptyState = ViewUtils.findChildViewById(i, view) as LinearLayout?
                            if (lnEmptyState != null) {
                                i = R.id.placeholder_promotions
                                val placeholder = ViewUtils.findChildViewById(i, view)
                                if (placeholder != null) {
                                    // The placeholder is kept as the holder PromotionsPlaceholder builds from it,
                                    // not as the raw view.
                                    val placeholderBinding = PromotionsPlaceholder.bind(placeholder)
                                    i = R.id.rv_promo_category
                                    val rvPromoCategory = ViewUtils.findChildViewById(i, view) as RecyclerView?
                                    if (rvPromoCategory != null) {
                                        i = R.id.rv_promotions
                                        val rvPromotions = ViewUtils.findChildViewById(i, view) as RecyclerView?
                                        if (rvPromotions != null) {
                                            i = R.id.toolbar_title
                                            val toolbarTitle = ViewUtils.findChildViewById(i, view) as TitleToolbar?
                                            if (toolbarTitle != null) {
                                                i = R.id.tv_empty_state_context
                                                val tvEmptyStateContext = ViewUtils.findChildViewById(i, view) as TextView?
                                                if (tvEmptyStateContext != null) {
                                                    i = R.id.tv_empty_state_title
                                                    val tvEmptyStateTitle = ViewUtils.findChildViewById(i, view) as TextView?
                                                    if (tvEmptyStateTitle != null) {
                                                        // The layout's root must be a ConstraintLayout, or
                                                        // this cast throws.
                                                        val root = view as ConstraintLayout
                                                        binding = PromotionsLayoutBinding().apply {
                                                            this.btnGoToMenu = btnGoToMenu
                                                            this.clEmptyState = clEmptyState
                                                            this.grpPromo = grpPromo
                                                            this.placeholderPromotions = placeholderBinding
                                                            this.rvPromoCategory = rvPromoCategory
                                                            this.rvPromotions = rvPromotions
                                                            this.toolbarTitle = toolbarTitle
                                                            this.tvEmptyStateContext = tvEmptyStateContext
                                                            this.tvEmptyStateTitle = tvEmptyStateTitle
                                                        }
                                                        return root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if rv_promotions is absent, i is still R.id.rv_promotions and the message
        // ends with its full resource name in package:type/entry form.
        val missingId = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup is reached through the presenter's view, so onCreate must already have set the
        // presenter; views are wired before their texts are translated.
        val promotionsView = promotionsPresenter.view
        promotionsView.setupViews()
        promotionsView.setupTranslations()
    }

    override fun setPresenter(presenter: Any?) {
        // Fails with an exception for null or for any object that is not a PromotionsPresenter.
        promotionsPresenter = presenter as PromotionsPresenter
    }


    override fun setupTranslations() {
        val binding = this.binding
        val toolbarTitle = binding.toolbarTitle as TitleToolbar
        // Each call here pairs a translation key with the English text passed alongside it.
        val title = AppHelper.getInstance().getTranslations("promotions", "Promotions")
        toolbarTitle.title = title
        TranslationUtils.translateText("stay_tuned_promo","Stay Tuned for Culinary Delights!",binding.tvEmptyStateTitle as TextView)
        TranslationUtils.translateText("promotion_empty_content","Our promotions are on a brief pause, but get ready\nfor a mouthwatering comeback in just a few days.",binding.tvEmptyStateContext as TextView)
        TranslationUtils.translateButton("go_to_menu","Go to Menu",binding.btnGoToMenu as AppCompatButton)
    }

    override fun setupViews() {
        val binding = this.binding
        (binding.toolbarTitle as TitleToolbar).setNavButtonAction {
            activity?.onBackPressed()
        }
        (binding.btnGoToMenu as AppCompatButton).setOnClickListener {
            // false marks navigation from the menu button; the detail sheet's action passes true.
            navigateToBranchSelection(false)
        }

        val categoriesPresenter = promotionsPresenter
        val appHelper = AppHelper.getInstance()
        // The job belongs to GlobalScope rather than the fragment's lifecycle, and it is launched
        // before categoryAdapter below exists.
        GlobalScope.launch(categoriesPresenter.contextProvider.coroutineContext) {
            categoriesPresenter.getCategories(appHelper)
        }

        // A detached fragment skips hiding the placeholder and building the category strip.
        if (context != null) {
            // The shimmer placeholder is hidden as soon as the strip is set up.
            ViewUtils.hide((binding.placeholderPromotions as SixFieldHolder).d as ShimmerFrameLayout)
            // The adapter takes the presenter as its source.
            categoryAdapter = MultiTypeAdapter(promotionsPresenter)
            (binding.rvPromoCategory as RecyclerView).apply {
                adapter = categoryAdapter
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                setHasFixedSize(true)
                isNestedScrollingEnabled = true
            }
        }

        val availablePromotionsPresenter = promotionsPresenter
        // Launched before promotionsAdapter exists; displayPromotions copes with a null adapter.
        GlobalScope.launch(availablePromotionsPresenter.contextProvider.coroutineContext) {
            availablePromotionsPresenter.getAvailablePromotions()
        }

        if (context != null) {
            // Without an activity, the grid is never configured.
            val activity = activity ?: return
            val screenHeight = ScreenUtils.getScreenHeight(activity)
            // Each card gets screen height divided by 1.65, truncated by toInt: 1980 px gives
            // 1200, and 2000 px gives 1212.
            val itemHeight = (screenHeight / 1.65).toInt()
            // The number of configured order types is passed to the adapter alongside the card
            // height.
            val numOrderTypes = AppHelper.getInstance()
                .getConfig()
                .attributes.orderTypes.size

            promotionsAdapter = PromotionsAdapter(this, itemHeight, numOrderTypes, SessionStore.getInstance())
            // Two columns.
            val manager = GridLayoutManager(requireContext(), 2)

            (binding.rvPromotions as RecyclerView).apply {
                adapter = promotionsAdapter
                layoutManager = manager
                // The grid's content changes with each delivery, so its size is not treated as
                // fixed.
                setHasFixedSize(false)
            }
        }
    }

    /** The presenter's name for displayPromotions. */
    fun displayCampaigns(campaigns: ArrayList<Campaign>) = displayPromotions(campaigns)

    /** This screen logs no analytics events through the screen contract. */
    override fun logEvent(str: String?, param: HashMap<*, *>?, reason: String?, myStartTime: Double) {}

    override fun setCartExpiry() {}

    fun displayPromotions(campaigns: ArrayList<Campaign>) {
        // Posting to the main thread lets callers on background coroutines deliver, and the list,
        // adapter and visibility change together in one step.
        MainThreadExecutor.post {
            // clear then addAll replaces the previous delivery rather than appending to it.
            promotions.clear()
            promotions.addAll(campaigns)
            // The grid's adapter draws its own list (as the home's campaigns fill it).
            promotionsAdapter?.campaigns?.run { clear(); addAll(campaigns) }
            // A full refresh, since the whole list may have changed.
            promotionsAdapter?.notifyDataSetChanged()
            updateEmptyState()
        }
    }

    /**
     * The grid and the empty state are mutually exclusive: 3 campaigns show grpPromo and hide
     * clEmptyState, and 0 campaigns do the reverse.
     */
    fun updateEmptyState() {
        if (promotions.isNotEmpty()) {
            ViewUtils.show(binding.grpPromo as Group)
        } else {
            ViewUtils.hide(binding.grpPromo as Group)
        }
        if (promotions.isEmpty()) {
            ViewUtils.show(binding.clEmptyState as ConstraintLayout)
        } else {
            ViewUtils.hide(binding.clEmptyState as ConstraintLayout)
        }
    }



    override fun onPromotionClicked(promo: Campaign) {
        // A new sheet is built on each click; any previous sheet is not dismissed here, only its
        // reference is replaced.
        promoDetailSheet = PromotionDetailSheet().apply {
            onActionClick = { navigateToBranchSelection(true) }
            arguments = Bundle().apply {
                // The campaign travels as Gson JSON under key_promo, so the sheet has to parse it
                // back.
                putString("key_promo", GsonProvider.getGson().toJson(promo))
            }
        }
        // Shown through the child fragment manager and tagged with the sheet's simple class name.
        promoDetailSheet?.show(
            childFragmentManager,
            PromotionDetailSheet::class.java.simpleName
        )
    }

    fun navigateToBranchSelection(isFromPromotions: Boolean) {
        // The open sheet is dismissed first, even if navigation below stops early.
        promoDetailSheet?.dismissAllowingStateLoss()

        // Each lookup returns early when it comes back null: no nav controller, no current
        // destination, or no step_three_fragment action on that destination.
        val host = AnalyticsItemMapper.findNavController(this) ?: return
        val graph = host.currentDestination ?: return
        val step = graph.getAction(R.id.step_three_fragment) ?: return

        val target = step.destinationId
        // If the current destination is itself a graph, the search starts there; otherwise it
        // starts at its parent graph.
        val sourceGraph = if (graph is NavGraph) graph else graph.parent
        // Only navigate when the action's destination can be resolved from the current graph
        val resolved = if (target != 0 && sourceGraph != null) sourceGraph.findNodeComprehensive(target, null, false) else null

        // Navigates by action id with no nav options; isBranchPreselected is always false, and
        // isFromPromotions is true only from the detail sheet's action.
        if (resolved != null) {
            host.navigate(
                R.id.step_three_fragment,
                bundleOf("isBranchPreselected" to false, "isFromPromotions" to isFromPromotions),
                null
            )
        }
    }
}
