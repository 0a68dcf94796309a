package app.menu.callbacks

import app.work.DispatchHandler
import com.facebook.shimmer.ShimmerFrameLayout
import menu.databinding.MenuScreenBinding

// The menu screen's three shimmer includes under the names MenuResultHandler hides them by
// (categories list, category items list, banner slider).

val MenuScreenBinding.shimmerCategories get() = shimmerMenuCategories

val MenuScreenBinding.shimmerCategoryItems get() = shimmerMenuItems

val MenuScreenBinding.shimmerBanner get() = shimmerSlider

/** The banner shimmer holder (the menu mapper's DispatchHandler(shimmer, 19)): the layout it wraps. */
val DispatchHandler.shimmerLayout: ShimmerFrameLayout
    get() = constructorParam as ShimmerFrameLayout
