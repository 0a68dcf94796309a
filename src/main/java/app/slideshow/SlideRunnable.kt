package app.slideshow

import app.home.HomeMenuFragment

/**
 * The home menu's slider auto-advance step (HomeMenuFragment.showSlides posts it 3000 ms after the slides are
 * set; kind 24 is the only kind built): it moves the slider to the next page, the last wrapping to the first,
 * and posts the next step 3000 ms later on the fragment's handler, so one chain runs until showSlides clears
 * that handler - the same step the other home pages run (BannerScrollTask, HomeSliderRunnable).
 */
class SlideRunnable(
    private val kind: Int,
    private val fragment: HomeMenuFragment,
    private val slides: List<*>
) : Runnable {

    override fun run() {
        if (!fragment.isAdded || fragment.view == null || slides.isEmpty()) return
        val pager = fragment.binding.sliderPager
        pager.currentItem = (pager.currentItem + 1) % slides.size
        fragment.handler?.postDelayed(this, 3000L)
    }
}
