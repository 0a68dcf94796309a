/*
 * Runs the delete-account flow end to end against a stub backend started once for the class. After
 * the splash, a customer signs in, opens the profile from the drawer, opens the delete dialog and
 * confirms it. The test waits on the main looper until the local session has no customer, then
 * queries the backend with the old token through LogoutTest.status from the same package.
 */
package app.logout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import backendstub.BackendServer;
import ui.binding.DialogBindingBase;
import com.zenmefen.R;
import com.zenmefen.account.SignedInCustomer;
import com.zenmefen.account.account.ProfileFragment;
import com.zenmefen.utils.helper.SessionStore2;
import launcher.AppStart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The profile's delete-account dialog, confirmed, deletes the account at the backend and signs the customer out. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {
    /**
     * Shared by every test of the class: started before the first and stopped after the last.
     */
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
    public void confirmedDeleteRemovesTheAccount() throws Exception {
        AppStart.runSplash();
        String id = SignedInCustomer.signIn(backend, "966501234004");
        // Read now, while signed in, so that the backend can be queried with it after the account
        // is deleted.
        String token = app.solo.SoloSession.getInstance().getToken();

        ProfileFragment profile = (ProfileFragment) SignedInCustomer.openFromDrawer(R.id.drawer_profile);
        profile.binding.deleteAccountButton.performClick();
        // The click only queues the dialog. Running the pending main-thread work lets the fragment
        // be added before it is looked up.
        ShadowLooper.idleMainLooper();
        // The dialog is found by the tag it was shown with, its class's toString. Its binding's
        // negative button is the one this flow clicks to confirm.
        DeleteAccountDialogFragment dialog = (DeleteAccountDialogFragment) profile.getParentFragmentManager()
                .findFragmentByTag(DeleteAccountDialogFragment.class.toString());
        ((DialogBindingBase) dialog.requireBinding()).negativeButton.performClick();

        // Deletion finishes asynchronously, so the test polls the main looper until the customer
        // is cleared.
        AppStart.awaitOnMainLooper(() -> !SessionStore2.getInstance().hasCustomer());
        assertFalse(SessionStore2.getInstance().hasCustomer());
        // The account is gone: its token names no customer any more.
        assertEquals(401, LogoutTest.status(backend.baseUrl() + "customers/" + id, token));
    }
}
