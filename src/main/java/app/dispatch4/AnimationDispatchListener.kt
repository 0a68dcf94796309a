package app.dispatch4

import android.animation.ValueAnimator
import androidx.core.graphics.ColorUtils
import androidx.drawerlayout.widget.DrawerLayout
/* Left out of the build (README): import of the library-internal copy left out below.
import app.fade.FadeDrawable
*/
/* Left out of the build (README): import of the library-internal copy left out below.
import app.highlight.AnimatedHighlightView
*/
import app.home.HomeMenuFragment
/* Left out of the build (README): import of the library-internal copy left out below.
import app.motion.Interpolation
*/
/* Left out of the build (README): import of the library-internal copy left out below.
import app.overlay.AnimatedOverlayView
*/
/* Left out of the build (README): import of the library-internal copy left out below.
import app.ui.ScrimDefaults
*/
import com.zenmefen.newmenu.views.NewMenuHomePageFragment

/**
 * kind selects the branch. Kinds 0 to 3 need a Float animated value and kinds 4 and 5 need an Int,
 * or the cast throws.
 */
class AnimationDispatchListener(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            /* Left out of the build (README): copies Material's ClearTextEndIconDelegate fade animator internals, which no served version exposes.
            0 -> (target as EditIconController).run {
                val alpha = animation.animatedValue as Float
                iconView.alpha = alpha
            }
            */
/* Left out of the build (README): copies ExoPlayer's DefaultTimeBar scrubber-scale animator listener (scale from the animated value, then invalidate(seekBounds)) internals, which no served version exposes.
            1 -> (target as AnimatedOverlayView).run {
                animationProgress = animation.animatedValue as Float
                invalidate(bounds)
            }
*/
/* Left out of the build (README): copies Material's MaterialCardViewHelper checked-icon fade animator listener (checkedIcon alpha, checkedAnimationProgress) internals, which no served version exposes.
            2 -> (target as FadeDrawable).run {
                val factor = animation.animatedValue as Float
                // A factor from 0 to 1 is scaled to an alpha from 0 to 255. Example: 0.5 gives
                // 127.
                paint.alpha = (factor * 255).toInt()
                fadeProgress = factor
            }
*/
/* Left out of the build (README): copies ExoPlayer's DefaultTimeBar scrubber-scale animator listener (scale from the animated value, then invalidate(seekBounds)) internals, which no served version exposes.
            3 -> (target as AnimatedHighlightView).run {
                animationProgress = animation.animatedValue as Float
                invalidate(bounds)
            }
*/
            4 -> (target as HomeMenuFragment).run {
                binding.apply {
                    expandingCard.layoutParams.width = animation.animatedValue as Int
                    expandingCard.requestLayout()
                }
            }
            5 -> (target as NewMenuHomePageFragment).run {
                binding.apply {
                    searchCard.layoutParams.width = animation.animatedValue as Int
                    searchCard.requestLayout()
                }
            }
/* Left out of the build (README): copies Material's DrawerLayoutUtils scrim-close animator listener internals, which no served version exposes.
            else -> (target as DrawerLayout).run {
                // Only the alpha of the fixed colour changes. It comes from lerp of startAlpha,
                // animatedFraction and 0, while the RGB stays the same.
                setScrimColor(ColorUtils.setAlphaComponent(-1728053248, Interpolation.lerp(ScrimDefaults.startAlpha, animation.animatedFraction, 0)))
            }
*/
        }
    }

}
