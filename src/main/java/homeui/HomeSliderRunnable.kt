package homeui

import com.zenmefen.newmenu.views.NewMenuHomePageFragment

/**
 * The home sliders' auto-advance step: kind 1 the top slider, else the banner slider. Each step
 * moves to the next page (the last wraps to the first) and posts the next step 3000 ms later on
 * the same handler, so one chain runs until the handler's callbacks are removed.
 */
class HomeSliderRunnable(
    private val fragment: NewMenuHomePageFragment,
    private val slides: List<*>,
    private val kind: Int
) : Runnable {

    override fun run() {
        if (!fragment.isAdded || fragment.view == null || slides.isEmpty()) return
        val pager = if (kind == 1) fragment.binding.sliderPager else fragment.binding.bannerPager
        val handler = if (kind == 1) fragment.sliderHandler else fragment.bannerHandler
        pager.currentItem = (pager.currentItem + 1) % slides.size
        handler?.postDelayed(this, 3000)
    }
}
