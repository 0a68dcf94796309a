package app.loyalty.ui

import com.zenmefen.enum_.HistorySortType
import com.zenmefen.loyalty.LoyaltyPointsAdapter
import com.zenmefen.loyalty.LoyaltyPointsHistory
import com.zenmefen.model.SortingCategory
import com.zenmefen.utils.helper.CartPreferences
import com.ixravel.solosdk.api.models.objects.LoyaltyTransactionV2
import java.util.concurrent.TimeUnit
import app.dispatch3.RefreshListener
import checks.EmptyAction
import disposables.EventSink
import dispose.DisposableHelper
import errors.ErrorReporter2
import observers.ConsumerPair
import schedulers.SchedulerPool
import single.ObservableAdapter
import single.SchedulingObserver
import wrappers.ObserverWrapper

/**
 * Holds the history state: transactions is everything loaded, filteredItems is what the list
 * shows.
 */
class LoyaltyHistoryController (
    historyView: LoyaltyPointsHistory,
    cacheUtilHelper: CartPreferences
) {

    val view : LoyaltyHistoryView = historyView
    val cacheHelper: CartPreferences = cacheUtilHelper
    val filteredItems = ArrayList<LoyaltyTransactionV2>()
    val transactions = ArrayList<LoyaltyTransactionV2>()
    val categories = ArrayList<SortingCategory>()
    val disposables = EventSink(0)

    /**
     * Rebuilds filteredItems for the category and always notifies the adapter, even when nothing
     * matches.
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
                        // Matching trims and ignores case, so " Collect " counts as earned.
                        val lowercased = type?.trim()?.toString()?.lowercase()
                        if (lowercased == "collect") subset.add(item)
                    }
                    subset
                }

                HistorySortType.USED -> {
                    // Used covers both redemptions and cancellations.
                    val validTypes = listOf("redeem", "cancel")
                    val subset = mutableListOf<LoyaltyTransactionV2>()
                    for (item in source) {
                        val type = item.type?.trim()?.toString()?.lowercase()
                        if (type in validTypes) subset.add(item)
                    }
                    subset
                }
            }

            // Same (id, type) dedupe as on load, keeping the first occurrence.
            val seen = HashSet<Pair<Any?, Any?>>()
            val unique = mutableListOf<LoyaltyTransactionV2>()
            for (item in result) {
                if (seen.add(Pair(item.id, item.type))) {
                    unique.add(item)
                }
            }

            filteredItems.addAll(unique)
        }

        val adapter = (view as LoyaltyPointsHistory).transactionsAdapter.value
        (adapter as LoyaltyPointsAdapter).notifyDataSetChanged()
    }

    /**
     * Loads transactions on the background scheduler; flag 1 replaces the held transactions, other
     * values append.
     */
    fun loadTransactions(flag: Int) {
        val callable = RefreshListener(this, 24)
        val source = ObservableAdapter(callable)
        val scheduler = SchedulerPool.background
        EmptyAction.requireNonNull(scheduler, "scheduler is null")

        // The subscription goes into disposables so clearing them cancels the load.
        val onSubscribeHandler = ResultHandler(this@LoyaltyHistoryController, 0)
        val onSubscribe = RefreshListener(onSubscribeHandler, 21)

        val cacheLoadFunction = CacheLoadFunction(flag, 0, this@LoyaltyHistoryController)
        val onSuccess = RefreshListener(cacheLoadFunction, 22)

        val onErrorHandler = ResultHandler(this@LoyaltyHistoryController, 1)
        // Load errors show a translated message instead of propagating.
        val onError = RefreshListener(onErrorHandler, 23)
        val consumers = ConsumerPair(onSuccess, onError)

        try {
            val observer = ObserverWrapper(12, consumers, onSubscribe)
            try {
                // runs the source on the scheduler and keeps its task for disposal
                val scheduledObserver = SchedulingObserver(observer, source)
                observer.onSubscribe(scheduledObserver)
                val unit = TimeUnit.NANOSECONDS
                val scheduled = scheduler.schedule(scheduledObserver)
                val task = scheduledObserver.task
                // Stores the scheduled work in the observer so disposing it cancels that work.
                DisposableHelper.replace(task, scheduled)
                return
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                ErrorReporter2.throwIfFatal(e)
                val failure = NullPointerException("subscribeActual failed")
                failure.initCause(e)
                throw failure
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            ErrorReporter2.throwIfFatal(e)
            val failure = NullPointerException("subscribeActual failed")
            failure.initCause(e)
            throw failure
        }
    }
}
