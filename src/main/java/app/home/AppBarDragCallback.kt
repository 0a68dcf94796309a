package app.home

import com.google.android.material.appbar.AppBarLayout

/** Lets the user drag the home menu's app bar only while [draggable] (HomeMenuFragment.setAppBarDraggable). */
class AppBarDragCallback(private val draggable: Boolean) : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean = draggable
}
