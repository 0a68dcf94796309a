/*
 * Runs the logout flow end to end against a stub backend started once for the class. After the
 * splash, a customer signs in, opens the profile from the drawer, taps logout and confirms in the
 * dialog. The test then waits on the main looper until the local session has no customer, and
 * checks that the stored token is empty and that the backend refuses the old token.
 */
package app.logout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import backendstub.BackendServer;
import bindings.LogoutBinding;
import com.zenmefen.R;
import com.zenmefen.account.SignedInCustomer;
import com.zenmefen.account.account.ProfileFragment;
import com.zenmefen.utils.helper.SessionStore2;
import java.io.IOException;
import launcher.AppStart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The profile's logout, confirmed, closes the session at the backend and signs the customer out of the app. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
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
    public void confirmedLogoutEndsTheSession() throws Exception {
        AppStart.runSplash();
        String id = SignedInCustomer.signIn(backend, "966501234003");
        // Kept before logout, because logout empties the session token and the backend check needs
        // the old one.
        String token = app.solo.SoloSession.getInstance().getToken();

        ProfileFragment profile = (ProfileFragment) SignedInCustomer.openFromDrawer(R.id.drawer_profile);
        profile.binding.logoutButton.performClick();
        // Runs queued main-thread work so the logout dialog fragment is added before it is looked
        // up by tag.
        ShadowLooper.idleMainLooper();
        LogoutFragment dialog = (LogoutFragment) profile.getParentFragmentManager().findFragmentByTag(LogoutFragment.class.toString());
        ((LogoutBinding) dialog.getBinding()).confirmBtn.performClick();

        // Logout completes asynchronously, and polling the main looper lets its callbacks run
        // until the customer is cleared.
        AppStart.awaitOnMainLooper(() -> !SessionStore2.getInstance().hasCustomer());
        assertFalse(SessionStore2.getInstance().hasCustomer());
        // After logout the token is an empty string, not null.
        assertEquals("", app.solo.SoloSession.getInstance().getToken());
        // The backend no longer takes the old token.
        assertEquals(401, status(backend.baseUrl() + "customers/" + id, token));
    }

    /**
     * Sends a GET with the token in a Bearer Authorization header and returns the HTTP status, for
     * example 401 once the backend refuses the token. getResponseCode returns error codes without
     * throwing, so 401 can be compared directly.
     */
    static int status(String url, String token) throws IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        return c.getResponseCode();
    }
}
