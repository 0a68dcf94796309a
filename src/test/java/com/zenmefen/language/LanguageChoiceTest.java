package com.zenmefen.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.navigation.fragment.NavHostFragment;
import backendstub.BackendServer;
import com.zenmefen.R;
import com.zenmefen.main.MainActivity;
import com.zenmefen.newmenu.views.NewMenuHomePageFragment;
import com.zenmefen.onboarding.views.OnboardingActivity;
import com.zenmefen.utils.helper.DynamicHolder;
import launcher.AppStart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** On the first-run language screen the user picks a language and continues in it (to the onboarding, then the home and its drawer, laid out right to left for Arabic). */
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
    public void choosingALanguageOpensTheHomeInIt() throws InterruptedException {
        // The splash's first run goes on to the language screen.
        Intent first = AppStart.runSplash();
        assertEquals(LanguageNewActivity.class.getName(), first.getComponent().getClassName());
        LanguageNewActivity activity = Robolectric.buildActivity(LanguageNewActivity.class, first).setup().get();

        activity.findViewById(com.zenmefen.R.id.confirm_container).performClick();
        activity.findViewById(com.zenmefen.R.id.continueButton).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("home", false));
        // The next screen applies the stored choice as it starts (BaseActivity), as here.
        DynamicHolder.getInstance().applyLocale(activity);
        assertTrue(DynamicHolder.getInstance().isArabic());
        assertTrue(activity.isFinishing());

        // The home the onboarding goes on to: its drawer items and option tiles in Arabic.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(activity, MainActivity.class).putExtra("home", true)).setup().get();
        assertEquals("تسجيل الدخول", ((TextView) main.findViewById(R.id.drawer_sign_in)).getText().toString());
        assertEquals("اللغة", ((TextView) main.findViewById(R.id.drawer_language)).getText().toString());
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_main);
        AppStart.awaitOnMainLooper(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof NewMenuHomePageFragment);
        NewMenuHomePageFragment home = (NewMenuHomePageFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("قائمتنا", home.binding.homeOptions.ourMenuText.getText().toString());
        // Laid out right to left, the drawer as the home.
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.findViewById(R.id.drawer_language).getLayoutDirection());
        assertEquals(View.LAYOUT_DIRECTION_RTL, home.binding.homeOptions.ourMenuText.getLayoutDirection());
    }
}
