package app.home.loaders

import activity.ActivityMainBinding
import androidx.viewpager2.widget.ViewPager2
import app.holder.SixFieldHolder
import com.zenmefen.home.views.HomeFragment

/**
 * The home sliders' auto-advance step (HomeUpdateAction posts it 3000 ms after the slides are set):
 * kind 12 the top slider (the header holder's pager, f) on pendingHandler, 13 the bottom banner
 * (its pager, body) on retryHandler. Each step moves to the next page, the last wrapping to the
 * first, and posts the next step 3000 ms later, so one chain runs until the handler is cleared.
 */
class BannerScrollTask(
    private val binding: Any?,
    private val slides: List<*>,
    private val fragment: HomeFragment,
    private val kind: Int
) : Runnable {

    override fun run() {
        if (!fragment.isAdded || fragment.view == null || slides.isEmpty()) return
        val pager = (if (kind == 12) (binding as SixFieldHolder).f else (binding as ActivityMainBinding).body) as ViewPager2
        val handler = if (kind == 12) fragment.pendingHandler else fragment.retryHandler
        pager.currentItem = (pager.currentItem + 1) % slides.size
        handler?.postDelayed(this, 3000L)
    }
}
