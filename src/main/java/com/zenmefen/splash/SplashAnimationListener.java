/*
 * Links a logo animation to the next step: on start it schedules DelayedStartRunnable 500 ms
 * later, and when a disappearing animation ends it hides the logo.
 */
package com.zenmefen.splash;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

public final class SplashAnimationListener
    implements Animation.AnimationListener {
    public final SplashActivity activity;
    public final boolean appearing;
    public final Intent intent;

    public SplashAnimationListener(SplashActivity activity, boolean appearing, Intent intent) {
        this.activity = activity;
        this.appearing = appearing;
        this.intent = intent;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Scheduled for both phases; for an appearing animation the runnable does nothing.
        new Handler().postDelayed(new DelayedStartRunnable(activity, appearing, intent), 500);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (!appearing)
            activity.image.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}
}
