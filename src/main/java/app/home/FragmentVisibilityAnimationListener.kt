package app.home

import android.view.View
import android.view.animation.Animation

/**
 * Shows or hides the fragment's animated view when an animation ends and
 * marks on the fragment whether an animation is running.
 */
class FragmentVisibilityAnimationListener(
    private val fragment: HomeMenuFragment,
    private val visible: Boolean
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        // The flag stays false until onAnimationEnd, so the fragment can tell an animation is
        // running.
        fragment.animationsEnabled = false
    }

    override fun onAnimationEnd(animation: Animation) {
        if (visible) {
            fragment.binding.animatedCard.visibility = View.VISIBLE
        } else {
            fragment.binding.animatedCard.visibility = View.GONE
        }
        // Set back only after visibility is applied, so it turns true with the view already in its
        // final state.
        fragment.animationsEnabled = true
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
