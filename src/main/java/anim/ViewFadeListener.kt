package anim

import android.animation.Animator
import android.view.View

/**
 * Listener of BaseActivity.animateView's YoYo animation: the animated view, hidden until then, is
 * shown as the animation starts (kind 1). Other kinds leave the view as it is.
 */
class ViewFadeListener(private val view: View, private val kind: Int) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        if (kind == 1) view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
