/*
 * Drives the feedback screen under Robolectric against a stub backend that starts once for the
 * class. The splash runs first, and then the form is submitted with every field but the full name.
 * That must show the name error and keep the activity open. After the name is typed, a second
 * submit hides the error, and the test waits on the main looper until the activity finishes.
 */
package com.zenmefen.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import backendstub.BackendServer;
import launcher.AppStart;
import com.zenmefen.R;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The contact form refuses an empty name, then sends the filled form to the backend and closes once it is accepted. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackSendTest {
    /**
     * Shared by every test in the class; it is set in startBackend and stopped in stopBackend.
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
    public void filledFormIsSentAndTheScreenCloses() throws InterruptedException {
        // The splash stores the concept, whose mobile format and name the form uses.
        Context context = RuntimeEnvironment.getApplication();
        AppStart.runSplash();

        // setup() takes the activity through create, start and resume, so its views exist before
        // the fields are filled.
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, new Intent(context, FeedbackActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.email_address)).setText("sara@example.com");
        ((EditText) activity.findViewById(R.id.phone_number)).setText("512345678");
        ((EditText) activity.findViewById(R.id.comment)).setText("The burger was great");
        // With the name left empty, the click must stop at validation.
        activity.findViewById(R.id.submit).performClick();
        TextView nameError = activity.findViewById(R.id.full_name_error);
        assertEquals(View.VISIBLE, nameError.getVisibility());
        // A rejected form leaves the screen open.
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.full_name_input)).setText("Sara Ali");
        activity.findViewById(R.id.submit).performClick();
        assertEquals(View.GONE, nameError.getVisibility());
        // The screen closes only after the backend accepts the form, so the test waits on the main
        // looper instead of asserting right after the click.
        AppStart.awaitOnMainLooper(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }
}
