package app.menu.callbacks

import androidx.viewpager2.widget.ViewPager2
import com.zenmefen.views.CenteringTabLayout
import ui.binding.HomeBinding

// The home menu views AppBarScrollHandler resizes and hides while the app bar collapses: the category
// strip, whose bottom margin shrinks with the scroll (showCategoryLayout sets the same margin on its
// shimmer stand-in), and the banner slider, hidden once the bar is fully collapsed.

val HomeBinding.categoriesView: CenteringTabLayout get() = categoryTabs

val HomeBinding.slider: ViewPager2 get() = sliderPager
