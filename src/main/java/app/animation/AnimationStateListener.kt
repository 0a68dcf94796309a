package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
/* Left out of the build (README): copies RecyclerView's FastScroller animator listener internals, which no served version exposes.
import androidx.recyclerview.widget.B_2
*/
import com.zenmefen.newmenu.views.NewMenuHomePageFragment
/* Left out of the build (README): copies Material's FloatingActionButtonImpl hide/show listener internals, which no served version exposes.
import fab.FabAnimator
*/
import app.home.HomeMenuFragment

/**
 * type picks the target's class. For types 0 and 3 and above, cancelled is set by the constructor
 * and picks the direction; for types 1 and 2 it records a cancel of the running animation.
 */
class AnimationStateListener : AnimatorListenerAdapter {
    val type: Int
    val target: Any?
    var cancelled = false

    constructor(cancelled: Boolean, target: Any?, mode: Int) {
        type = mode
        this.cancelled = cancelled
        this.target = target
    }

    /* Left out of the build (README): copies RecyclerView's FastScroller animator listener internals, which no served version exposes.
    constructor(c: B_2) {
        type = 1
        target = c
    }
    */

    /* Left out of the build (README): copies Material's FloatingActionButtonImpl hide/show listener internals, which no served version exposes.
    constructor(h: FabAnimator) {
        type = 2
        target = h
    }
    */

    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            0->{
                // False hides the view at the end; true shows it at the start.
                if (!cancelled) {
                    (target as View).visibility = View.INVISIBLE
                }
            }
            /* Left out of the build (README): copies RecyclerView's FastScroller animator listener internals, which no served version exposes.
            1 -> {
                val c = target as B_2
                // The end that follows a cancel only clears the flag, so the next run starts
                // clean.
                if (cancelled) {
                    cancelled = false
                } else {
                    val value = c.z!!.animatedValue as Float
                    // An end value of 0f sets A to 0 and calls g(0); any other value sets A to 2
                    // and invalidates s.
                    if (value == 0f) {
                        c.A = 0
                        c.g(0)
                    } else {
                        c.A = 2
                        c.s.invalidate()
                    }
                }
            }
            */
            /* Left out of the build (README): copies Material's FloatingActionButtonImpl hide/show listener internals, which no served version exposes.
            2 -> {
                val h = target as FabAnimator
                // State is reset even after a cancel, but the view is hidden only on a normal
                // finish.
                h.animState = 0
                h.currentAnimator = null
                if (!cancelled) {
                h.view.setInternalVisibility(View.INVISIBLE,false)
                }
            }
            */
            3 -> {
                if (cancelled) {
                    (target as HomeMenuFragment).binding.searchInput.requestFocus()
                } else {
                    (target as HomeMenuFragment).binding.searchInput.clearFocus()
                }
            }
            else -> {
                // Any type other than 0–3 expects a NewMenuHomePageFragment target.
                if (cancelled) {
                    (target as NewMenuHomePageFragment).binding.searchInput.requestFocus()
                } else {
                    (target as NewMenuHomePageFragment).binding.searchInput.clearFocus()
                }
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (type) {
            0->{
                if (cancelled) {
                    (target as View).visibility = View.VISIBLE
                }
            }
            /* Left out of the build (README): copies Material's FloatingActionButtonImpl hide/show listener internals, which no served version exposes.
            2 -> {
                val h = target as FabAnimator
                h.view.setInternalVisibility(View.VISIBLE,false)
                h.animState = 1
                h.currentAnimator = animation
                // Clears a cancel left from an earlier run so this run's end can still hide the
                // view.
                cancelled = false
            }
            */
            else -> {
                super.onAnimationStart(animation)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (type) {
            // Android calls onAnimationEnd after onAnimationCancel, so the flag lets the end
            // handler tell a cancel from a normal finish.
            1 -> {
                cancelled = true
            }
            2 -> {
                cancelled = true
            }
            else->{
                super.onAnimationCancel(animation)
            }
        }
    }
}
