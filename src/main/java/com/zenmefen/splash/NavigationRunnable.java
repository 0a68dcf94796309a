package com.zenmefen.splash;

import android.content.Intent;
import android.os.Handler;

import androidx.core.app.ActivityOptionsCompat;

import app.checkout.config.CheckoutConfig;

import com.zenmefen.language.LanguageNewActivity;
import com.zenmefen.main.MainActivity;
import com.zenmefen.utils.helper.SessionStore;

/* Left out of the build (README): copies the tracker library's (TrackerImpl) start/flush runnable (kind 1; no project code builds it) internals, which no served version exposes.
import tracker.Tracker2;
*/

import java.util.ArrayList;

/**
 * One runnable with two jobs chosen by kind: 0 leaves the splash, 1 starts and/or flushes a list
 * of trackers.
 */
public final class NavigationRunnable
    implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean homeFlag;
    public final boolean forceLocation;

    public NavigationRunnable(SplashActivity activity, boolean isHomePage, boolean forceLocation) {
        this.kind = 0;
        this.target = activity;
        this.homeFlag = isHomePage;
        this.forceLocation = forceLocation;
    }

    /* Left out of the build (README): copies the tracker library's (TrackerImpl) start/flush runnable (kind 1; no project code builds it) internals, which no served version exposes.
    public NavigationRunnable(ArrayList<Tracker2> trackers, boolean isHomePage, boolean forceLocation) {
        this.kind = 1;
        this.homeFlag = isHomePage;
        this.target = trackers;
        this.forceLocation = forceLocation;
    }
    */

    @Override
    public final void run() {
        switch (kind) {
            // Any kind other than 0 is treated as the tracker case.
            default:
                /* Left out of the build (README): copies the tracker library's (TrackerImpl) start/flush runnable (kind 1; no project code builds it) internals, which no served version exposes.
                @SuppressWarnings("unchecked")
                ArrayList<Tracker2> trackers = (ArrayList<Tracker2>) this.target;
                // homeFlag starts every tracker and forceLocation flushes every one; both can
                // apply in one run.
                if (homeFlag) {
                    for (Tracker2 tracker : trackers)
                        tracker.start();
                }
                if (forceLocation) {
                    for (Tracker2 tracker : trackers)
                        tracker.flush();
                }
                */
                return;

            case 0:
                SplashActivity activity = (SplashActivity) this.target;
                // Checkout extras are kept only when the splash was opened with the "router"
                // extra.
                if (!activity.fromRouter)
                    CheckoutConfig.extras = null;
                SessionStore.getInstance().setModeKey(1);
                Intent mainIntent = new Intent(activity, MainActivity.class);
                // Home goes to MainActivity with "home"; otherwise LanguageNewActivity, a new
                // intent without that extra.
                if (homeFlag)
                    mainIntent.putExtra("home", true);
                else
                    mainIntent = new Intent(activity, LanguageNewActivity.class);

                // Put after the target is chosen so both targets receive it.
                mainIntent.putExtra("forceLocation", forceLocation);

                // For this concept key all splash animation is skipped and the next screen fades
                // in directly.
                if (SessionStore.getInstance().getConceptKey().equalsIgnoreCase("CGqbTzpyKa9")) {
                    activity.startActivity(mainIntent, ActivityOptionsCompat.
                            makeCustomAnimation(activity, android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
                    activity.finish();
                    return;
                }
                else if ((SessionStore.getInstance().getCountry() != null ? !SessionStore.getInstance().getCountry().splashBackground : true) && !activity.videoCompleted) {
                    activity.runLogoAnimation(false, mainIntent);
                    return;
                }

                // appearing is false, so DelayedStartRunnable starts the intent after 500 ms.
                new Handler().postDelayed(new DelayedStartRunnable(activity, false, mainIntent), 500);

                return;
        }
    }
}
