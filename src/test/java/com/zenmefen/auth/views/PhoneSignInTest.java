package com.zenmefen.auth.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import backendstub.BackendServer;
import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.zenmefen.R;
import com.zenmefen.analytics.firebase.FirebaseService;
import com.zenmefen.main.MainActivity;
import com.zenmefen.utils.helper.SessionStore2;
import com.zenmefen.utils.widgets.otp.OTPTextView;
import launcher.AppStart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** A customer signs in from the drawer with a mobile number and the one-time code sent to it (and is the analytics SDK's user). */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignInTest {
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
    public void numberAndCodeSignTheCustomerIn() throws Exception {
        AppStart.runSplash();
        // Signed out (as the app's sign-out leaves it), so the sign-in screen does not close itself at once.
        SessionStore2.getInstance().setCustomer(null);
        // FCM hands the app its token as it starts.
        Robolectric.buildService(FirebaseService.class).create().get().onNewToken("fcm-token-7");
        // The drawer's sign-in item opens the sign-in screen for a result.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true)).setup().get();
        main.findViewById(R.id.drawer_sign_in).performClick();
        ShadowActivity.IntentForResult intent = shadowOf(main).getNextStartedActivityForResult();
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class, intent.intent).setup().get();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_auth)).getNavController();

        ((EditText) activity.findViewById(R.id.phoneNumberEdit)).setText("501234567");
        activity.findViewById(R.id.loginButton).performClick();

        // POST login sends a code to the number and the code page opens for it.
        AppStart.awaitOnMainLooper(() -> nav.getCurrentDestination().getId() == R.id.loginOTPFragment);
        assertEquals(R.id.loginOTPFragment, nav.getCurrentDestination().getId());
        // Typing the code sent to the number verifies it; a new customer goes on to the name page.
        OTPTextView otp = activity.findViewById(R.id.otpView);
        ((EditText) otp.getFocusView()).setText(backend.lastOtp("966501234567"));
        AppStart.awaitOnMainLooper(() -> nav.getCurrentDestination().getId() == R.id.inputUserDetailFragment);
        assertEquals(R.id.inputUserDetailFragment, nav.getCurrentDestination().getId());
        ((EditText) activity.findViewById(R.id.fullName)).setText("Sara Ali");
        activity.findViewById(R.id.continueButton).performClick();

        // The name is saved (PUT customers/{id}) and sign-in ends with the verified customer stored.
        AppStart.awaitOnMainLooper(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Customer customer = SessionStore2.getInstance().getCustomer();
        assertEquals("966501234567", customer.getAttributes().getMobile());
        // The saved name is stored split (first word, then the rest) and the main screen's drawer greets it.
        assertEquals("Sara", customer.getAttributes().getFirstName());
        assertEquals("Ali", customer.getAttributes().getLastName());
        shadowOf(main).receiveResult(intent.intent, Activity.RESULT_OK, null);
        assertEquals("Sara", ((TextView) main.findViewById(R.id.tv_drawer_name)).getText().toString());
        // The analytics SDK's user is the customer, with the device's push token.
        AppStart.awaitOnMainLooper(() -> AppStart.hydra.user(AppStart.HYDRA_ACCOUNT, "966501234567") != null
                && AppStart.hydra.user(AppStart.HYDRA_ACCOUNT, "966501234567").has("tokens"));
        JsonObject user = AppStart.hydra.user(AppStart.HYDRA_ACCOUNT, "966501234567");
        assertEquals("Sara", user.get("first_name").getAsString());
        assertEquals("fcm-token-7", user.getAsJsonArray("tokens").get(0).getAsJsonObject().get("interface_id").getAsString());
    }
}
