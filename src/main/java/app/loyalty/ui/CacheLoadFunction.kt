/*
 * Picks one of three behaviors by mode: 0 merges a page of loyalty transactions into a
 * LoyaltyHistoryController and refreshes its screen, 1 inserts a collection into a list, and any
 * other mode queries modifier_groups on an SQLiteConnection and maps the rows. The flag field
 * serves as page number, insert index or type filter, and source as controller, collection or menu
 * item id.
 */
package app.loyalty.ui

import mapping.AnalyticsItemMapper
import app.menu.data.MultiKeyComparator
import com.zenmefen.database.entities.ModifierGroupDb
import com.zenmefen.loyalty.LoyaltyPointsAdapter
import com.zenmefen.loyalty.LoyaltyPointsHistory
import com.ixravel.solosdk.api.models.objects.LoyaltyTransactionV2
import androidx.sqlite.SQLiteConnection
import app.concurrent.ExecutorFactory

class CacheLoadFunction(
    private val flag: Int,
    private val mode: Int,
    private val source: Any?
) : Function1<Any?, Any?> {
    /**
     * Builds the query form, where name becomes source, type becomes flag and mode is 2. For
     * example, CacheLoadFunction("m1", 3) selects the groups of menu item m1 with type 3.
     */
    constructor(name: String?, type: Int) : this(type, 2, name)

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val source = source as LoyaltyHistoryController
                val transactions = source.transactions
                val data = p1 as List<LoyaltyTransactionV2>?
                if (data != null) {

                    // page 1 replaces the cached transactions
                    if (flag == 1) {
                        // Flag is the page number here, so any page other than 1 appends to the
                        // cache.
                        transactions.clear()
                    }

                    transactions.addAll(data)

                    // Keeps the first item for each (id, type) pair, so an already cached item
                    // wins over a later copy. For example, cached A(1, collect) plus the page
                    // [A(1, collect), B(2, redeem)] leaves A and B.
                    val seen = HashSet<Pair<Any?, Any?>>()
                    val unique = mutableListOf<LoyaltyTransactionV2>()

                    for (item in transactions) {
                        if (seen.add(Pair(item.id, item.type))) {
                            unique.add(item)
                        }
                    }

                    transactions.clear()
                    transactions.addAll(unique)

                    val items = source.filteredItems
                    // With no transactions, filteredItems is left untouched here.
                    if (transactions.size > 0) {
                        val t = ExecutorFactory(3)
                        transactions.sortWith(MultiKeyComparator(t, 7))
                        items.clear()
                        items.addAll(transactions)
                    }


                    // A selected category rebuilds filteredItems and notifies the adapter itself;
                    // without one the adapter is notified directly.
                    val selected = source.categories.firstOrNull { it.isSelected }
                    if (selected != null) {
                        source.applyCategory(selected)
                    } else {
                        val activity = source.view as LoyaltyPointsHistory
                        val adapter = activity.transactionsAdapter
                        (adapter as LoyaltyPointsAdapter).notifyDataSetChanged()

                    }
                    // The screen takes the page: paging, the empty state or the list, and its loading dialog closed.
                    (source.view as LoyaltyPointsHistory).showTransactions(ArrayList(data))
                }
                // A null page skips all of this, and the result is Unit either way.
                return Unit
            }

            1 -> {
                val target = p1 as MutableList<Any?>
                val index = flag
                val source = source as Collection<Any?>
                // Returns addAll's Boolean; an index beyond the list size throws
                // IndexOutOfBoundsException.
                return target.addAll(index, source)
            }

            else -> {
                val menuItemId = source as String?
                val type = flag
                val connection = p1 as SQLiteConnection

                val sql = "SELECT * FROM modifier_groups WHERE menu_item_id = ? AND type = ?"
                val statement = connection.prepare(sql)
                val results = mutableListOf<ModifierGroupDb>()

                try {
                    if (menuItemId == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindString(1, menuItemId)
                    }
                    // Parameters are 1-based: 1 is menu_item_id and 2 is type.
                    statement.bindLong(2, type.toLong())

                    // Indexes are looked up once before the row loop, so each row is read by
                    // position.
                    val itemGroupIdIndex = AnalyticsItemMapper.columnIndex(statement, "item_group_id")
                    val applicationIdIndex = AnalyticsItemMapper.columnIndex(statement, "application_id")
                    val idIndex = AnalyticsItemMapper.columnIndex(statement, "id")
                    val menuItemIdIndex = AnalyticsItemMapper.columnIndex(statement, "menu_item_id")
                    val typeIndex = AnalyticsItemMapper.columnIndex(statement, "type")
                    val dataIndex = AnalyticsItemMapper.columnIndex(statement, "data")

                    while (statement.moveToNext()) {
                        val entity = ModifierGroupDb().apply {
                            this.itemGroupId = statement.getString(itemGroupIdIndex)
                            this.applicationId = if (statement.isNull(applicationIdIndex)) null else statement.getString(applicationIdIndex)
                            this.id = if (statement.isNull(idIndex)) null else statement.getString(idIndex)
                            this.menuItemId = if (statement.isNull(menuItemIdIndex)) null else statement.getString(menuItemIdIndex)
                            this.type = statement.getLong(typeIndex).toInt()
                            this.data = if (statement.isNull(dataIndex)) null else statement.getString(dataIndex)
                        }
                        results.add(entity)
                    }
                } finally {
                    // Closing in finally frees the statement even when binding or reading throws,
                    // and the exception still propagates.
                    statement.close()
                }
                return results
            }
        }
    }
}
