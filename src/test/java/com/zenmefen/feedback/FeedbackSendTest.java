package com.zenmefen.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.api.SoloApi;
import backendstub.BackendServer;
import com.zenmefen.R;
import com.zenmefen.splash.SplashActivity;
import com.zenmefen.utils.helper.SessionStore;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J48: the contact form refuses an empty name, then sends the filled form to the backend and closes once it is accepted. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackSendTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start(0);
        System.setProperty("backend.url", backend.baseUrl());
        SoloApi.sharedInstance = null;
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("backend.url");
    }

    @Test
    public void filledFormIsSentAndTheScreenCloses() throws InterruptedException {
        // The splash stores the concept, whose mobile format and name the form uses.
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup();
        for (int i = 0; i < 200 && SessionStore.getInstance().getConcept() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, new Intent(context, FeedbackActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.email_address)).setText("sara@example.com");
        ((EditText) activity.findViewById(R.id.phone_number)).setText("512345678");
        ((EditText) activity.findViewById(R.id.comment)).setText("The burger was great");
        activity.findViewById(R.id.submit).performClick();
        TextView nameError = activity.findViewById(R.id.full_name_error);
        assertEquals(View.VISIBLE, nameError.getVisibility());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.full_name_input)).setText("Sara Ali");
        activity.findViewById(R.id.submit).performClick();
        assertEquals(View.GONE, nameError.getVisibility());
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(activity.isFinishing());
    }
}
