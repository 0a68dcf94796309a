/*
 * Lays items out in a line like LinearLayoutManager, but sends each smooth scroll request through
 * a CenterSmoothScroller built from the RecyclerView's context and aimed at the requested
 * position.
 */
package com.zenmefen.menu.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager : LinearLayoutManager {

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Passes a null context and no reverse layout, so only the orientation is set here.
     */
    constructor(orientation: Int) : super(null, orientation, false)

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val ctx = recyclerView.context
        val scroller: RecyclerView.SmoothScroller = CenterSmoothScroller(ctx)
        scroller.setTargetPosition(position)
        startSmoothScroll(scroller)
    }
}
