/*
 * Runs the order tracker against the backend stub, reaching it through a signed-in customer's
 * order history as the app does. trackerOfANewOrder signs in, places an order, waits until the
 * session holds it as the current order and taps the history's action button; both tests start
 * from the tracker it returns. One test confirms the cancel dialog and then checks the backend
 * status and the tracker's views. The other checks that the cancel countdown restarts when the
 * tracker is switched to a second order.
 */
package com.zenmefen.order.ordertrackernew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.order.tracker.CancelOrderDialog;
import backendstub.BackendServer;
import com.zenmefen.R;
import com.zenmefen.account.SignedInCustomer;
import com.zenmefen.history.historynew.NewHistoryFragment;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import launcher.AppStart;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The live order's tracker (the history card's "Track Order") shows its status, branch and items with the
 * cancel frame counting down, and cancels the order once its dialog is confirmed; the order then shows as cancelled, its countdown gone.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelOrderTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppStart.startBackend();
        // Set once, before any test places an order, so it applies to every order in this class.
        backend.setOrderStepSeconds(0);
    }

    @AfterClass
    public static void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void confirmedCancelCancelsTheLiveOrder() throws Exception {
        OrderNewTrackerFragment tracker = trackerOfANewOrder("966501234009");
        String order = tracker.getOrderId();
        // The tracker fills these views after the order loads, so the wait covers all four at
        // once. The assertions then compare them with the presenter's loaded order and store
        // rather than fixed strings.
        AppStart.awaitOnMainLooper(() -> tracker.binding.orderList.getAdapter() != null && tracker.binding.estimatedLabel.length() > 0
                && tracker.binding.addressDetails.addressName.length() > 0 && tracker.binding.cancelOrder.timerCancel.length() > 0);
        assertEquals(1, tracker.binding.orderList.getAdapter().getItemCount());
        assertEquals(tracker.getPresenter().order.getOrderStatus().getDescription(), tracker.binding.estimatedLabel.getText().toString());
        assertEquals(tracker.getPresenter().store.getAttributes().getName(), tracker.binding.addressDetails.addressName.getText().toString());
        assertEquals(View.VISIBLE, tracker.binding.cancelOrder.cancelOrder.getVisibility());
        assertEquals(View.GONE, tracker.binding.cancelledText.getVisibility());

        // executePendingTransactions commits the dialog's show at once, so it can be found by its
        // tag before its cancelButton confirms the cancellation.
        tracker.binding.cancelOrder.cancelOrder.performClick();
        tracker.getChildFragmentManager().executePendingTransactions();
        CancelOrderDialog dialog = (CancelOrderDialog) tracker.getChildFragmentManager().findFragmentByTag("CancelOrderDialog");
        dialog.getViewBinding().cancelButton.performClick();

        // The cancellation is checked on both sides: the fragment's own flag first, then the
        // status stored by the backend.
        AppStart.awaitOnMainLooper(tracker::isCancelled);
        assertTrue(tracker.isCancelled());
        assertEquals("cancelled-by-customer", status(order));
        // The cancelled label is waited for separately because it can appear after the flag is
        // set. The cancel frame must then be GONE and the timer no longer shown.
        AppStart.awaitOnMainLooper(() -> tracker.binding.cancelledText.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tracker.binding.cancelledText.getVisibility());
        assertEquals(View.GONE, tracker.binding.cancelOrder.cancelOrder.getVisibility());
        assertFalse(tracker.binding.cancelOrder.timerCancel.isShown());
    }

    @Test
    public void anotherOrderCountsDownItsOwnCancelWindow() throws Exception {
        OrderNewTrackerFragment tracker = trackerOfANewOrder("966501234019");
        // The first order's countdown must reach 01:58 before the switch. Reading 01:59 afterwards
        // can only mean the window restarted for the new order rather than continuing from the
        // first order's value.
        AppStart.awaitOnMainLooper(() -> "01:58".contentEquals(tracker.binding.cancelOrder.timerCancel.getText()));

        // The tracker switches to a second live order: its cancel window counts down from the start.
        OrderHistory second = new OrderHistory();
        // placeOrder returns the new order's id, which is the only field set on the OrderHistory
        // handed to the tracker.
        second.setId(SignedInCustomer.placeOrder(backend));
        tracker.showOrderHistory(second);
        AppStart.awaitOnMainLooper(() -> "01:59".contentEquals(tracker.binding.cancelOrder.timerCancel.getText()));
    }

    /** Signs the customer in, places an order and opens it from the order history's live-order button. */
    private static OrderNewTrackerFragment trackerOfANewOrder(String phone) throws Exception {
        AppStart.runSplash();
        SignedInCustomer.signIn(backend, phone);
        String order = SignedInCustomer.placeOrder(backend);

        NewHistoryFragment history = (NewHistoryFragment) SignedInCustomer.openFromDrawer(R.id.drawer_history);
        // The history counts as loaded once the session's CurrentOrderID preference equals the new
        // order. Only then does the action button refer to that order.
        AppStart.awaitOnMainLooper(() -> order.equals(SessionStore.getInstance().preferences.getString("CurrentOrderID", null)));
        history.binding.actionButton.performClick();
        OrderNewTrackerFragment tracker = (OrderNewTrackerFragment) SignedInCustomer.shown(history.requireActivity());
        // Guards that the tracker opened this test's order and not one left in the session by the
        // other test.
        assertEquals(order, tracker.getOrderId());
        return tracker;
    }

    private static String status(String order) throws Exception {
        JSONObject attrs = new JSONObject(SignedInCustomer.call(backend, "GET", "orders/" + order, null)).getJSONObject("data").getJSONObject("attributes");
        // Reads status and falls back to order-status when the reply carries only that key.
        return attrs.optString("status", attrs.optString("order-status"));
    }
}
