/*
 * On every emitted Unit, closes MainActivity's drawer, then passes its nav controller and the
 * "nav_notifications" route to Logger2.navigateTo.
 */
package com.zenmefen.main

import android.view.View

import androidx.drawerlayout.widget.DrawerLayout

import kotlinx.coroutines.flow.FlowCollector

import logging.Logger2

class NotificationsNavigator(private val view: View, private val activity: MainActivity) : FlowCollector<Unit> {
    override suspend fun emit(it: Unit) {
        (activity.binding.drawerLayout as DrawerLayout).closeDrawers()
        Logger2.navigateTo(activity.navController, "nav_notifications")
    }
}
