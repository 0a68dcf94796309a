/*
 * Rates a finished order two ways against a stub backend. The first test opens the order from the
 * history and dismisses the main screen's automatic prompt. It then opens the rating sheet from
 * the details and checks the sheet's state before and after a star. Next it submits a comment and
 * checks both the backend's stored feedback and the details' rated state. The second test starts
 * the main screen directly and answers its prompt. The feedbacks helper reads an order's feedback
 * list from the backend for these checks.
 */
package com.zenmefen.history.historynew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.FragmentManager;
import app.databinding2.OrderDetailsBinding;
import app.history.fragments.RatingBarDialogFragment;
import app.orders.ui.ItemViewHolder;
import app.orders.ui.ListingViewHolder;
import backendstub.BackendServer;
import com.zenmefen.R;
import com.zenmefen.account.SignedInCustomer;
import com.zenmefen.main.MainActivity;
import launcher.AppStart;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** A finished order's "rate" in its details opens the rating sheet with the order's date; a star rating shows the question, comment and submit, which send the order's feedback, and the order then shows as rated, with its rated note and ratings. The main screen prompts for it too. */
@RunWith(RobolectricTestRunner.class)
public class RateOrderTest {
    /**
     * Shared by both tests; each test signs in with its own number, so their orders stay apart.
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
    public void ratingIsSentAsTheOrdersFeedback() throws Exception {
        AppStart.runSplash();
        SignedInCustomer.signIn(backend, "966501234008");
        String order = SignedInCustomer.placeOrder(backend);
        // The main screen prompts for a finished, unrated order, and that is why a prompt appears
        // below.
        backend.setOrderStatus(order, "finished");

        NewHistoryFragment history = (NewHistoryFragment) SignedInCustomer.openFromDrawer(R.id.drawer_history);
        // The main screen's own prompt for the finished order (the other test) is closed first.
        FragmentManager main = history.requireActivity().getSupportFragmentManager();
        // The prompt is shown asynchronously under the tag "RatingBarDialogFragment", so the test
        // waits for the tag before dismissing it.
        AppStart.awaitOnMainLooper(() -> main.findFragmentByTag("RatingBarDialogFragment") != null);
        ((RatingBarDialogFragment) main.findFragmentByTag("RatingBarDialogFragment")).binding.backButton.performClick();
        // A count of 1 means the finished order's row has loaded.
        AppStart.awaitOnMainLooper(() -> history.getBinding().listRecycler.getAdapter().getItemCount() == 1);
        ((ItemViewHolder) SignedInCustomer.firstRow(history.getBinding().listRecycler)).binding.viewDetails.performClick();
        NewOrderDetailsFragment details = (NewOrderDetailsFragment) SignedInCustomer.shown(history.requireActivity());
        OrderDetailsBinding binding = ReflectionHelpers.getField(details, "binding");
        // Waits for both the item list and the order number, so the details are fully loaded
        // before rating.
        AppStart.awaitOnMainLooper(() -> binding.itemsList.getAdapter().getItemCount() == 1 && binding.deliverTotal.getText().length() > 0);

        // Not rated yet: no rated note.
        assertFalse(binding.youRatedLabel.isShown());
        // The details' rating sheet uses the same tag as the main screen's prompt, which was
        // dismissed above, so the lookup finds this sheet.
        binding.rateButton.performClick();
        FragmentManager fm = details.requireActivity().getSupportFragmentManager();
        AppStart.awaitOnMainLooper(() -> fm.findFragmentByTag("RatingBarDialogFragment") != null);
        RatingBarDialogFragment sheet = (RatingBarDialogFragment) fm.findFragmentByTag("RatingBarDialogFragment");
        // The sheet's dialog is built with the transparent theme its onCreate sets.
        assertTrue(sheet.requireDialog().getContext().getTheme().toString().contains("style/TransparentBottomSheetTheme"));
        // Before a star: the order's date shows; the question, comment field and Submit do not.
        String date = sheet.binding.questionText.getText().toString();
        // Before any star is set, questionText shows the order's date; it must be non-empty so the
        // later equality check means something.
        assertTrue(sheet.binding.questionText.isShown() && !date.isEmpty());
        assertFalse(sheet.binding.getRatingName().isShown() || sheet.binding.otherFeedbackEdit.isShown() || sheet.binding.submitButton.isShown());
        ((ListingViewHolder) SignedInCustomer.firstRow(sheet.binding.ratingsList)).binding.ratingStar.setRating(4f);
        // Setting a star leaves the date text unchanged.
        assertEquals(date, sheet.binding.questionText.getText().toString());
        // The star reveals the question, the comment field and Submit together.
        assertEquals("Do you have any other feedback?", sheet.binding.getRatingName().getText().toString());
        assertTrue(sheet.binding.getRatingName().isShown() && sheet.binding.otherFeedbackEdit.isShown() && sheet.binding.submitButton.isShown());
        sheet.binding.otherFeedbackEdit.setText("Loved it");
        // Submitting posts the rating with the comment as the order's feedback.
        sheet.binding.submitButton.performClick();

        // The details fill ratingsListInner only after the submit completes, so a non-null adapter
        // marks the end of the round trip.
        AppStart.awaitOnMainLooper(() -> binding.ratingsListInner.getAdapter() != null);
        // The comment typed in the sheet comes back as the first feedback's body.
        assertEquals("Loved it", feedbacks(order).getJSONObject(0).getJSONObject("attributes").getString("body"));
        // Once rated, Rate is hidden and the full-width Reorder shows instead.
        assertEquals(View.GONE, binding.rateButton.getVisibility());
        assertEquals(View.VISIBLE, binding.reOrderButtonFull.getVisibility());
        assertEquals(View.VISIBLE, binding.ratingLayoutInner.getVisibility());
        assertTrue(binding.youRatedLabel.isShown());
        SignedInCustomer.firstRow(binding.ratingsListInner);
        // Equal counts mean that every rating the adapter holds has a row laid out.
        assertEquals(binding.ratingsListInner.getAdapter().getItemCount(), binding.ratingsListInner.getChildCount());
    }

    @Test
    public void mainScreenPromptSendsTheLastOrdersRating() throws Exception {
        AppStart.runSplash();
        SignedInCustomer.signIn(backend, "966501234009");
        String order = SignedInCustomer.placeOrder(backend);
        backend.setOrderStatus(order, "finished");

        // On its start the main screen finds the last order finished and not rated, and prompts for it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true);
        // The "home" extra makes the activity open its home; setup() runs its start, where the
        // last finished, unrated order is looked up.
        FragmentManager fm = Robolectric.buildActivity(MainActivity.class, intent).setup().get().getSupportFragmentManager();
        AppStart.awaitOnMainLooper(() -> fm.findFragmentByTag("RatingBarDialogFragment") != null);
        RatingBarDialogFragment prompt = (RatingBarDialogFragment) fm.findFragmentByTag("RatingBarDialogFragment");
        ((ListingViewHolder) SignedInCustomer.firstRow(prompt.binding.ratingsList)).binding.ratingStar.setRating(5f);
        // A star alone is enough to submit; no comment is typed here.
        prompt.binding.submitButton.performClick();

        // The feedback is posted asynchronously, so the test polls the backend until one entry
        // exists.
        AppStart.awaitOnMainLooper(() -> feedbacks(order).length() == 1);
        assertEquals(1, feedbacks(order).length());
    }

    /**
     * Fetches the order's feedback array from the backend.
     */
    private static JSONArray feedbacks(String order) {
        try {
            return new JSONObject(SignedInCustomer.call(backend, "GET", "orders/" + order + "/feedbacks", null)).getJSONArray("data");
        } catch (Exception e) {
            // Any failure gives an empty array, so a polling condition reads a length of 0 and
            // retries instead of throwing.
            return new JSONArray();
        }
    }
}
