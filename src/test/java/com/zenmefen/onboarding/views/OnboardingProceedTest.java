package com.zenmefen.onboarding.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.zenmefen.main.MainActivity;
import com.zenmefen.utils.helper.SessionStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J03: proceed steps through the onboarding pages, then marks onboarding done and opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingProceedTest {

    @Test
    public void proceedOnTheLastPageOpensHome() {
        // As LanguageSelectListener starts it for a user not yet onboarded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnboardingActivity.class);
        intent.putExtra("forceLocation", true);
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
        assertTrue(next.getBooleanExtra("forceLocation", false));
        assertTrue(SessionStore.getInstance().isOnboarded());
        assertTrue(activity.isFinishing());
    }
}
