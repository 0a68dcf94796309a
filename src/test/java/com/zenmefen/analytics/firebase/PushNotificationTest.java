/*
 * Hands FCM data messages straight to the app's FirebaseService and reads back what it posted
 * through Robolectric's NotificationManager shadow. The body field's JSON supplies the title and
 * text. An optional expandableDetails JSON supplies the expanded big text, and a notification is
 * still posted without it.
 */
package com.zenmefen.analytics.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push: a campaign message handed to the app's FCM service is shown as a notification that opens the splash. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void campaignPushIsShownAndOpensTheSplash() {
        // Building through Robolectric runs the service's onCreate before the message is
        // delivered.
        FirebaseService service = Robolectric.buildService(FirebaseService.class).create().get();
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("senderSource", "capillary")
                .addData("body", "{\"title\":\"Weekend deal\",\"message\":\"Two burgers for one\"}")
                .addData("expandableDetails", "{\"message\":\"Only until Sunday\"}")
                .build();

        // Called directly, so no FCM connection is involved.
        service.onMessageReceived(message);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow keeps each notification posted, so one message must give exactly one entry.
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Weekend deal", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Two burgers for one", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The expanded text comes from expandableDetails.message, while the collapsed text comes
        // from body.message.
        assertEquals("Only until Sunday", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // The shadow of the content PendingIntent exposes the Intent it wraps, so the tap target
        // can be checked without firing it.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.zenmefen.splash.SplashActivity", opens.getComponent().getClassName());
    }

    @Test
    public void campaignPushWithoutExpandableDetailsIsShown() {
        FirebaseService service = Robolectric.buildService(FirebaseService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("senderSource", "capillary")
                .addData("body", "{\"title\":\"Weekend deal\",\"message\":\"Two burgers for one\"}")
                .build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Taking index 0 throws if nothing was posted, so this also checks that a notification
        // appears.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Weekend deal", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
