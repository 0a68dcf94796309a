/*
 * Listens to the card's entry animation in FilterOptionsDialogFragment and, only once it has
 * ended, slides the filter list down into view over 200 ms with an accelerate-decelerate curve.
 * Start and repeat events are ignored.
 */
package com.zenmefen.subscription.subhome.views;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import subscription.listeners.VisibilityAnimatorListener;

public final class FilterOptionsShowListener implements Animation.AnimationListener {
    public final FilterOptionsDialogFragment fragment;

    public FilterOptionsShowListener(FilterOptionsDialogFragment filterOptionsDialogFragment) {
        this.fragment = filterOptionsDialogFragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        FilterOptionsDialogFragment filterOptionsDialogFragment = this.fragment;
        // Starting here rather than in onAnimationStart makes the slide follow the 300 ms pop-in
        // instead of overlapping it; listLayout and polygon reach VisibilityAnimatorListener in
        // the reverse order from the dismiss listener.
        YoYo.with(Techniques.SlideInDown).duration(200).interpolate(new AccelerateDecelerateInterpolator()).withListener(new VisibilityAnimatorListener(filterOptionsDialogFragment.listLayout, filterOptionsDialogFragment.polygon)).playOn(filterOptionsDialogFragment.listLayout);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
