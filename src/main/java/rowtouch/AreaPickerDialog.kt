/*
 * Handles touches on list rows in two stages: onInterceptTouchEvent sees every event first,
 * records the DOWN point and the row's foreground, and feeds the tap detector. Once it returns
 * true for a horizontal drag, RecyclerView sends the rest of that gesture to onTouchEvent, which
 * moves the foreground and snaps it open or shut on release. openForeground is the one row left
 * open, and each tap or release closes it first.
 */
package rowtouch

import android.app.Activity
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * The notification list's row touch handling: a tap on a row (or on one of its [ids] views) goes to
 * [listener]; a horizontal drag of a row's foreground view ([foregroundId]) reveals the view behind it,
 * and a tap on the revealed [dismissId] view goes to [callback]. Taps on [excludeIds] views are left to
 * the views themselves. Rows open toward the start side: leftwards, rightwards for an Arabic [languageTag].
 */
class AreaPickerDialog(
    activity: Activity?,
    private val recyclerView: RecyclerView,
    languageTag: String
) : RecyclerView.OnItemTouchListener {

    interface RowListener {
        fun onRowClicked(position: Int)

        fun onIndependentViewClicked(viewId: Int, position: Int)
    }

    interface SwipeOptionListener {
        fun onSwipeOptionClicked(viewId: Int, position: Int)
    }

    /**
     * A null activity throws IllegalArgumentException here, when the object is built.
     */
    val activity: Activity = requireNotNull(activity) { "the list needs its activity" }
    /**
     * While false, every event passes through untouched, so no taps or drags are handled.
     */
    var enabled = false
    var animated = false
    var ids = ArrayList<Int>()
    var excludeIds = ArrayList<Int>()
    var listener: RowListener? = null
    /**
     * A value of 0 means none: with foregroundId 0 no row can be dragged, and with dismissId 0 no
     * tap reaches callback.
     */
    var foregroundId = 0
    var dismissId = 0
    var callback: SwipeOptionListener? = null

    /**
     * Turns the opening direction into a positive distance, so one clamp to 0..limit serves both
     * directions.
     */
    private val openSign = if (languageTag.startsWith("ar")) 1f else -1f
    private val touchSlop = ViewConfiguration.get(recyclerView.context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var swiping = false
    private var downTranslation = 0f
    private var touchedForeground: View? = null
    private var openForeground: View? = null
    /**
     * Starts at -1 so the first real event never looks like a duplicate.
     */
    private var lastEventTime = -1L
    private var lastAction = -1

    /**
     * Gets every event that passes the duplicate check, and onSingleTapUp routes it through onTap.
     */
    private val taps = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onTap(e)
            return true
        }
    })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (!enabled) return false
        // The list screen adds this listener twice (setup and onViewCreated): each event counts once.
        if (e.eventTime == lastEventTime && e.actionMasked == lastAction) return false
        lastEventTime = e.eventTime
        lastAction = e.actionMasked
        taps.onTouchEvent(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                swiping = false
                val row = rv.findChildViewUnder(e.x, e.y)
                touchedForeground = if (foregroundId != 0) row?.findViewById(foregroundId) else null
                // Keeping the starting offset lets a drag on an already open row carry on from its
                // open position.
                downTranslation = touchedForeground?.translationX ?: 0f
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                // A drag becomes a swipe only when it passes the slop and is more horizontal than
                // vertical. With a slop of 16, dx 20 and dy 5 swipes, while dx 20 and dy 25 is
                // left to scrolling.
                if (touchedForeground != null && abs(dx) > touchSlop && abs(dx) > abs(e.y - downY)) {
                    swiping = true
                    // Stops the parent from taking the gesture; returning true sends the following
                    // events to onTouchEvent.
                    rv.parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // No foreground was found under the DOWN point, so there is nothing to move.
        val foreground = touchedForeground ?: return
        val limit = revealWidth(foreground)
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> if (swiping) {
                // With openSign -1, limit 120 and downTranslation 0, a move of -50 gives 50, so
                // translationX is -50. A move of +30 clamps to 0, so the row cannot pass its
                // closed place.
                val dx = (e.x - downX + downTranslation) * openSign
                foreground.translationX = dx.coerceIn(0f, limit) * openSign
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The row snaps open past half the limit: with limit 120, translationX -70 opens
                // it and -50 closes it.
                val open = abs(foreground.translationX) > limit / 2
                // Another row left open is closed, so only one row is open at a time.
                if (openForeground != null && openForeground !== foreground) close(openForeground!!)
                moveTo(foreground, if (open) limit * openSign else 0f)
                openForeground = if (open) foreground else null
                swiping = false
            }
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    private fun onTap(e: MotionEvent) {
        val row = recyclerView.findChildViewUnder(e.x, e.y) ?: return
        val position = recyclerView.getChildAdapterPosition(row)
        if (position == RecyclerView.NO_POSITION) return
        val foreground = if (foregroundId != 0) row.findViewById<View>(foregroundId) else null
        // A tap on the open row never reaches listener: it fires callback only when it hits the
        // dismiss view, and it always closes the row.
        if (foreground != null && foreground === openForeground) {
            if (dismissId != 0 && hit(row.findViewById(dismissId), e)) callback?.onSwipeOptionClicked(dismissId, position)
            close(foreground)
            return
        }
        openForeground?.let { close(it) }
        if (excludeIds.any { hit(row.findViewById(it), e) }) return
        // When views overlap, the first matching id in list order wins.
        val independent = ids.firstOrNull { hit(row.findViewById(it), e) }
        if (independent != null) listener?.onIndependentViewClicked(independent, position)
        else listener?.onRowClicked(position)
    }

    private fun hit(view: View?, e: MotionEvent): Boolean {
        // The event point is relative to the list, so the list's on-screen position is added
        // before the bounds check.
        if (view == null || view.visibility != View.VISIBLE) return false
        val bounds = Rect()
        view.getGlobalVisibleRect(bounds)
        val list = IntArray(2)
        recyclerView.getLocationOnScreen(list)
        return bounds.contains(list[0] + e.x.toInt(), list[1] + e.y.toInt())
    }

    /** How far a row opens: the width of its dismiss view, else a third of the row. */
    private fun revealWidth(foreground: View): Float {
        val row = foreground.parent as? View
        val option = if (dismissId != 0) row?.findViewById<View>(dismissId) else null
        val width = option?.width ?: 0
        // With no dismiss view, or one with width 0, a row 360 wide opens by 120.
        return (if (width > 0) width else foreground.width / 3).toFloat()
    }

    private fun close(foreground: View) {
        moveTo(foreground, 0f)
        if (openForeground === foreground) openForeground = null
    }

    private fun moveTo(view: View, x: Float) {
        if (animated) view.animate().translationX(x).setDuration(150L).start() else view.translationX = x
    }
}
