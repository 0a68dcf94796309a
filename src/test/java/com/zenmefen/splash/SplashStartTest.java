package com.zenmefen.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import backendstub.BackendServer;
import launcher.AppStart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The launcher's intent opens the splash, which sets itself up (no country stored yet: the default colour). */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void launcherOpensTheSplash() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(Color.parseColor("#FAFBFC"), ((ColorDrawable) activity.container.getBackground()).getColor());
    }

    /** The user switches away and back while the splash loads; its start runs once, so the next screen opens once. */
    @Test
    public void pauseAndResumeOpensTheNextScreenOnce() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        splash.pause().resume();
        AppStart.awaitOnMainLooper(() -> shadowOf(splash.get()).getNextStartedActivity() != null);
        // Settled: every request answered and every post of the main looper run.
        AppStart.awaitHttpIdle();
        shadowOf(Looper.getMainLooper()).runUntilEmpty();
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
