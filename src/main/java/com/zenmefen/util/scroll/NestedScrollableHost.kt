/*
 * Wraps one scrollable child inside a ViewPager2 and decides, gesture by gesture, whether the
 * pager or the child gets the drag. On each intercept call it finds the nearest ViewPager2
 * ancestor and reads its orientation. If the child can scroll along that axis, a down event
 * records the start point and asks the parents not to intercept. Once a move passes the touch
 * slop, a drag across the pager axis is handed back to the parents, and one along it stays with
 * the child only while the child can still scroll that way. The host itself defers to
 * FrameLayout's default intercept result.
 */
package com.zenmefen.util.scroll

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var touchStartX = 0f
    private var touchStartY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Only the first child is checked; with no children every scroll check is false and the host
     * does nothing.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null
    /**
     * Walks up the parent chain; with no ViewPager2 ancestor this is null and interception
     * handling is skipped.
     */
    private val parentViewPager: ViewPager2? get() {
        var parentView = parent as? View
        while (parentView !is ViewPager2) {
            parentView = parentView?.parent as? View
            if (parentView == null) return null
        }
        return parentView
    }

    private fun canScrollInDirection(orient: Int, delta: Float): Boolean {
        // The finger delta is negated: a drag of +30f has sign 1, so direction is -1 and the check
        // asks whether the child can scroll back toward its start.
        val direction = -delta.sign.toInt()
        return when (orient) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        parentViewPager?.let { parent ->
            val orientation = parent.orientation
            // A child that can scroll neither way leaves the pager fully in charge.
            if (!canScrollInDirection(orientation, -1f) && !canScrollInDirection(orientation, 1f)) {
                return@let
            }

            if (ev.action == MotionEvent.ACTION_DOWN) {
                touchStartX = ev.x
                touchStartY = ev.y
                this.parent.requestDisallowInterceptTouchEvent(true)
            } else if (ev.action == MotionEvent.ACTION_MOVE) {
                // Halving travel on the pager axis favours the cross axis: in a horizontal pager,
                // dx 40 and dy 25 scale to 20 and 25, so the move counts as vertical.
                val dxScaled = (ev.x - touchStartX).absoluteValue * if (orientation == 0) 0.5f else 1f
                val dyScaled = (ev.y - touchStartY).absoluteValue * if (orientation == 1) 0.5f else 1f

                if (dxScaled > touchSlop || dyScaled > touchSlop) {
                    val isVertical = orientation == 1
                    // Motion across the pager's axis lets the parents intercept.
                    if (isVertical != (dyScaled > dxScaled)) {
                        this.parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        val delta = if (isVertical) ev.y - touchStartY else ev.x - touchStartX
                        if (canScrollInDirection(orientation, delta)) {
                            this.parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            this.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }
}
