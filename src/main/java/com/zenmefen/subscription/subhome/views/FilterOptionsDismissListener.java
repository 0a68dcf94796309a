/*
 * Listens to the card's exit animation in FilterOptionsDialogFragment. As it starts, the filter
 * list slides up out of view over 200 ms, and when it ends, the dialog is dismissed.
 * VisibilityAnimatorListener gets polygon first and listLayout second, the reverse of the show
 * listener's order.
 */
package com.zenmefen.subscription.subhome.views;

import android.content.DialogInterface;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import subscription.listeners.VisibilityAnimatorListener;

/**
 * A new instance is made for each onDismiss call, holding the fragment whose views it animates and
 * the dialog it closes.
 */
public final class FilterOptionsDismissListener implements Animation.AnimationListener {
    public final FilterOptionsDialogFragment fragment;
    public final DialogInterface dialog;

    public FilterOptionsDismissListener(FilterOptionsDialogFragment filterOptionsDialogFragment, DialogInterface dialogInterface) {
        this.fragment = filterOptionsDialogFragment;
        this.dialog = dialogInterface;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        FilterOptionsDialogFragment filterOptionsDialogFragment = this.fragment;
        // Runs alongside the 300 ms card animation, so this 200 ms slide ends about 100 ms before
        // the card does.
        YoYo.with(Techniques.SlideOutUp).duration(200).interpolate(new AccelerateDecelerateInterpolator()).withListener(new VisibilityAnimatorListener(filterOptionsDialogFragment.polygon, filterOptionsDialogFragment.listLayout)).playOn(filterOptionsDialogFragment.listLayout);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Dismissal waits for the end of the card animation so the shrink and fade are seen first.
        this.dialog.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
