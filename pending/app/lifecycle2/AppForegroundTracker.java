/*
 * Tracks whether the app is in the foreground from activity lifecycle and memory-trim callbacks,
 * and tells the registered listeners when that state flips. Starting or resuming an activity ends
 * any pending scheduler run and, if the app was in the background, marks it foreground and posts a
 * FavoriteRunnable with true to the executor. Stopping the last started activity arms the
 * scheduler for 3000 ms, and a UI-hidden trim calls notifyBackground at once, which posts a
 * FavoriteRunnable with false. All callbacks are synchronized on the tracker, so foreground and
 * lastActivity change under one lock.
 */
package app.lifecycle2;

import app.listener.ActionCallback;

import concurrent.tasks.DelayedTaskScheduler;
import concurrent.tasks.DispatcherType;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import app.prefs.PreferenceUpdateTask;

import favorites.FavoriteRunnable;

import com.google.firebase.messaging.o_2;
import com.zenmefen.utils.helper.DynamicHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import errors.ErrorReporter2;

public final class AppForegroundTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2, ActionCallback {

    /**
     * Each notification passes the tasks whatever ErrorReporter2.snapshot returns for this list,
     * and nothing is posted when that result is empty.
     */
    public final List listeners = Collections.synchronizedList(new ArrayList());
    public final o_2 executor;

    public final DelayedTaskScheduler scheduler;

    public volatile boolean foreground = false;

    /**
     * Holds the newest started activity, or the first one seen after a stop cleared it, weakly so
     * the tracker never keeps a finished activity alive.
     */
    public WeakReference lastActivity = null;

    public AppForegroundTracker(Context context, o_2 executor) {
        this.executor = executor;
        // The tracker itself, wrapped in a DynamicHolder, is handed over when the scheduler is
        // created.
        this.scheduler = executor.s(DispatcherType.Worker, new DynamicHolder(this));
        // With any Context other than the Application, no callbacks are registered and the
        // constructor only sets the initial state.
        if (context instanceof Application) {
            Application application = (Application) context;
            application.registerActivityLifecycleCallbacks(this);
            context.registerComponentCallbacks(this);
        }
        // Start in the background only when no foreground process of this package is found.
        try {
            String packageName = context.getPackageName();
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            if (!(activityManager == null || packageName == null)) {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                if (!(runningAppProcesses == null || runningAppProcesses.size() == 0)) {
                    Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
                    search:
                    while (true) {
                        if (!it.hasNext()) {
                            return;
                        }
                        ActivityManager.RunningAppProcessInfo next = it.next();
                        // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND; a foreground process
                        // with a null pkgList ends the search as a match would, while running out
                        // of processes returns and leaves foreground false.
                        if (next != null && next.importance == 100) {
                            String[] packages = next.pkgList;
                            if (packages == null) {
                                break;
                            }
                            for (String str : packages) {
                                if (packageName.equals(str)) {
                                    break search;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable unused) {
        }
        // Reached on a match, a null pkgList, a null manager, package name or process list, an
        // empty list, or any throwable, so every doubtful case starts as foreground.
        this.foreground = true;
    }

    @Override
    public final synchronized void notifyBackground() {
        // The guard makes repeat calls harmless: listeners hear of a move to background only once
        // per foreground period.
        if (this.foreground) {
            this.foreground = false;
            ArrayList snapshot = ErrorReporter2.snapshot(this.listeners);
            if (!snapshot.isEmpty()) {
                this.executor.L(new FavoriteRunnable(snapshot, false, 3));
            }
        }
    }

    @Override
    public final synchronized void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final synchronized void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final synchronized void onActivityPaused(Activity activity) {
        if (this.lastActivity == null) {
            this.lastActivity = new WeakReference(activity);
        }
    }

    @Override
    public final synchronized void onActivityResumed(Activity activity) {
        ArrayList snapshot;
        // Resume keeps an activity already recorded by onActivityStarted and fills the slot only
        // when a stop has cleared it.
        if (this.lastActivity == null) {
            this.lastActivity = new WeakReference(activity);
        }
        // Ends any delayed run armed by onActivityStopped before the state is checked.
        this.scheduler.finish();
        if (!this.foreground) {
            this.foreground = true;
            snapshot = ErrorReporter2.snapshot(this.listeners);
            if (!snapshot.isEmpty()) {
                this.executor.L(new FavoriteRunnable(snapshot, true, 3));
            }
        }
        // Posted on every resume, whether or not the state changed, and carries the resumed
        // activity.
        snapshot = ErrorReporter2.snapshot(this.listeners);
        if (!snapshot.isEmpty()) {
            this.executor.L(new PreferenceUpdateTask(snapshot, activity));
        }
    }

    @Override
    public final synchronized void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final synchronized void onActivityStarted(Activity activity) {
        // Start always overwrites the slot, so the newest started activity is the one whose stop
        // arms the delay.
        this.lastActivity = new WeakReference(activity);
        this.scheduler.finish();
        if (!this.foreground) {
            this.foreground = true;
            ArrayList snapshot = ErrorReporter2.snapshot(this.listeners);
            if (!snapshot.isEmpty()) {
                this.executor.L(new FavoriteRunnable(snapshot, true, 3));
            }
        }
    }

    @Override
    public final synchronized void onActivityStopped(Activity activity) {
        if (this.foreground) {
            WeakReference weakReference = this.lastActivity;
            if (weakReference != null) {
                Activity activity2 = (Activity) weakReference.get();
                // Only the recorded activity counts: if A stops after B has started, lastActivity
                // holds B, no delay is armed and the app stays foreground.
                if (activity2 != null && activity2.equals(activity)) {
                    // The last visible activity stopped: check for background after a delay.
                    this.scheduler.finish();
                    this.scheduler.scheduleWithDelay(3000L);
                }
            }
        }
        this.lastActivity = null;
    }

    @Override
    public final synchronized void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public final synchronized void onLowMemory() {
    }

    @Override
    public final synchronized void onTrimMemory(int level) {
        // 20 is ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN; the pending delay is dropped and the
        // move to background happens right away.
        if (this.foreground && level == 20) {
            this.scheduler.finish();
            notifyBackground();
        }
    }
}
