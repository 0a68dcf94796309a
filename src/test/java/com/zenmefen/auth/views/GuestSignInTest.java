package com.zenmefen.auth.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import backendstub.BackendServer;
import com.zenmefen.R;
import com.zenmefen.main.MainActivity;
import com.zenmefen.verification.views.VerifyCodeDialogFragment;
import launcher.AppStart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A guest enters name and number, the code is sent, the guest code dialog opens for that number and its code lets the guest go on, as the analytics SDK's user. */
@RunWith(RobolectricTestRunner.class)
public class GuestSignInTest {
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
    public void guestGetsTheCodeDialogForTheNumber() throws Exception {
        AppStart.runSplash();
        // As the sign-in screen's guest button opens it (SignInClickListener 1).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuestActivity.class);
        intent.putExtra("cart", true);
        GuestActivity activity = Robolectric.buildActivity(GuestActivity.class, intent).setup().get();
        activity.firstName.setText("Sara Ali");
        activity.phoneNumber.setText("501112244");
        activity.findViewById(R.id.guest_guest).performClick();

        // POST customers answers with the new customer; the guest code dialog opens for the number.
        AppStart.awaitOnMainLooper(() -> activity.getSupportFragmentManager().findFragmentByTag("VerifyCodeDialogFragment") != null);
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("VerifyCodeDialogFragment");
        assertNotNull(dialog);
        Bundle args = dialog.getArguments();
        assertTrue(args.getBoolean("guest"));
        assertTrue(args.getBoolean("cart"));
        String mobile = args.getString("phone_number");
        assertTrue(mobile, mobile.endsWith("501112244"));
        assertNotNull(backend.lastOtp(mobile));
        assertEquals(false, args.getString("customer_id").isEmpty());

        // Entering the code verifies the guest, who goes on to the cart (the analytics SDK has started).
        ((VerifyCodeDialogFragment) dialog).fillOtpCode(backend.lastOtp(mobile));
        AppStart.awaitOnMainLooper(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("sign_in", false));
        assertTrue(next.getBooleanExtra("cart", false));
        // The analytics SDK, started by the splash from the remote config, holds the guest.
        String customer = args.getString("customer_id");
        AppStart.awaitOnMainLooper(() -> AppStart.hydra.user(AppStart.HYDRA_ACCOUNT, customer) != null);
        assertEquals("Sara", AppStart.hydra.user(AppStart.HYDRA_ACCOUNT, customer).get("first_name").getAsString());
    }

    @Test
    public void codeFilledFromTheSmsShowsInTheCells() throws Exception {
        AppStart.runSplash();
        GuestActivity activity = Robolectric.buildActivity(GuestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GuestActivity.class)).setup().get();
        activity.firstName.setText("Omar Saleh");
        activity.phoneNumber.setText("501112255");
        activity.findViewById(R.id.guest_guest).performClick();
        AppStart.awaitOnMainLooper(() -> activity.verifyCodeDialog != null && activity.verifyCodeDialog.getView() != null);
        VerifyCodeDialogFragment dialog = activity.verifyCodeDialog;
        RecyclerView cells = dialog.requireView().findViewById(R.id.otp_list);
        String code = backend.lastOtp(dialog.getArguments().getString("phone_number"));

        // The SMS retriever hands the code to the open dialog, which submits it; each cell shows its digit.
        dialog.fillOtpCode(code);
        AppStart.awaitOnMainLooper(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < cells.getChildCount(); i++) {
            shown.append(((EditText) cells.getChildAt(i).findViewById(R.id.otp)).getText());
        }
        assertEquals(code, shown.toString());
    }
}
