package com.zenmefen.promotions.views

import android.view.View
import app.holder.SixFieldHolder
import com.zenmefen.promotions.R

/**
 * The loading placeholder of a promotions block (include placeholder_promotions, on the home
 * screen and on the promotions screen), looked up into the holder both screens keep:
 * a = the placeholder's root, b = the title shimmer, c = the promotions list shimmer, d = the
 * category strip shimmer, e = the whole-block shimmer. The readers agree with that order: the
 * strip's setup hides d, and picking a category hides d and b and shows a and c while the list
 * reloads.
 */
object PromotionsPlaceholder {

    /** Finds the placeholder's parts under [view]; a missing one is null (not every screen has all). */
    @JvmStatic
    fun bind(view: View): SixFieldHolder = SixFieldHolder(0).apply {
        a = view
        b = view.findViewById<View>(R.id.shimmer_promotions_title)
        c = view.findViewById<View>(R.id.shimmer_promotions_list)
        d = view.findViewById<View>(R.id.shimmer_promotions_category)
        e = view.findViewById<View>(R.id.shimmer_promotions)
    }
}
