package app.sort

/* Left out of the build (README): copies ExoPlayer DefaultTrackSelector's and other libraries' comparator internals (imports), which no served version exposes.
import app.compose.SortableEntry
import app.compose.SortableItem
import app.comparison.ChainedComparator
import app.comparison.ComparisonBuilder
import app.coroutines3.ViewBoundsUtils
import app.display.DisplayItem
import app.entries.RankedEntry
import app.layout.measure.LayoutNode
import app.pricing.PriceEntry
import app.pricing.TimedEntry
import app.ranking.GroupRank
import app.ranking.ItemRank
import app.ranking.RankedItem
import app.ranking.RankingConfig
import app.scoring.ScoredItem
import app.search.SearchResult
*/
import android.graphics.Rect
import android.view.View
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem
import com.ixravel.solosdk.api.models.objects.Ingredient
import com.ixravel.solosdk.api.models.objects.LoyaltyTierV2
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.ixravel.solosdk.api.models.objects.Store
import java.util.Collections

/**
 * Picks one fixed ordering by kind. Each kind casts both arguments to its own type, so passing
 * anything else throws ClassCastException.
 */
class SortComparator(
    val kind: Int
) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        return when (kind) {
            /* Left out of the build (README): copies libraries' comparator internals (priority/index/order orderings), which no served version exposes.
            // The arguments are swapped, so higher priority sorts first.
            0 -> { val first = o1 as SessionManager; (o2 as SessionManager).priority.compareTo(first.priority) }
            // The arguments are swapped, so a higher index sorts first.
            1 -> { val first = o1 as SortableItem; (o2 as SortableItem).index.compareTo(first.index) }
            2 -> { val first = o1 as SortableEntry; val second = o2 as SortableEntry; first.order.compareTo(second.order) }
            */
            // The subtraction's sign gives the order, so both display orders must be close enough
            // that the difference fits in an Int.
            3 -> { val a = o1 as ModifierGroup; val b = o2 as ModifierGroup; a.attributes.displayOrder - b.attributes.displayOrder }
            /* Left out of the build (README): copies libraries' comparator internals (price/time/position orderings), which no served version exposes.
            4 -> { val pa = o1 as PriceEntry; val pb = o2 as PriceEntry; pa.price.amount.compareTo(pb.price.amount) }
            5 -> { val ta = o1 as TimedEntry; val tb = o2 as TimedEntry; ta.timestamp.compareTo(tb.timestamp) }
            // Descending by position, because old is subtracted from new.
            6 -> { val old = o1 as DisplayItem; val new = o2 as DisplayItem; new.position - old.position }
            */
            7 -> {
                // -1 marks an unset value and sorts before every set one
                val i1 = o1 as Int; val i2 = o2 as Int
                // For example, [3, -1, 1] sorts to [-1, 1, 3].
                when {
                    i1 == -1 -> if (i2 == -1) 0 else -1
                    i2 == -1 -> 1
                    else -> i1 - i2
                }
            }
            /* Left out of the build (README): copies ExoPlayer DefaultTrackSelector's track ranking, Compose layout and view-bounds focus ordering comparator internals, which no served version exposes.
            8 -> {
                val first = o1 as Int
                val second = o2 as Int
                val order = RankingConfig.ascending
                0
            }
            9 -> {
                // Collections.max throws NoSuchElementException on an empty list, so both groups
                // must be non-empty.
                val g1 = o1 as List<GroupRank>
                val g2 = o2 as List<GroupRank>
                // Groups are ordered by their best rank under kind 12, then by size, then by their
                // top member under kind 13.
                ChainedComparator.of(
                    GroupRank.compareRank(
                        Collections.max(g1, SortComparator(12)),
                        Collections.max(g2, SortComparator(12))
                    )
                ).thenSize(g1.size, g2.size)
                    .thenBy(
                        Collections.max(g1, SortComparator(13)),
                        Collections.max(g2, SortComparator(13)),
                        SortComparator(13)
                    )
                    .compare()
            }
            10 -> {
                val item1 = o1 as List<RankedItem>; val item2 = o2 as List<RankedItem>
                // Both lists must be non-empty, and RankedItem must be Comparable for
                // Collections.max without a comparator.
                Collections.max(item1).compareRank(Collections.max(item2))
            }
            11 -> {
                val items1 = o1 as List<ItemRank>
                val items2 = o2 as List<ItemRank>
                // Only the first element counts, so it must already be each list's representative,
                // and an empty list throws IndexOutOfBoundsException.
                items1[0].compareRank(items2[0])
            }
            12 -> GroupRank.compareRank(
                o1 as GroupRank,
                o2 as GroupRank
            )
            13 -> {
                val a = o1 as GroupRank
                val b = o2 as GroupRank
                val order = if (a.pinned && a.featured) {
                    RankingConfig.ascending
                } else {
                    RankingConfig.ascending.reversed()
                }
                val promotion = if (a.rank.promoted) {
                    RankingConfig.ascending.reversed()
                } else {
                    RankingConfig.descending
                }
                ComparisonBuilder.active.thenBy(a.index, b.index, promotion)
                    .thenBy(a.label, b.label, order)
                    .thenBy(a.index, b.index, order)
                    .compare()
            }
            14 -> {
                val node1 = o1 as LayoutNode
                val node2 = o2 as LayoutNode
                val weight1 = node1.state.spec.weight
                val weight2 = node2.state.spec.weight
                // Equal weights fall back to the label, so ties get a stable order.
                if (weight1 == weight2) {
                    node1.label().compareTo(node2.label())
                } else {
                    weight1.compareTo(weight2)
                }
            }
            15 -> {
                val result1 = o1 as SearchResult
                val result2 = o2 as SearchResult
                // Higher score first, then name ascending, then label ascending.
                result2.score.compareTo(result1.score).let { score ->
                    if (score == 0) {
                        result1.name.compareTo(result2.name).let { name ->
                            if (name == 0) result1.label.compareTo(result2.label)
                            else name
                        }
                    } else {
                        score
                    }
                }

            }
            16 -> {
                val res1 = o1 as SearchResult
                val res2 = o2 as SearchResult
                // All three keys run descending: rank, then name, then label.
                res2.rank.compareTo(res1.rank).let { rank ->
                    if (rank == 0) {
                        res2.name.compareTo(res1.name).let { name ->
                            if (name == 0) res2.label.compareTo(res1.label)
                            else name
                        }
                    } else {
                        rank
                    }
                }
            }
            17 -> {
                val view1 = o1 as View
                val view2 = o2 as View
                // The identity check skips the map lookup when a view is compared with itself.
                if (view1 !== view2) {
                    val boundsMap = ViewBoundsUtils.boundsMap
                    // Both views must be in boundsMap, or the !! throws NullPointerException.
                    val rect1: Rect = boundsMap[view1]!!
                    val rect2: Rect = boundsMap[view2]!!
                    (rect1.top - rect2.top).let {
                        if (it == 0) {
                            rect1.bottom - rect2.bottom
                        } else {
                            it
                        }
                    }
                } else {
                    0
                }
            }
            18 -> {
                val v1 = o1 as View
                val v2 = o2 as View
                if (v1 !== v2) {
                    val boundsMap = ViewBoundsUtils.boundsMap
                    val r1: Rect = boundsMap[v1]!!
                    val r2: Rect = boundsMap[v2]!!
                    val leftDiff = r1.left - r2.left
                    if (leftDiff == 0) {
                        (r1.right - r2.right) * ViewBoundsUtils.scale
                    } else {
                        // A negative scale reverses left-to-right order, and a zero scale makes
                        // every pair equal.
                        leftDiff * ViewBoundsUtils.scale
                    }
                } else {
                    0
                }
            }
            */
            /* Left out of the build (README): copies a library's score comparator internals, which no served version exposes.
            19 -> {
                val scored1 = o1 as ScoredItem
                val scored2 = o2 as ScoredItem
                // The difference must fit in an Int for its sign to be right.
                scored1.score - scored2.score
            }
            20 -> {
                val scoredRatio1 = o1 as ScoredItem
                val scoredRatio2 = o2 as ScoredItem
                scoredRatio1.ratio.compareTo(scoredRatio2.ratio)
            }
            */
            21 -> {
                val s1 = o1 as LoyaltyTierV2
                val s2 = o2 as LoyaltyTierV2
                s1.startingPoints - s2.startingPoints
            }
            22 -> {
                val tier1 = o1 as LoyaltyTierV2
                val tier2 = o2 as LoyaltyTierV2
                tier1.startingPoints - tier2.startingPoints
            }
            /* Left out of the build (README): copies a library's rank comparator internals, which no served version exposes.
            23 -> {
                val r1 = o1 as RankedEntry
                val r2 = o2 as RankedEntry
                r2.rank.compareTo(r1.rank)
            }
            */
            24 -> {
                val p1 = o1 as Pair<*, *>
                val p2 = o2 as Pair<*, *>
                // Pairs are ordered by span (second minus first). For example, (2, 5) with span 3
                // sorts before (0, 4) with span 4. toInt truncates, so 2.9 counts as 2.
                val diff1 = (p1.second as Number).toInt() - (p1.first as Number).toInt()
                val diff2 = (p2.second as Number).toInt() - (p2.first as Number).toInt()
                diff1 - diff2
            }
            25 -> {
                val orderA = o1 as ComponentModifierItem
                val orderB = o2 as ComponentModifierItem
                orderA.displayOrder - orderB.displayOrder
            }
            26 -> {
                val store1 = o1 as Store?
                val store2 = o2 as Store?
                when {
                    // Any null store, attributes or distance aborts the whole sort with
                    // IllegalStateException instead of placing the entry at an end.
                    store1 == null || store1.attributes == null || store1.attributes.distance == null ||
                            store2 == null || store2.attributes == null || store2.attributes.distance == null -> {
                        throw IllegalStateException("One or more required objects or attributes are null.")
                    }
                    else -> {
                        store1.attributes.distance.compareTo(store2.attributes.distance)
                    }
                }
            }
            27 -> MenuItem.compareIngredients(o1 as Ingredient, o2 as Ingredient)
            28 -> {
                val type1 = o1 as ModifierGroup
                val type2 = o2 as ModifierGroup
                MenuItem.compareModifierGroups(type1, type2)
            }
            else -> {
                // Every kind not matched above, including negative ones, is treated as
                // ModifierItem.
                val order1 = o1 as ModifierItem
                val order2 = o2 as ModifierItem
                ModifierGroup.compareByDisplayOrder(order1, order2)
            }
        }
    }
}
