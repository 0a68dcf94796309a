/*
 * Final step of the splash, run after a delay: it opens the given screen with a fade-in/fade-out
 * transition and finishes the splash activity.
 */
package com.zenmefen.splash;

import android.content.Intent;

import androidx.core.app.ActivityOptionsCompat;

public final class DelayedStartRunnable
    implements Runnable {
    public final SplashActivity activity;
    public final boolean appearing;
    public final Intent intent;

    public DelayedStartRunnable(SplashActivity activity, boolean appearing, Intent intent) {
        this.activity = activity;
        this.appearing = appearing;
        this.intent = intent;
    }

    @Override
    public final void run() {
        // Does nothing during the appearing phase or when there is no target; finishing right
        // after startActivity takes the splash off the back stack.
        if (!appearing && null != intent) {
            activity.startActivity(intent, ActivityOptionsCompat.
                    makeCustomAnimation(activity, android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
            activity.finish();
        }
    }
}
