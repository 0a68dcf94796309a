/*
 * Checks the app's handling of a 401 reply against the stub backend. After a customer signs in and
 * the main screen opens, the test sends a customer request through the app's own Retrofit service
 * with a bearer token the backend does not know. The refused reply must clear the stored customer
 * and raise an alert dialog once the main looper runs. The test then empties the main screen's
 * queue of started intents and taps the dialog's positive button. It expects an intent to the auth
 * screen that asks for sign-in and clears the task.
 */
package com.zenmefen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import app.api.SoloApi;
import app.api2.CustomerService;
import app.solo.RequestHeaders;
import backendstub.BackendServer;
import com.zenmefen.account.SignedInCustomer;
import com.zenmefen.auth.views.AuthActivity;
import com.zenmefen.utils.helper.SessionStore2;
import launcher.AppStart;
import java.util.HashMap;
import java.util.Map;
import okhttp3.ResponseBody;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A request refused with 401 signs the customer out and the dialog's button opens sign-in again. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiredTest {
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
    public void expiredSessionSignsOutAndReopensSignIn() throws Exception {
        AppStart.runSplash();
        // The returned id becomes the customer path parameter of the refused request below.
        String id = SignedInCustomer.signIn(backend, "966501119988");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true)).setup().get();

        // The backend refuses a token it no longer knows; the app's own client (DynamicHolder.initHttpClient's
        // interceptors: the session interceptor, kind 0) sees the 401.
        Map<String, String> headers = new HashMap<>(RequestHeaders.instance.buildJsonHeaders());
        // The headers are copied into a new map first, so this put touches only this request's
        // headers.
        headers.put("Authorization", "Bearer expired-token");
        // execute() runs the call synchronously on the test thread; the dialog shows only after
        // the main looper runs, hence the wait that follows.
        retrofit2.Response<ResponseBody> refused =
                ((CustomerService) SoloApi.createAddressService().service).getCustomer(headers, id).execute();
        assertEquals(401, refused.code());
        AppStart.awaitOnMainLooper(() -> ShadowDialog.getLatestDialog() != null);

        // The store is empty though the test never cleared it, so the sign-out came from the 401
        // handling.
        assertFalse(SessionStore2.getInstance().hasCustomer());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // With the queue emptied here, the intent read after the click can only come from the
        // dialog's button.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // Screens the main screen opened itself are not the job's.
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks the click posted, so the started intent is recorded before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("sign_in", false));
        // The clear-task bit makes the sign-in screen start a fresh task instead of sitting above
        // the main screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
