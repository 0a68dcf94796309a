package com.zenmefen.main

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import drawer.DrawerEventListener

/**
 * resumeFlag is set on drawer open and cleared on close.
 */
class DrawerStateListener(private val activity: MainActivity) : DrawerEventListener {
    override fun onDrawerOpened(drawerView: View) {
        activity.resumeFlag = true
    }

    override fun onDrawerClosed(drawerView: View) {
        activity.resumeFlag = false
    }

    /**
     * While resumeFlag is set, each slide removes the view tagged "i" from the content layout, if
     * present.
     */
    override fun onDrawerSlide(drawerView: View) {
        if (activity.resumeFlag) {
            val contentLayout = activity.binding.contentLayout as ConstraintLayout
            val view: View? = contentLayout.findViewWithTag<View>("i")
            if (view != null) contentLayout.removeView(view)
        }
    }
}
