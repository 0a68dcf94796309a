package com.zenmefen.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import backendstub.BackendServer;
import com.zenmefen.onboarding.views.OnboardingActivity;
import com.zenmefen.utils.helper.DynamicHolder;
import launcher.AppStart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J02: on the first-run language screen the user picks a language and continues in it (to the onboarding, then the home). */
@RunWith(RobolectricTestRunner.class)
public class LanguageChoiceTest {
    private static BackendServer backend;

    // A first run: no earlier class's session (its onboarding done) carries over.
    @BeforeClass
    public static void startBackend() {
        backend = AppStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void choosingALanguageOpensTheHomeInIt() {
        LanguageNewActivity activity = Robolectric.buildActivity(LanguageNewActivity.class).setup().get();

        activity.findViewById(com.zenmefen.R.id.confirm_container).performClick();
        activity.findViewById(com.zenmefen.R.id.continueButton).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("home", false));
        // The next screen applies the stored choice as it starts (BaseActivity), as here.
        DynamicHolder.getInstance().applyLocale(activity);
        assertTrue(DynamicHolder.getInstance().isArabic());
        assertTrue(activity.isFinishing());
    }
}
