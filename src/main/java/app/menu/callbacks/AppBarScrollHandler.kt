/*
 * Shrinks, fades and re-lays out the menu's category strip as the app bar collapses, driven by the
 * offset the AppBarLayout reports on every scroll step. With kind 0 it turns the offset into a
 * ratio from 0 (expanded) to 1 (collapsed) and interpolates the strip's top margin and each
 * visible card's height, image size and alpha, and title margins. It then switches the fragment's
 * animating flag with two thresholds and calls updateCategoryLayout only when that flag changes.
 * With any other kind it derives a card size between two dimension resources and a card alpha from
 * the remaining scroll, shows or hides the slider, and refreshes an empty adapter. All results are
 * written back into fields and views of the fragment it was built with.
 */
package app.menu.callbacks

import app.home.categoryDisplay
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.menu.MenuCategoryAdapter
import app.checkout.config.CheckoutConfig
import menu.databinding.MenuScreenBinding
import app.home.HomeMenuFragment
import views.ViewUtils
import com.google.android.material.appbar.AppBarLayout
import com.zenmefen.menu.R
import com.zenmefen.menu.view.MenuFragment
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore

/**
 * App bar offset listener; [kind] 0 drives a [MenuFragment], any other value a [HomeMenuFragment].
 */
class AppBarScrollHandler(
    @JvmField val fragment: Fragment,
    @JvmField val kind: Int
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(layout: AppBarLayout, offset: Int) {
        when (this.kind) {
            0 -> {
                // The cast throws ClassCastException unless kind 0 was paired with a MenuFragment;
                // the same holds for HomeMenuFragment in the other branch.
                val fragment = this.fragment as MenuFragment
                val binding = fragment.binding as MenuScreenBinding
                // Nothing is resized while the search view is shown
                if (ViewUtils.isVisible(binding.viewSearch)) {
                    return
                }
                val abs: Int = Math.abs(offset)
                val totalScrollRange = layout.totalScrollRange
                val floatRange = totalScrollRange.toFloat()
                // A range below 1 is raised to 1 so the division never divides by zero; with a
                // zero range the ratio is the raw offset, which the clamp then caps at 1.
                val min = if (floatRange < 1.0f) 1.0f else floatRange
                // Example: a range of 200 px and an offset of -50 give 50 / 200 = 0.25.
                val ratio = abs / min
                val clampedRatio = ratio.coerceIn(0.0f, 1.0f)
                val normalizedRatio = clampedRatio.coerceIn(0.0f, 1.0f)
                val baseMargin = fragment.categoryTopMargin
                val minMargin = AppHelper.dpToPx(fragment.requireContext(), 12)
                val marginDelta = baseMargin - minMargin
                // Example: a base margin of 100 px and a 12dp floor of 24 px (density 2) give a
                // delta of 76, so ratio 0.25 yields 100 - 19 = 81 px.
                val currentMargin = (baseMargin - marginDelta * normalizedRatio).toInt()
                val rvLayoutParams = (fragment.binding as MenuScreenBinding).rvMenuCategories.layoutParams as? ViewGroup.MarginLayoutParams
                // Layout params are reassigned only when the margin actually changes, so steady
                // offsets do not request a new layout.
                if (rvLayoutParams != null && rvLayoutParams.topMargin != currentMargin) {
                    rvLayoutParams.topMargin = currentMargin
                    (fragment.binding as MenuScreenBinding).rvMenuCategories.layoutParams = rvLayoutParams
                }
                val baseHeight = AppHelper.dpToPx(fragment.requireContext(), 118)
                val minHeight = AppHelper.dpToPx(fragment.requireContext(), 60)
                val heightDelta = baseHeight - minHeight
                // At density 2 the height runs from 236 px down to 120 px; ratio 0.5 gives 236 -
                // 116 * 0.5 = 178 px.
                val targetHeight = (baseHeight - heightDelta * normalizedRatio).toInt()
                val baseTitleMargin = AppHelper.dpToPx(fragment.requireContext(), 8)
                val minTitleMargin = AppHelper.dpToPx(fragment.requireContext(), 0)
                val titleMarginDelta = baseTitleMargin - minTitleMargin
                val titleTopMargin = (baseTitleMargin - titleMarginDelta * normalizedRatio).toInt()
                val baseTitleBottomMargin = AppHelper.dpToPx(fragment.requireContext(), 14)
                val minTitleBottomMargin = AppHelper.dpToPx(fragment.requireContext(), 0)
                val titleBottomDelta = baseTitleBottomMargin - minTitleBottomMargin
                val titleBottomMargin = (baseTitleBottomMargin - titleBottomDelta * normalizedRatio).toInt()
                val childCount = (fragment.binding as MenuScreenBinding).rvMenuCategories.childCount
                var idx = 0
                // Only the category cards currently attached to the RecyclerView are resized;
                // cards bound later keep their layout until the next offset event.
                while (idx < childCount) {
                    val child = (fragment.binding as MenuScreenBinding).rvMenuCategories.getChildAt(idx)
                    if (child != null) {
                        val lp = child.layoutParams
                        if (lp.height != targetHeight) {
                            lp.height = targetHeight
                        }
                        child.layoutParams = lp
                        val iv = child.findViewById<ImageView>(R.id.ivImage)
                        if (iv != null) {
                            iv.visibility = View.VISIBLE
                            // The image fades out linearly: ratio 0.25 gives alpha 0.75.
                            val alpha = 1.0f - normalizedRatio
                            iv.alpha = alpha
                            val minSize = AppHelper.dpToPx(fragment.requireContext(), 54)
                            val fMinSize = minSize.toFloat()
                            val sizeDelta = fMinSize * normalizedRatio
                            // The image shrinks from 54dp toward 0, so at density 2 and ratio 0.5
                            // it becomes 108 - 54 = 54 px; the next line keeps it from going
                            // negative.
                            val newSize = (fMinSize - sizeDelta).toInt()
                            val clampedSize = if (newSize < 0) 0 else newSize
                            val ivLp = iv.layoutParams
                            if (ivLp.width != clampedSize || ivLp.height != clampedSize) {
                                ivLp.width = clampedSize
                                ivLp.height = clampedSize
                            }
                            iv.layoutParams = ivLp
                            // Near full collapse the image is removed from layout entirely, so it
                            // no longer takes up space at its tiny leftover size.
                            if (normalizedRatio >= 0.98f) {
                                iv.visibility = View.GONE
                            }
                        }
                        val tv = child.findViewById<TextView>(R.id.tvName)
                        if (tv != null) {
                            val tvLp = tv.layoutParams as? ViewGroup.MarginLayoutParams
                            if (tvLp != null && (tvLp.topMargin != titleTopMargin || tvLp.bottomMargin != titleBottomMargin)) {
                                tvLp.topMargin = titleTopMargin
                                tvLp.bottomMargin = titleBottomMargin
                                tv.layoutParams = tvLp
                            }
                        }
                    }
                    idx += 1
                }
                val fullThreshold = layout.totalScrollRange - AppHelper.dpToPx(fragment.requireContext(), 1)
                val nearEndThreshold = layout.totalScrollRange - AppHelper.dpToPx(fragment.requireContext(), 32)
                val wasAnimating = fragment.animating
                // Two thresholds stop the flag from flickering. Example with a 400 px range at
                // density 2: the flag turns on only at 398 px or more, and once on it stays on
                // until the offset drops below 336 px.
                val isNearEnd = if (wasAnimating) abs >= nearEndThreshold else abs >= fullThreshold
                if (wasAnimating != isNearEnd) {
                    fragment.animating = isNearEnd
                    fragment.updateCategoryLayout(isNearEnd)
                }
            }
            else -> {
                val fragment = this.fragment as HomeMenuFragment
                // Any exception thrown outside the inner block reaches the catch below, which
                // re-applies the last stored size.
                try {
                    val totalScroll: Int = Math.abs(layout.totalScrollRange)
                    val scrolled: Int = Math.abs(offset)
                    try {
                        val ctx = fragment.activity
                        if (ctx != null) {
                            var larger: Int = ctx.resources.getDimensionPixelSize(2131166986)
                            var smaller: Int = ctx.resources.getDimensionPixelSize(2131166990)
                            val displayKey: String? = SessionStore.getInstance().application
                                .attributes.settings.categoryDisplay
                            // The comparison ignores case; any display setting other than the
                            // image-text key switches to the second pair of dimensions.
                            if (!displayKey.equals(CheckoutConfig.imageTextKey, true)) {
                                larger = ctx.resources.getDimensionPixelSize(2131166989)
                                smaller = ctx.resources.getDimensionPixelSize(2131166992)
                            }
                            // Scroll distance per pixel of size change
                            val changeRatio: Int = totalScroll / (larger - smaller)
                            // This is the distance still left to scroll, so it is largest when the
                            // bar is fully expanded.
                            val clampedScroll: Int = totalScroll - scrolled
                            // Example: a total of 300, sizes 120 and 60 give a ratio of 300 / 60 =
                            // 5; having scrolled 100 leaves 200, so the size is 60 + 200 / 5 =
                            // 100. Fully expanded it reaches 120.
                            val activeTab: Int = smaller + clampedScroll / changeRatio
                            val validated: Int = if (activeTab > larger) larger else activeTab
                            fragment.activeTabIndex = validated
                            // This is the fraction of the scroll still remaining: 200 / (300 /
                            // 100) / 100 ≈ 0.667. It is used below as the cards' alpha.
                            fragment.cardScale = clampedScroll / (totalScroll / 100.0f) / 100

                            for (j in fragment.categoryCards.indices) {
                                // Null entries in categoryCards are skipped by the safe calls.
                                fragment.categoryCards[j]?.alpha = fragment.cardScale
                                fragment.categoryCards[j]?.invalidate()
                            }
                            fragment.setViewMargins(fragment.activeTabIndex, fragment.binding.categoriesView)
                        }
                    } catch (e: Exception) {
                        // A failure here only prints the stack trace, so the slider update below
                        // still runs.
                        e.printStackTrace()
                    }
                    // Hidden once the app bar is fully collapsed
                    if (scrolled >= totalScroll) {
                        fragment.binding.slider.visibility = View.GONE
                        fragment.sliderEnabled = false
                    } else {
                        fragment.sliderEnabled = true
                        fragment.binding.slider.visibility = View.VISIBLE
                    }
                    val adapter = fragment.categoriesAdapter.value as MenuCategoryAdapter
                    val enabled: Boolean = fragment.sliderEnabled
                    // Only an adapter with no categories is notified, and it shows its empty state
                    // only while the slider is enabled.
                    if (adapter.categories.isEmpty()) {
                        adapter.showEmptyState = enabled
                        adapter.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    // Re-apply the last computed size
                    if (fragment.activeTabIndex != -1) {
                        fragment.setViewMargins(fragment.activeTabIndex, fragment.binding.categoriesView)
                    }
                    e.printStackTrace()
                }
            }
        }
    }
}
