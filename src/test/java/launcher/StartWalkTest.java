package launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import backendstub.BackendServer;
import com.zenmefen.R;
import com.zenmefen.auth.views.AuthActivity;
import com.zenmefen.language.LanguageNewActivity;
import com.zenmefen.main.MainActivity;
import com.zenmefen.onboarding.views.OnboardingActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * A user on a phone of 360 by 740 dp goes from the start through the first screens by touch: each control
 * touched, and each one the screen shows, has a size, lies on the screen (scrolled to, as a user would) and
 * takes the touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartWalkTest {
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
    public void firstScreensAreShownAndTakeTouches() throws InterruptedException {
        Intent next = AppStart.runSplash();
        LanguageNewActivity language = Robolectric.buildActivity(LanguageNewActivity.class, next).setup().visible().get();
        shown(language, R.id.chooseYourEnglishLabel, R.id.chooseYourArabicLabel, R.id.englishFlag, R.id.arabicFlag);
        touch(language.findViewById(R.id.bottomPart));
        touch(language.findViewById(R.id.continueButton));
        next = shadowOf(language).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());

        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().visible().get();
        touch(onboarding.findViewById(R.id.proceedButton));
        touch(onboarding.findViewById(R.id.proceedButton));
        next = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        AppStart.awaitHttpIdle();
        touch(main.findViewById(R.id.main_menu_button));
        // The drawer slides in as frames are drawn.
        AppStart.awaitOnMainLooper(() -> drawn(main) && main.binding.getDrawer().isDrawerOpen(Gravity.START));
        // The sign-in item closes the drawer as it opens the sign-in screen.
        boolean[] closed = new boolean[1];
        main.binding.getDrawer().addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawer) {
                closed[0] = true;
            }
        });
        touch(main.findViewById(R.id.drawer_sign_in));
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());

        // Sign-in by number: the number typed, Continue sends a code and the code page opens.
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, next).setup().visible().get();
        shown(auth, R.id.titleLabel, R.id.mobileNumberDialCode, R.id.loginGoogle, R.id.loginGuest);
        touch(auth.findViewById(R.id.phoneNumberEdit));
        ((EditText) auth.findViewById(R.id.phoneNumberEdit)).setText("501234567");
        touch(auth.findViewById(R.id.loginButton));
        NavController authNav = ((NavHostFragment) auth.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_auth)).getNavController();
        AppStart.awaitOnMainLooper(() -> authNav.getCurrentDestination().getId() == R.id.loginOTPFragment);
        shown(auth, R.id.otpView);

        // Back on the home, its browse-menu button opens the menu with its categories and items.
        AppStart.awaitOnMainLooper(() -> drawn(main) && closed[0]);
        touch(main.findViewById(R.id.browseMenuButton));
        NavController mainNav = ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_main)).getNavController();
        AppStart.awaitOnMainLooper(() -> mainNav.getCurrentDestination().getId() == R.id.nav_menu);
        AppStart.awaitHttpIdle();
        shown(main, R.id.orderTypeToolbar, R.id.rvMenuCategories, R.id.rvMenuCategoriesItems);
    }

    /** Draws a frame of the screen, as the display does (views that animate, such as the drawer, move on at each frame). */
    private static boolean drawn(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        return true;
    }

    /** Each view is shown with a size and lies on the screen. */
    private static void shown(Activity screen, int... ids) {
        for (int id : ids) onScreen(screen.findViewById(id));
    }

    private static void onScreen(View view) {
        ShadowLooper.idleMainLooper();
        String name = view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0
            && at[0] + view.getWidth() <= screen.widthPixels && at[1] + view.getHeight() <= screen.heightPixels);
    }

    /** Touches the view at its centre as a finger does, through its window, and fails unless the touch reaches it. */
    private static void touch(View view) {
        onScreen(view);
        Object listeners = ReflectionHelpers.callInstanceMethod(view, "getListenerInfo");
        View.OnTouchListener own = ReflectionHelpers.getField(listeners, "mOnTouchListener");
        boolean[] reached = new boolean[1];
        view.setOnTouchListener((v, event) -> {
            reached[0] = true;
            return own != null && own.onTouch(v, event);
        });
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        view.setOnTouchListener(own);
        assertTrue(view.getResources().getResourceEntryName(view.getId()) + " does not take the touch", reached[0]);
        ShadowLooper.idleMainLooper();
    }
}
