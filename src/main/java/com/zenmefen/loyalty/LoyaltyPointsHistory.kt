/*
 * Shows a customer's loyalty points history as filter pills above a paginated list of
 * transactions. The injected LoyaltyHistoryController owns the category and transaction lists, and
 * the adapters read from it. onCreate shows a loading dialog, runs setupViews and
 * setupTranslations through the controller's view and requests page 1. showTransactions and
 * showError receive results and update the paging state and the visibility of the empty state and
 * lists. Pull-to-refresh clears the controller's transactions and starts again at page 1.
 */
package com.zenmefen.loyalty

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenmefen.enum_.HistorySortType
import com.zenmefen.model.SortingCategory
import com.zenmefen.utils.helper.SessionStore
import databinding.ActivityLoyaltyHistoryBinding
import javax.inject.Inject
import app.loyalty.ui.LoyaltyHistoryController
import app.loyalty.ui.LoyaltyHistoryView
import app.loyalty.ui.PaginationScrollListener
import app.loyalty.ui.SortingCategoryAdapter
import threading.MainThreadExecutor
import views.ViewUtils

class LoyaltyPointsHistory :
    Hilt_LoyaltyPointsHistory(),
    LoyaltyHistoryView {

    /**
     * Hilt injects this through the generated base class during super.onCreate. The lazy adapters
     * below must not be touched before that.
     */
    @Inject
    lateinit var loyaltyPresenter: LoyaltyHistoryController

    // ── Adapters ─────────────────────────────────────────────────────────────

    val transactionsAdapter by lazy {
        // The adapter reads the presenter's filteredItems list, so showTransactions only
        // needs to notify it. Lazy creation means it is built after injection.
        LoyaltyPointsAdapter(this, loyaltyPresenter)
    }

    /**
     * Built on first access, which happens in setupViews after injection.
     */
    val categoryAdapter by lazy {
        SortingCategoryAdapter(loyaltyPresenter)
    }

    // ── State ─────────────────────────────────────────────────────────────────

    val binding: ActivityLoyaltyHistoryBinding by lazy {
        // Inflated when setContentView first reads binding.root.
        ActivityLoyaltyHistoryBinding.inflate(layoutInflater)
    }

    /**
     * The next page to request. It starts at 1, moves forward only after a non-empty result and
     * returns to 1 on refresh.
     */
    var page       = 1
    var isLoading  = false
    /**
     * True only for a full page: 10 or 20 items give true, while 7 or 0 give false.
     */
    var hasMorePages = false

    /**
     * Enabled from creation, so the back action always finishes the activity.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        showLoadingDialog()
        // Assumes the controller's view is this activity; any other LoyaltyHistoryView
        // implementation would fail this cast.
        val view = loyaltyPresenter.view
        (view as LoyaltyPointsHistory).setupViews()
        view.setupTranslations()
        loyaltyPresenter.loadTransactions(page)
    }

    override fun setPresenter(presenter: Any) {
        throw NullPointerException()
    }

    override fun setupFonts() {
        throw NullPointerException()
    }

    // ── Presenter callbacks ───────────────────────────────────────────────────

    override fun setupViews() {
        // Toolbar navigation
        binding.toolbar.setNavButtonAction {
            finish()
        }

        // Rebuild the sorting categories and hand them to the category adapter
        val categories = loyaltyPresenter.categories
        // Clearing first keeps repeated setupViews calls from adding the three categories twice.
        categories.clear()
        val preferences = loyaltyPresenter.cacheHelper
        // Only the first category is created with true, so "All" starts as the chosen filter.
        categories.add(SortingCategory(preferences.getTranslation("all_label", "All"), true, HistorySortType.ALL))
        categories.add(SortingCategory(preferences.getTranslation("earned_label", "Earned"), false, HistorySortType.EARNED))
        categories.add(SortingCategory(preferences.getTranslation("used_label", "Used"), false, HistorySortType.USED))
        (loyaltyPresenter.view as LoyaltyPointsHistory).apply {
            // The adapter's own list is replaced with the rebuilt categories before it is
            // notified.
            ViewUtils.show(binding.secondaryList)
            categoryAdapter.categories.clear()
            categoryAdapter.categories.addAll(categories)
            categoryAdapter.notifyDataSetChanged()
        }

        // Category filter pills
        binding.secondaryList.apply {
            adapter = categoryAdapter
            setHasFixedSize(true)
        }

        // Pull-to-refresh
        binding.refreshLayout.setOnRefreshListener {
            // Old transactions are cleared so that page 1 replaces the list instead of being
            // appended to it.
            loyaltyPresenter.transactions.clear()
            page = 1
            loyaltyPresenter.loadTransactions(page)
        }

        // Transactions list — vertical with pagination on scroll
        val layoutManager = LinearLayoutManager(this)
        binding.itemsList.apply {
            this.layoutManager = layoutManager
            adapter = transactionsAdapter
            addOnScrollListener(PaginationScrollListener(this@LoyaltyPointsHistory, layoutManager, 0))
        }
    }

    /**
     * Each text falls back to the English default when no translation exists.
     */
    override fun setupTranslations() {
        binding.toolbar.title = (
            SessionStore.getInstance().translateOrDefault("history_label", "History")
        )
        binding.emptyState.setTitle(
            SessionStore.getInstance().translateOrDefault(
                "no_points_history",
                "No points history found."
            )
        )
    }

    // ── Data callbacks ────────────────────────────────────────────────────────

    fun showTransactions(loyaltyTransactions: ArrayList<*>) {
        isLoading = false
        // Example: page 1 returns 10 items, so page becomes 2 and hasMorePages is true. An empty
        // result leaves page unchanged.
        if (loyaltyTransactions.isNotEmpty()) page++
        hasMorePages = loyaltyTransactions.size != 0 && loyaltyTransactions.size % 10 == 0
        binding.refreshLayout.isRefreshing = false
        transactionsAdapter.notifyDataSetChanged()
        // page > 1 keeps the list showing when a later page comes back empty after earlier pages
        // loaded.
        if (loyaltyTransactions.size > 0 || page > 1) {
            binding.emptyState.visibility  = View.GONE
            binding.secondaryList.visibility = View.VISIBLE
            // The list's visibility change is posted to the list's queue rather than applied in
            // this call.
            MainThreadExecutor.post(binding.itemsList) {
                binding.itemsList.visibility = View.VISIBLE
            }
        } else {
            binding.emptyState.visibility  = View.VISIBLE
            binding.secondaryList.visibility = View.GONE
            binding.itemsList.visibility   = View.GONE
            ViewUtils.hide(binding.contentLayout.loadingView)
        }
        // Closes the loading dialog that onCreate opened.
        dismissDialogs()
    }

    /**
     * Stops further paging and shows the empty state in place of both lists.
     */
    fun showError(message: String) {
        isLoading    = false
        hasMorePages = false
        dismissDialogs()
        binding.emptyState.visibility  = View.VISIBLE
        binding.itemsList.visibility   = View.GONE
        binding.secondaryList.visibility = View.GONE
        binding.itemsList.visibility   = View.GONE
        ViewUtils.hide(binding.contentLayout.loadingView)
    }


}
