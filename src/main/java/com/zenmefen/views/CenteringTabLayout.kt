package com.zenmefen.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

/**
 * The menu's category tab bar: a TabLayout whose tab strip is padded on both ends by half the free
 * width around its first and last tab, so every tab, the end ones included, can be scrolled to the
 * middle of the bar.
 */
class CenteringTabLayout : TabLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val strip = getChildAt(0) as? ViewGroup ?: return
        if (strip.childCount == 0) return
        val start = ((width - strip.getChildAt(0).width) / 2).coerceAtLeast(0)
        val end = ((width - strip.getChildAt(strip.childCount - 1).width) / 2).coerceAtLeast(0)
        // Only a change of padding lays the bar out again, so this settles after one more pass.
        if (strip.paddingStart != start || strip.paddingEnd != end) {
            strip.setPaddingRelative(start, strip.paddingTop, end, strip.paddingBottom)
        }
    }
}
