package app.home

import app.util2.AppUtils
import com.google.android.material.tabs.TabLayout

/**
 * The home menu's category tabs (TaskRunnable 24 adds it to categoryTabs): a tapped tab scrolls the category list to
 * its category and redraws the tab cards (selectTab). The list's scroll listener is taken off first, so the scroll
 * doesn't move the tabs; selectTab puts it back 250 ms later (HomeDelayedTask 0 -> 3). A tab that already is the
 * selected one (selectTab / TabSelectTask / the scroll listener selected it) does nothing.
 */
class HomeTabListener(private val fragment: HomeMenuFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val position = tab.position
        if (position == fragment.selectedTabPosition) {
            return
        }
        val list = fragment.binding.menuRecyclerView
        list.removeOnScrollListener(fragment.scrollListener)
        AppUtils.smoothScrollToPosition(list, position)
        fragment.lastCategoryPosition = position
        fragment.selectTab(position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
