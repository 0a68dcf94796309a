package app.ui.components;

import android.animation.Animator;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import app.util3.AppUtils;

/**
 * Acts on a view when a YoYo animation starts and ends. Kind 0 reaches the view through a
 * YoyoLayoutListener, and any other kind uses the target directly as the View.
 */
public final class ViewAnimatorListener implements Animator.AnimatorListener {
    // Kind 0: target is a YoyoLayoutListener; any other kind: target is the animated View.
    public final int kind;
    public final Object target;
    public final float offset;

    /**
     * offset is the base of the spring's final Y position at animation end. YoyoLayoutListener passes
     * the view's Y from after layout.
     */
    public ViewAnimatorListener(float offset, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.offset = offset;
    }

    private final void noOpCancel(Animator animator) {
    }

    private final void noOpRepeat(Animator animator) {
    }

    private final void noOpStart(Animator animator) {
    }

    private final void noOpEnd(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int currentKind = this.kind;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int currentKind = this.kind;
        Object object = this.target;
        float value = this.offset;
        switch (currentKind) {
            // For kind 0, the final position is offset plus repeatCount converted from dp by AppUtils.dpToPixels.
            // For example, an offset of 100 with a conversion result of 16 gives 116.
            case 0: {
                YoyoLayoutListener listener = (YoyoLayoutListener) object;
                SpringAnimation spring = new SpringAnimation(listener.view, DynamicAnimation.Y);
                SpringForce force = new SpringForce();
                float distance = AppUtils.dpToPixels(listener.activity, listener.repeatCount);
                force.setFinalPosition(value + distance);
                force.setStiffness(200.0f);
                force.setDampingRatio(0.2f);
                spring.setSpring(force);
                spring.start();
                return;
            }
            // Same setup as kind 0, but the final position is the offset alone, with no added distance.
            default: {
                SpringAnimation spring = new SpringAnimation((View) object, DynamicAnimation.Y);
                SpringForce force = new SpringForce();
                force.setFinalPosition(value);
                force.setStiffness(200.0f);
                force.setDampingRatio(0.2f);
                spring.setSpring(force);
                spring.start();
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        int currentKind = this.kind;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int currentKind = this.kind;
        Object object = this.target;
        // Both kinds set the view to VISIBLE as the animation starts, so a view hidden
        // beforehand shows while it plays.
        switch (currentKind) {
            case 0:
                ((YoyoLayoutListener) object).view.setVisibility(View.VISIBLE);
                return;
            default:
                ((View) object).setVisibility(View.VISIBLE);
                return;
        }
    }
}
