package app.home

import com.facebook.shimmer.ShimmerFrameLayout
import ui.binding.HomeBinding

// The loading shimmers of the home menu, by the names HomeDelayedTask 2 hides them under once the
// categories are shown (showCategoryLayout shows the category and menu shimmers while loading, and
// nothing else hides them): the header's search bar, the text category tabs, the image categories,
// the item list and the banner slider.

val HomeBinding.headerPlaceholder: ShimmerFrameLayout get() = searchShimmer

val HomeBinding.tabsPlaceholder: ShimmerFrameLayout get() = textCategoryShimmer

val HomeBinding.categoriesPlaceholder: ShimmerFrameLayout get() = imageCategoryShimmer

val HomeBinding.listPlaceholder: ShimmerFrameLayout get() = menuShimmer

val HomeBinding.bannerPlaceholder: ShimmerFrameLayout get() = sliderShimmer
