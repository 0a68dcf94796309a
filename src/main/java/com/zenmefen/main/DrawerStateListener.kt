/*
 * Records in MainActivity.resumeFlag whether the drawer has opened and not yet closed, and removes
 * the view tagged "i" from the content layout during slides while that flag is set.
 */
package com.zenmefen.main

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import androidx.drawerlayout.widget.DrawerLayout

class DrawerStateListener(private val activity: MainActivity) : DrawerLayout.DrawerListener {
    override fun onDrawerOpened(drawerView: View) {
        activity.resumeFlag = true
    }

    override fun onDrawerClosed(drawerView: View) {
        activity.resumeFlag = false
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        // The flag is set by onDrawerOpened and cleared by onDrawerClosed, so no removal happens
        // on slides that start from a closed drawer.
        if (activity.resumeFlag) {
            val contentLayout = activity.binding.contentLayout as ConstraintLayout
            val view: View? = contentLayout.findViewWithTag<View>("i")
            if (view != null) contentLayout.removeView(view)
        }
    }

    override fun onDrawerStateChanged(newState: Int) {
    }
}
