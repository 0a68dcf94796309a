package app.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The home menu's category list scrolling (added in onViewCreated and again by HomeDelayedTask 3): the category
 * cards of the tabs show only while the list is at its top (setCardsVisible, as the menu screen's twin listener shows
 * its category images), and the tab of the first visible category becomes the selected one. For that the listener
 * takes itself off (selectTab puts it back 250 ms later), so the tab change doesn't feed back into the scroll.
 */
class HomeScrollListener(private val fragment: HomeMenuFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.setCardsVisible(!recyclerView.canScrollVertically(-1))
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val tabs = fragment.binding.categoryTabs
        if (first == RecyclerView.NO_POSITION || first == fragment.selectedTabPosition || first >= tabs.tabCount) {
            return
        }
        recyclerView.removeOnScrollListener(this)
        fragment.selectTab(first)
        // selectedTabPosition is first now, so the tab listener leaves the list where it is.
        tabs.selectTab(tabs.getTabAt(first))
    }
}
