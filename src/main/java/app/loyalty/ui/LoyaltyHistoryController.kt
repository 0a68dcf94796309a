/*
 * Keeps the loyalty transaction history behind the points history screen and loads it.
 * loadTransactions fetches a page off the main thread and hands it to CacheLoadFunction. That
 * function merges the page into transactions, then either calls applyCategory for the selected
 * category or notifies the adapter. applyCategory rebuilds filteredItems from transactions, and
 * subscriptions are collected in disposables.
 */
package app.loyalty.ui

import com.zenmefen.enum_.HistorySortType
import com.zenmefen.loyalty.LoyaltyPointsAdapter
import com.zenmefen.loyalty.LoyaltyPointsHistory
import com.zenmefen.model.SortingCategory
import com.zenmefen.utils.helper.CartPreferences
import com.ixravel.solosdk.api.models.objects.LoyaltyTransactionV2
import java.util.concurrent.TimeUnit
import app.dispatch3.RefreshListener
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import threading.MainThreadExecutor

class LoyaltyHistoryController (
    historyView: LoyaltyPointsHistory,
    cacheUtilHelper: CartPreferences
) {

    val view : LoyaltyHistoryView = historyView
    val cacheHelper: CartPreferences = cacheUtilHelper
    /**
     * The filtered view of transactions, rebuilt by applyCategory and by each loaded page.
     */
    val filteredItems = ArrayList<LoyaltyTransactionV2>()
    /**
     * Every loaded page, merged and deduplicated by (id, type).
     */
    val transactions = ArrayList<LoyaltyTransactionV2>()
    val categories = ArrayList<SortingCategory>()
    val disposables = CompositeDisposable()

    /**
     * Leaves filteredItems empty when nothing is cached, and the adapter is notified in every
     * case.
     */
    fun applyCategory(category: SortingCategory) {
        filteredItems.clear()
        val source = transactions
        if (source.isNotEmpty()) {
            val result = when (category.sortType) {
                HistorySortType.ALL -> {
                    source
                }

                HistorySortType.EARNED -> {
                    val subset = mutableListOf<LoyaltyTransactionV2>()
                    for (item in source) {
                        val type = item.type
                        // Types are trimmed and lowercased before matching, so " Collect " counts
                        // as earned. A null type matches only ALL.
                        val lowercased = type?.trim()?.toString()?.lowercase()
                        if (lowercased == "collect") subset.add(item)
                    }
                    subset
                }

                HistorySortType.USED -> {
                    val validTypes = listOf("redeem", "cancel")
                    val subset = mutableListOf<LoyaltyTransactionV2>()
                    for (item in source) {
                        val type = item.type?.trim()?.toString()?.lowercase()
                        if (type in validTypes) subset.add(item)
                    }
                    subset
                }
            }

            // Drops repeats of the same (id, type) pair and keeps the first.
            val seen = HashSet<Pair<Any?, Any?>>()
            val unique = mutableListOf<LoyaltyTransactionV2>()
            for (item in result) {
                if (seen.add(Pair(item.id, item.type))) {
                    unique.add(item)
                }
            }

            filteredItems.addAll(unique)
        }

        val adapter = (view as LoyaltyPointsHistory).transactionsAdapter
        (adapter as LoyaltyPointsAdapter).notifyDataSetChanged()
    }

    /**
     * flag is the page number handed to CacheLoadFunction: page 1 replaces the cache and any other
     * page appends.
     */
    fun loadTransactions(flag: Int) {
        val callable = RefreshListener(this, 24)

        // On subscribe the Disposable is added to disposables; on error the screen shows a
        // translated error message.
        val onSubscribeHandler = ResultHandler(this@LoyaltyHistoryController, 0)
        val onSubscribe = RefreshListener(onSubscribeHandler, 21)

        val cacheLoadFunction = CacheLoadFunction(flag, 0, this@LoyaltyHistoryController)
        val onSuccess = RefreshListener(cacheLoadFunction, 22)

        val onErrorHandler = ResultHandler(this@LoyaltyHistoryController, 1)
        val onError = RefreshListener(onErrorHandler, 23)

        // Runs the source on the background scheduler; the screen takes its result on the main thread.
        Single.fromCallable(callable)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.from(MainThreadExecutor::execute))
            .doOnSubscribe(onSubscribe)
            .subscribe(onSuccess, onError)
    }
}
