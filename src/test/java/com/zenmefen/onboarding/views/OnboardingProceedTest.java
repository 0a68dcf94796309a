package com.zenmefen.onboarding.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import backendstub.BackendServer;
import com.zenmefen.language.LanguageNewActivity;
import com.zenmefen.main.MainActivity;
import com.zenmefen.utils.helper.SessionStore;
import launcher.AppStart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A first run goes from the language screen to the onboarding, whose proceed steps through the pages, then marks onboarding done and opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingProceedTest {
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
    public void firstRunShowsTheOnboardingThenHome() throws InterruptedException {
        // A first run: the splash opens the language screen, whose continue opens the onboarding.
        Intent toLanguage = AppStart.runSplash();
        assertEquals(LanguageNewActivity.class.getName(), toLanguage.getComponent().getClassName());
        LanguageNewActivity language = Robolectric.buildActivity(LanguageNewActivity.class, toLanguage).setup().get();
        language.findViewById(com.zenmefen.R.id.confirm_container).performClick();
        language.findViewById(com.zenmefen.R.id.continueButton).performClick();
        Intent intent = shadowOf(language).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), intent.getComponent().getClassName());
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class, intent).setup().get();
        assertFalse(SessionStore.getInstance().isOnboarded());

        // First page: proceed only moves to the next page.
        activity.proceed.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(SessionStore.getInstance().isOnboarded());

        // Last page: onboarding is stored and the home screen opens.
        activity.proceed.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("home", false));
        assertEquals(toLanguage.getBooleanExtra("forceLocation", true), next.getBooleanExtra("forceLocation", false));
        assertTrue(SessionStore.getInstance().isOnboarded());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnTheSecondPageStepsToTheFirst() throws InterruptedException {
        AppStart.runSplash();
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        activity.proceed.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.viewPager.getCurrentItem());

        // Back on the last page returns to the first one, and the onboarding stays open.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertFalse(activity.isFinishing());
    }
}
