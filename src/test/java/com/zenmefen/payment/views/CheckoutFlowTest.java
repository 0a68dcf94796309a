package com.zenmefen.payment.views;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import backendstub.BackendServer;
import launcher.AppStart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J28: the card payment screen mounts the Flow component for the payment session checkout hands it. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutFlowTest {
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
    public void flowComponentIsMountedForThePaymentSession() throws Exception {
        AppStart.runSplash();
        // As checkout's checkoutFlowLauncher starts it (ActionTask 2), with the payment session's id, token and secret.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutFlowActivity.class)
                .putExtra("payment_session_id", "ps_1").putExtra("payment_session_token", "tok_1").putExtra("payment_session_secret", "sec_1");
        CheckoutFlowActivity activity = Robolectric.buildActivity(CheckoutFlowActivity.class, intent).setup().get();
        AppStart.awaitOnMainLooper(() -> activity.getContainer().getChildCount() == 1);
        assertEquals(1, activity.getContainer().getChildCount());
    }
}
