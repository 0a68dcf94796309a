/*
 * Checks the in-app review prompt end to end on Robolectric. The stub backend runs once for the
 * class, and the splash loads the session and its concept. MainActivity is then opened with the
 * extras checkout passes after a placed order. The test reads the next scheduled alarm from the
 * shadow AlarmManager and checks that it targets InAppRatingBroadcastReceivers at the concept's
 * delay. It then fires the alarm and waits for the PlayCore log line that shows a review was
 * requested for this package.
 */
package com.zenmefen.util.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import backendstub.BackendServer;
import com.zenmefen.main.MainActivity;
import com.zenmefen.utils.helper.SessionStore;
import launcher.AppStart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

/** After a placed order the main screen sets the review alarm at the concept's delay; when it fires, Play's review flow is asked for over the current screen. */
@RunWith(RobolectricTestRunner.class)
public class InAppReviewPromptTest {
    /**
     * One stub backend is shared by every test in the class, so it is static and lives from the
     * class setup to the class teardown.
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
    public void placedOrderPromptsForAReviewAfterTheConceptsDelay() throws Exception {
        AppStart.runSplash();
        // Lets the shadow AlarmManager report that exact alarms may be scheduled before the
        // activity schedules anything.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Taken before the activity is built, so the delay worked out later is at least the
        // configured one. Example: with 30 prompt seconds the accepted window is 30000 to 34999
        // ms.
        long before = System.currentTimeMillis();
        // Checkout opens the main screen this way once the order is placed (PaymentCompletionTask).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("payment", true).putExtra("order_id", "1");
        // setup() drives the activity through create, start and resume, which is where the alarm
        // gets scheduled.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // Checks which receiver the alarm's PendingIntent would start, by reading the saved
        // intent's component class name.
        assertEquals(InAppRatingBroadcastReceivers.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        long delay = alarm.triggerAtTime - before;
        // The 1000L makes the seconds-to-milliseconds product a long.
        long expected = SessionStore.getInstance().getConcept().getPromptRatingSeconds() * 1000L;
        assertTrue("alarm in " + delay + " ms", delay >= expected && delay < expected + 5000);

        // Sends the alarm's PendingIntent, which runs the rating receiver.
        alarms.fireAlarm(alarm);
        String asked = "requestInAppReview (" + activity.getPackageName() + ")";
        AppStart.awaitOnMainLooper(() -> ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(l -> l.msg.contains(asked)));
        // Repeats the condition as an assertion, so the test fails here if the wait ended without
        // the log line.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(l -> l.msg.contains(asked)));
    }
}
