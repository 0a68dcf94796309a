package com.zenmefen.authentication.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;
import androidx.credentials.GetCredentialResponse;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import app.auth2.AddNumberDialogFragment;
import app.dispatch.TaskRunner;
import backendstub.BackendServer;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.zenmefen.R;
import com.zenmefen.auth.views.AuthActivity;
import launcher.AppStart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J08: a Google account without a number adds one on the sheet and goes on to the code sent to it. */
@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest {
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
    public void googleAccountAddsANumberThenGetsTheCodePage() throws Exception {
        AppStart.runSplash();
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class).putExtra("sign_in", true)).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_auth);
        NavController nav = host.getNavController();
        LoginFragment login = (LoginFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();

        // The credential Google's sign-in hands back, passed on as the button's coroutine does (SuspendActionLambda 10).
        GoogleIdTokenCredential google = new GoogleIdTokenCredential.Builder()
                .setId("sara@example.com").setIdToken("google-id-token-1").setGivenName("Sara").build();
        activity.runOnUiThread(new TaskRunner(20, new GetCredentialResponse(google), login));

        // POST login: a new account without a number gets the add-number sheet.
        AppStart.awaitOnMainLooper(() -> login.getChildFragmentManager().findFragmentByTag("AddNumberDialogFragment") != null);
        AddNumberDialogFragment sheet = (AddNumberDialogFragment) login.getChildFragmentManager().findFragmentByTag("AddNumberDialogFragment");
        assertNotNull(sheet);
        ((EditText) sheet.binding.phoneNumberEdit).setText("501112255");
        sheet.binding.sendCodeButton.performClick();

        // The number is saved with its dial code and the code page opens for it.
        AppStart.awaitOnMainLooper(() -> nav.getCurrentDestination().getId() == R.id.loginOTPFragment);
        assertEquals(R.id.loginOTPFragment, nav.getCurrentDestination().getId());
        assertEquals("966501112255", nav.getCurrentBackStackEntry().getArguments().getString("phoneNumber"));
        assertEquals("Sara", nav.getCurrentBackStackEntry().getArguments().getString("givenName"));
        assertNotNull(backend.lastOtp("966501112255"));
    }
}
