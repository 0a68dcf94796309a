/*
 * Handles a click on one of three drawer menu entries, chosen by the section index given at
 * construction. Each branch closes the drawer and looks up a translated page title through
 * SessionStore, falling back to English text. It then hands that title and the stored label to
 * MainActivity.openUrlOrCmsPage.
 */
package com.zenmefen.main

import android.view.View

import androidx.drawerlayout.widget.DrawerLayout

import com.zenmefen.utils.helper.SessionStore

class DrawerMenuClickListener(private val activity: MainActivity, private val label: String, private val section: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (section) {
            0 -> {
                (activity.binding.drawerLayout as DrawerLayout).closeDrawers()
                val automated: String = SessionStore.getInstance().translateOrDefault("about_us_label", "About Us")
                activity.openUrlOrCmsPage(automated, label)
            }
            1 -> {
                (activity.binding.drawerLayout as DrawerLayout).closeDrawers()
                val automated: String = SessionStore.getInstance().translateOrDefault("terms_label", "Terms & Condition")
                activity.openUrlOrCmsPage(automated, label)
            }
            else -> {
                (activity.binding.drawerLayout as DrawerLayout).closeDrawers()
                val automated: String = SessionStore.getInstance().translateOrDefault("faqs_label", "FAQs")
                activity.openUrlOrCmsPage(automated, label)
            }
        }
    }
}
