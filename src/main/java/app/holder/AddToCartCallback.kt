package app.holder

import android.util.Pair
import com.google.gson.Gson
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.CartPreferences
import com.zenmefen.utils.helper.SessionStore
import kotlin.jvm.internal.Ref

/**
 * The item detail screen's cart steps (and the favourites sync's first one), run on the cart list that
 * CartPreferences.loadCartMenuItems hands over. Two forms:
 * - (position, item, handled, cartPreferences, next): looks for a cart entry set up the same way as [item],
 *   skipping the entry at [position] (the row being edited; -1 skips none), and merges [item]'s quantity into
 *   it (SessionStore.findMatchingCartItem's rule). [handled] tells whether it merged; [next] gets
 *   Pair(merged, items).
 * - (position, item, cartPreferences, done): takes that Pair and saves the cart as the menu screen's
 *   "replace the item in the cart" does: the entry at [position] leaves the list and, unless [item] was merged
 *   into another entry, [item] takes its place (appended when no row is edited); then the cart count and
 *   "CartMenuItems" are written and [done] runs.
 */
class AddToCartCallback private constructor(
    private val position: Int,
    private val item: MenuItem,
    private val handled: Ref.BooleanRef?,
    private val cartPreferences: CartPreferences,
    private val next: Function1<Any?, Any?>?,
    private val done: Function0<Any?>?,
) : Function1<Any?, Unit> {

    constructor(
        position: Int,
        item: MenuItem,
        handled: Ref.BooleanRef,
        cartPreferences: CartPreferences,
        next: Function1<Any?, Any?>,
    ) : this(position, item, handled, cartPreferences, next, null)

    constructor(position: Int, item: MenuItem, cartPreferences: CartPreferences, done: Function0<Any?>) :
        this(position, item, null, cartPreferences, null, done)

    override fun invoke(value: Any?) {
        if (handled != null) {
            // The loaded list is the stored "CartMenuItems"; the match reads the same preferences.
            val result = SessionStore.getInstance().findMatchingCartItem(position, item)
            handled.element = result.first
            next!!.invoke(Pair(handled.element, result.second))
            return
        }
        val result = value as Pair<*, *>
        @Suppress("UNCHECKED_CAST")
        val items = result.second as ArrayList<MenuItem>
        val edited = position >= 0 && position < items.size
        if (edited) {
            items.removeAt(position)
        }
        if (!(result.first as Boolean)) {
            if (edited) items.add(position, item) else items.add(item)
        }
        cartPreferences.overrideAllItems(items)
        AppHelper.putString(cartPreferences.getmPrefs(), "CartMenuItems", Gson().toJson(items))
        done!!.invoke()
    }
}
