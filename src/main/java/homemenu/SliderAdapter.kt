/*
 * Pages the home sliders through ViewPager2: the page count is the list's size, and each position
 * gets a new SliderFragment that shares the one presenter.
 */
package homemenu

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixravel.solosdk.api.models.objects.Slide
import com.zenmefen.newmenu.views.SliderFragment
import com.zenmefen.utils.helper.DynamicHolder

/** The home sliders' pages: one SliderFragment per slide, tied to the slider presenter. */
class SliderAdapter(
    activity: FragmentActivity,
    private val presenter: DynamicHolder,
    private val slides: List<*>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = slides.size

    /**
     * A null element is passed on as null; an element of any type other than Slide fails the cast.
     */
    override fun createFragment(position: Int): Fragment =
        SliderFragment.newInstance(presenter, slides[position] as Slide?)
}
