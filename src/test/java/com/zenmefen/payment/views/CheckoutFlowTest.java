package com.zenmefen.payment.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import androidx.browser.customtabs.CustomTabsService;
import backendstub.BackendServer;
import com.garvatro.components.card.CardComponent;
import com.garvatro.components.core.common.components.InternalCheckoutComponents;
import com.garvatro.components.interfaces.model.PaymentState;
import com.garvatro.components.redirecthandler.customtab.RedirectAuthTabActivity;
import com.ixravel.solosdk.api.models.objects.Integration;
import com.zenmefen.checkout.CheckoutActivity;
import com.zenmefen.checkout.TapCardPaymentTest;
import com.zenmefen.main.NavigationActivity;
import com.zenmefen.utils.helper.SessionStore;
import java.net.HttpURLConnection;
import java.net.URL;
import launcher.AppStart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import paymentsstub.PaymentsServer;

/** A card order placed through the "checkout" gateway opens the card payment screen, which mounts the Flow component for the order's payment session. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutFlowTest {
    private static BackendServer backend;
    private static PaymentsServer payments;

    @BeforeClass
    public static void startBackend() {
        backend = AppStart.startBackend();
        payments = PaymentsServer.start(0);
        System.setProperty("payments.url", payments.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        AppStart.stopBackend(backend);
        System.clearProperty("payments.url");
        payments.stop();
    }

    @Test
    public void flowComponentIsMountedForThePaymentSession() throws Exception {
        // A card order placed at checkout through the "checkout" gateway by a signed-in customer, whose cart fetched the
        // gateway's public key (CartOrderTypeUpdater 0); checkout asks for the order's payment session and starts the
        // Flow screen with its id, token and secret (ResponseDispatcher 28, ActionTask 2).
        CheckoutActivity checkout = TapCardPaymentTest.placeCardOrder(backend, "966501110281");
        TapCardPaymentTest.useGateway("checkout");
        Robolectric.buildActivity(NavigationActivity.class, new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class)
                .putExtra("navigation", "nav_cart")).setup();
        // (An earlier test of this class may have left another key in the session.)
        AppStart.awaitOnMainLooper(() -> SessionStore.getInstance().getIntegration() != null
                && "pk_sbox_checkout_local".equals(SessionStore.getInstance().getIntegration().getValue()));
        assertEquals("pk_sbox_checkout_local", SessionStore.getInstance().getIntegration().getValue());
        checkout.getBinding().placeOrder.performClick();
        AppStart.awaitOnMainLooper(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        Intent intent = shadowOf(checkout).getNextStartedActivity();
        assertEquals(CheckoutFlowActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("payment_session_id").startsWith("ps_"));
        CheckoutFlowActivity activity = Robolectric.buildActivity(CheckoutFlowActivity.class, intent).setup().get();
        AppStart.awaitOnMainLooper(() -> activity.getContainer().getChildCount() == 1);
        assertEquals(1, activity.getContainer().getChildCount());
    }

    /** The card form refuses an invalid card and keeps the screen; a valid one is paid and the payment service's decline ends the flow with failure. */
    @Test
    public void cardIsValidatedThenPaidAndTheDeclineIsReported() throws Exception {
        CheckoutFlowActivity activity = openFlow("ps_2");
        InternalCheckoutComponents components = (InternalCheckoutComponents) activity.getCheckoutComponents();

        enterCard(components.getCardComponent(), "4242424242424241", "12/40", "123");
        components.getFlow().onPayClicked$app(); // what the flow's pay button calls
        CardComponent card = components.getCardComponent();
        AppStart.awaitOnMainLooper(() -> card.getCardNumberViewModel$app().getState().getErrorState().isVisible().getValue());
        assertTrue(card.getCardNumberViewModel$app().getState().getErrorState().isVisible().getValue());
        assertFalse(activity.isFinishing());
        assertEquals(PaymentState.Default.INSTANCE, components.getPaymentState().getValue());

        enterCard(card, "4242424242424242", "12/40", "123");
        components.getFlow().onPayClicked$app();
        AppStart.awaitOnMainLooper(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertFalse(activity.getIntent().getBooleanExtra("success", true));
        assertEquals(new PaymentState.Declined("try_again"), components.getPaymentState().getValue());
    }

    /** Once the payment service approves, the card's token pays the session and the flow ends with success. */
    @Test
    public void cardIsPaidWhenTheServiceApproves() throws Exception {
        CheckoutFlowActivity activity = openFlow("ps_3");
        InternalCheckoutComponents components = (InternalCheckoutComponents) activity.getCheckoutComponents();
        payments.approveNextPayment();

        enterCard(components.getCardComponent(), "5555555555554444", "12/40", "123");
        components.getFlow().onPayClicked$app();
        AppStart.awaitOnMainLooper(activity::isFinishing);
        assertTrue(activity.getIntent().getBooleanExtra("success", false));
        assertEquals(PaymentState.Completed.INSTANCE, components.getPaymentState().getValue());
    }

    /** A card the payment service asks 3-D Secure for opens its page in an Auth Tab; the outcome the page returns with (approved) ends the flow with success. */
    @Test
    public void redirectIsOpenedAndItsOutcomeReported() throws Exception {
        installCustomTabsBrowser();
        CheckoutFlowActivity activity = openFlow("ps_4");
        InternalCheckoutComponents components = (InternalCheckoutComponents) activity.getCheckoutComponents();
        payments.requireRedirectFor("4000000000003220");
        payments.approveNextPayment();

        enterCard(components.getCardComponent(), "4000000000003220", "12/40", "123");
        components.getFlow().onPayClicked$app();
        Intent[] opened = new Intent[1];
        AppStart.awaitOnMainLooper(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);
        RedirectAuthTabActivity tab = Robolectric.buildActivity(RedirectAuthTabActivity.class, opened[0]).setup().get();
        ShadowActivity.IntentForResult page = shadowOf(tab).getNextStartedActivityForResult();
        assertEquals(PaymentState.InProgress.INSTANCE, components.getPaymentState().getValue());

        // The browser loads the 3-D Secure page, which sends it back to the app's redirect scheme.
        HttpURLConnection load = (HttpURLConnection) new URL(page.intent.getData().toString()).openConnection();
        load.setInstanceFollowRedirects(false);
        String back = load.getHeaderField("Location");
        shadowOf(tab).receiveResult(page.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(back)));
        AppStart.awaitOnMainLooper(activity::isFinishing);
        assertTrue(activity.getIntent().getBooleanExtra("success", false));
        assertEquals(PaymentState.Completed.INSTANCE, components.getPaymentState().getValue());
    }

    /** A browser with a Custom Tabs service, as a device has. */
    private static void installCustomTabsBrowser() {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), browser);
        ComponentName service = new ComponentName("org.example.browser", "org.example.browser.TabsService");
        packages.addServiceIfNotPresent(service);
        packages.addIntentFilterForService(service, new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));
    }

    /** The card payment screen as checkout starts it, with the integration's public key stored (the saved-card test starts it too). */
    public static CheckoutFlowActivity openFlow(String sessionId) throws InterruptedException {
        AppStart.runSplash();
        Integration key = new Integration();
        key.setValue("pk_test");
        SessionStore.getInstance().setIntegration(key); // as the integration reply's handler stores it (SwitchingCallback 17)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutFlowActivity.class)
                .putExtra("payment_session_id", sessionId).putExtra("payment_session_token", "tok").putExtra("payment_session_secret", "sec");
        CheckoutFlowActivity activity = Robolectric.buildActivity(CheckoutFlowActivity.class, intent).setup().get();
        AppStart.awaitOnMainLooper(() -> activity.getContainer().getChildCount() == 1);
        return activity;
    }

    public static void enterCard(CardComponent card, String number, String expiry, String cvv) {
        card.getCardNumberViewModel$app().onValueChange(number);
        card.getExpiryDateViewModel$app().onValueChange(expiry);
        card.getCvvViewModel$app().onValueChange(cvv);
    }
}
