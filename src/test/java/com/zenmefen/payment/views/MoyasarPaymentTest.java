package com.zenmefen.payment.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import backendstub.BackendServer;
import com.moyasar.android.sdk.PaymentResult;
import com.moyasar.android.sdk.PaymentSheet;
import launcher.AppStart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J27: the Moyasar sheet's completed card payment is handed back to checkout with its payment id and status. */
@RunWith(RobolectricTestRunner.class)
public class MoyasarPaymentTest {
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
    public void completedPaymentIsHandedBack() throws Exception {
        AppStart.runSplash();
        // The card is paid in the sheet (the stand-in's answer for this test only).
        PaymentSheet.setNextResult(new PaymentResult.Completed(new PaymentResult.Payment("pay_77", "paid")));

        // As checkout's moyasarLauncher starts it (MoyasarLaunchRunnable): the order, its amount, items and key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoyasarActivity.class)
                .putExtra("order_id", "12").putExtra("order_amount", 22.0)
                .putExtra("menu_items", "[{\"name\":\"Chicken Burger\",\"price\":22.0}]").putExtra("api_key", "pk_test");
        MoyasarActivity activity = Robolectric.buildActivity(MoyasarActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("pay_77", result.getStringExtra("moyasar_id"));
        assertEquals("paid", result.getStringExtra("moyasar_status"));
    }
}
