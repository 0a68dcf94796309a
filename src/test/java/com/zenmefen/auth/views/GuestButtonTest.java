package com.zenmefen.auth.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import backendstub.BackendServer;
import com.zenmefen.R;
import com.zenmefen.utils.helper.SessionStore2;
import launcher.AppStart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** On the sign-in screen "Continue as guest" closes sign-in without a customer; from checkout it is not offered. */
@RunWith(RobolectricTestRunner.class)
public class GuestButtonTest {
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
    public void guestButtonClosesSignInUnlessOpenedFromCheckout() throws Exception {
        AppStart.runSplash();
        // Signed out (as the app's sign-out leaves it), so the sign-in screen does not close itself at once.
        SessionStore2.getInstance().setCustomer(null);
        // As the drawer opens sign-in: the guest button is offered and closes the screen.
        AuthActivity drawer = Robolectric.buildActivity(AuthActivity.class, signIn(false)).setup().get();
        View guest = drawer.findViewById(R.id.loginGuest);
        assertEquals(View.VISIBLE, guest.getVisibility());
        guest.performClick();
        assertTrue(drawer.isFinishing());
        // Closed without RESULT_OK: the caller goes on without a signed-in customer.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(drawer).getResultCode());

        // As the cart's checkout opens it (checkout=true): an order needs a signed-in customer.
        AuthActivity checkout = Robolectric.buildActivity(AuthActivity.class, signIn(true)).setup().get();
        assertEquals(View.GONE, checkout.findViewById(R.id.loginGuest).getVisibility());
    }

    private static Intent signIn(boolean checkout) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class);
        intent.putExtra("sign_in", true);
        intent.putExtra("guest", false);
        intent.putExtra("checkout", checkout);
        return intent;
    }
}
