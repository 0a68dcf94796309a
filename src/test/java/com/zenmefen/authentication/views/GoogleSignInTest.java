package com.zenmefen.authentication.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.credentials.GetCredentialResponse;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import app.auth2.AddNumberDialogFragment;
import app.dispatch.TaskRunner;
import backendstub.BackendServer;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.zenmefen.R;
import com.zenmefen.auth.views.AuthActivity;
import com.zenmefen.auth.views.GuestActivity;
import com.zenmefen.main.MainActivity;
import com.zenmefen.utils.helper.SessionStore2;
import com.zenmefen.verification.views.CodeDialogFragment;
import java.util.HashSet;
import launcher.AppStart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A Google account without a number adds one on the sheet and goes on to the code sent to it. */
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
        // The sheet's dialog is built with the theme its onCreate sets.
        assertTrue(sheet.requireDialog().getContext().getTheme().toString().contains("style/AppBottomSheetDialogTheme"));
        ((EditText) sheet.binding.phoneNumberEdit).setText("501112255");
        sheet.binding.sendCodeButton.performClick();

        // The number is saved with its dial code and the code page opens for it.
        AppStart.awaitOnMainLooper(() -> nav.getCurrentDestination().getId() == R.id.loginOTPFragment);
        assertEquals(R.id.loginOTPFragment, nav.getCurrentDestination().getId());
        assertEquals("966501112255", nav.getCurrentBackStackEntry().getArguments().getString("phoneNumber"));
        assertEquals("Sara", nav.getCurrentBackStackEntry().getArguments().getString("givenName"));
        assertNotNull(backend.lastOtp("966501112255"));
    }

    @Test
    public void legacyGuestScreensGoogleAccountAddsItsNumberInTheCodeDialog() throws Exception {
        AppStart.runSplash();
        // As the sign-in screen's "Continue as Guest" opens it after a heart tapped on the home (SignInClickListener 1).
        GuestActivity activity = Robolectric.buildActivity(GuestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GuestActivity.class).putExtra("favorite_home", true)).setup().get();
        activity.findViewById(R.id.guest_google).performClick();
        // The account Google's sign-in screen hands back, received as GuestResultHandler 0 receives it.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-2", "google-id-token-2", "omar@example.com",
                "Omar", "Omar", null, null, 0L, "g-2", new HashSet<>());
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));

        // POST login: a new account without a number gets the code dialog, asking for the number.
        AppStart.awaitOnMainLooper(() -> activity.codeDialog != null && activity.codeDialog.getView() != null
                && "ENTER PHONE NUMBER".equals(activity.codeDialog.getView().<TextView>findViewById(R.id.title).getText().toString()));
        CodeDialogFragment dialog = activity.codeDialog;
        EditText field = dialog.getView().findViewById(R.id.code);
        field.setText("12");
        dialog.getView().findViewById(R.id.sendConfirm).performClick();
        AppStart.awaitOnMainLooper(() -> alert() != null);
        assertEquals("The phone number is not valid", alert());

        // POST resendsms names the customer, who has no number yet: the code is sent to the number and asked for.
        field.setText("598765432");
        dialog.getView().findViewById(R.id.sendConfirm).performClick();
        AppStart.awaitOnMainLooper(() -> dialog.hasPhoneNumber);
        assertEquals("VERIFY PHONE NUMBER", dialog.getView().<TextView>findViewById(R.id.title).getText().toString());
        String code = backend.lastOtp("966598765432");
        assertNotNull(code);

        field.setText("0000");
        dialog.getView().findViewById(R.id.sendConfirm).performClick();
        AppStart.awaitOnMainLooper(() -> alert() != null);
        assertEquals("The verification code is incorrect", alert());

        // The code sent verifies the customer, with the number, and the home opens signed in.
        field.setText(code);
        dialog.getView().findViewById(R.id.sendConfirm).performClick();
        AppStart.awaitOnMainLooper(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("sign_in", false));
        Customer customer = SessionStore2.getInstance().getCustomer();
        assertEquals("verified", customer.getAttributes().getStatus());
        assertEquals("966598765432", customer.getAttributes().getMobile());
    }

    /** The message of the alert shown last, while it shows (the loading dialog has none). */
    private static String alert() {
        TextView message = ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().findViewById(android.R.id.message) : null;
        return message == null || message.getText().length() == 0 ? null : message.getText().toString();
    }
}
