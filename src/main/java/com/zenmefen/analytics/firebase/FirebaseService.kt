/*
 * Turns incoming Firebase Cloud Messaging traffic into local notifications and keeps the device's
 * push registration current. onMessageReceived first asks ActionHandler whether the data payload
 * comes from the hydra sender. If so, it forwards the data to PushStub and builds a notification
 * from the JSON in the "body" and "expandableDetails" fields. Separately, it builds a notification
 * from any standard notification payload. onNewToken hands a refreshed token to the hydra
 * controller, stores it in SessionStore2 and registers it with the payment service, attaching
 * customer details when a customer with a mobile number is stored. Every notification, including
 * those from the static showNotification, goes to the channel whose id and name are the app_name
 * string and takes its id from the shared "NotificationId" counter in SessionStore preferences.
 */
package com.zenmefen.analytics.firebase

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import app.api.SoloApi
import app.dispatch4.NotificationChannelFactory
import channelsetup.ChannelSetup
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import app.hydra.PushStub
import app.hydra.HydraControllerRegistry
import org.json.JSONException
import org.json.JSONObject
import app.push.ActionHandler
import encryption.EncryptionUtils
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ExecutionException

/**
 * Runs as the app's Firebase messaging service; the platform calls onMessageReceived for each
 * delivered message and onNewToken whenever the registration token changes.
 */
class FirebaseService : FirebaseMessagingService() {
    /**
     * The two blocks below are independent: a hydra push that also carries a notification payload
     * passes through both and posts two notifications, each with its own id.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val isHydraPush = try {
            // Double-checked locking creates ActionHandler's shared instance once, so
            // isFromHydraSender below has it to work with even when messages arrive on different
            // threads.
            if (ActionHandler.sharedInstance == null) {
                synchronized(ActionHandler::class.java) {
                    if (ActionHandler.sharedInstance == null) {
                        ActionHandler.sharedInstance = ActionHandler(0)
                    }
                }
            }
            // Any exception from the check is logged and the message counts as not hydra, so a
            // failing check only skips the first block; the notification payload is still handled.
            ActionHandler.isFromHydraSender(remoteMessage.data)
        } catch (ex: Exception) {
            AppHelper.logObject(ex)
            false
        }

        if (isHydraPush) {
            try {
                // Same lazy creation for PushStub before the payload is passed on; a failure here
                // is logged and the local notification is still built and posted.
                if (PushStub.instance == null) {
                    synchronized(PushStub::class.java) {
                        if (PushStub.instance == null) {
                            PushStub.instance = PushStub(0)
                        }
                    }
                }
                PushStub.passPushPayload2(applicationContext, remoteMessage.data)
            } catch (ex: Exception) {
                AppHelper.logObject(ex)
            }

            val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // The channel id given to the builder is the app_name string, matching the channel
            // created below, so both must change together.
            val notificationBuilder = NotificationCompat.Builder(applicationContext, resources.getString(R.string.app_name))
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager?

            if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A channel is created only when none exists yet; Android keeps a channel's sound,
                // lights and vibration from its first creation, so later edits to these settings
                // reach only devices where the channel does not exist yet.
                var channel = notificationManager.getNotificationChannel(resources.getString(R.string.app_name))
                if (channel == null) {
                    ChannelSetup.prepare()
                    channel = NotificationChannelFactory.create(
                        resources.getString(R.string.app_name),
                        resources.getString(R.string.app_name)
                    )
                    channel.description = resources.getString(R.string.app_name)
                    channel.setSound(
                        sound, AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                            .build()
                    )
                    ChannelSetup.applyChannel(channel)
                    ChannelSetup.registerChannel(channel)
                    // Masking with 0xFFFFFF drops the alpha byte and "#FF" makes the color opaque;
                    // for a primary color 0x80123456 the mask yields 0x123456, formatted as
                    // "#FF123456".
                    channel.lightColor = Color.parseColor(java.lang.String.format("#FF%06X", 0xFFFFFF and AppHelper.getPrimaryColor(this)))
                    ChannelSetup.configureChannel(channel)
                    NotificationChannelFactory.configure(channel)
                    channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                    // Registration comes last so the sound, light color and vibration pattern set
                    // above are part of the channel when it is created.
                    notificationManager.createNotificationChannel(channel)
                }
            }

            notificationBuilder.setSmallIcon(R.drawable.notification)
            val title: String
            val description: String
            // Both fields hold JSON text; a missing field becomes "{}", whose optString lookups
            // give empty strings, so the notification then shows an empty title and text.
            val details: String? = remoteMessage.data["body"]
            val expandableDetails: String? = remoteMessage.data["expandableDetails"]
            try {
                // Invalid JSON throws JSONException before the title and text are set; the catch
                // below only prints it, and the notification is still posted with sound and tap
                // intent but no content text.
                val body = JSONObject(details ?: "{}")
                title = body.optString("title")
                description = body.optString("message")
                var imageUrl = ""
                if(body.has("image")) imageUrl = body.optString("image")
                // Only the "message" key of expandableDetails is used, as the expanded text.
                val expanded = JSONObject(expandableDetails ?: "{}").optString("message")
                var bmp: Bitmap? = null
                if (imageUrl.isNotEmpty()) {
                    // submit().get() blocks the calling thread until Glide finishes downloading
                    // and decoding the image; a failed or interrupted load leaves bmp null and the
                    // notification falls back to text.
                    val bitmap = Glide.with(this).asBitmap().load(imageUrl).submit()
                    try {
                        bmp = bitmap.get()
                    } catch (e: ExecutionException) {
                        e.printStackTrace()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }

                // Style choice: with an image it is a big-picture style whose summary is the
                // expanded text when present; without an image but with expanded text, big text;
                // with neither, no style, so only the title and message show.
                if (bmp != null) {
                    val bigPictureStyle = NotificationCompat.BigPictureStyle().bigLargeIcon(bmp).bigPicture(bmp)
                    if (expanded.isNotEmpty()) {
                        bigPictureStyle.setSummaryText(expanded)
                    }
                    notificationBuilder.setLargeIcon(bmp).setStyle(bigPictureStyle)
                } else if (expanded.isNotEmpty()) {
                    notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(expanded))
                }

                notificationBuilder.setContentTitle(title)
                notificationBuilder.setContentText(description)
            } catch (ex: JSONException) {
                ex.printStackTrace()
            }

            // These builder settings (sound, lights, max priority, vibration) apply on devices
            // below Android O; from O on, the channel's own settings govern how the notification
            // alerts.
            notificationBuilder.setSound(sound).setAutoCancel(true)
                .setLights(
                    Color.parseColor(java.lang.String.format("#FF%06X", 0xFFFFFF and AppHelper.getPrimaryColor(this))),
                    200,
                    200
                ).setPriority(NotificationCompat.PRIORITY_MAX).setDefaults(NotificationCompat.DEFAULT_ALL).setVisibility(
                    NotificationCompat.VISIBILITY_PUBLIC
                ).setVibrate(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400))

            val intent = Intent()
            // The splash activity is named by string in both message blocks, so renaming or moving
            // that class requires updating each literal.
            intent.setClassName(this, "com.zenmefen.splash.SplashActivity")
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // With request code 0 and FLAG_UPDATE_CURRENT, every notification of this SDK path
            // shares one PendingIntent. The latest intent replaces the earlier ones.
            notificationBuilder.setContentIntent(
                PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
            )

            // The counter starts at 1 when unset; each post stores the next value, e.g. stored 5
            // posts as id 5 and stores 6. At Int.MAX_VALUE - 1 the stored next value wraps to 0,
            // which the check on the next read turns back into 1.
            var notificationId = SessionStore.getInstance().preferences.getInt("NotificationId", 0)
            if (notificationId == 0) notificationId = 1
            val editor: SharedPreferences.Editor = SessionStore.getInstance().preferences.edit()
            editor.putInt("NotificationId", (notificationId + 1) % Int.MAX_VALUE)
            editor.apply()
            // The id is used both as tag and as id, so each post gets a distinct entry instead of
            // replacing the last one, until the counter wraps.
            notificationManager?.notify(notificationId.toString(), notificationId, notificationBuilder.build())
        }

        val notification = remoteMessage.notification
        if (notification != null) {
            val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager?

            if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Same channel setup as in the hydra block; whichever path runs first on a device
                // creates the channel.
                var channel = notificationManager.getNotificationChannel(resources.getString(R.string.app_name))
                if (channel == null) {
                    ChannelSetup.prepare()
                    channel = NotificationChannelFactory.create(
                        resources.getString(R.string.app_name),
                        resources.getString(R.string.app_name)
                    )
                    channel.description = resources.getString(R.string.app_name)
                    channel.setSound(
                        sound, AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                            .build()
                    )
                    ChannelSetup.applyChannel(channel)
                    ChannelSetup.registerChannel(channel)
                    channel.lightColor = Color.parseColor(java.lang.String.format("#FF%06X", 0xFFFFFF and AppHelper.getPrimaryColor(this)))
                    ChannelSetup.configureChannel(channel)
                    NotificationChannelFactory.configure(channel)
                    channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                    notificationManager.createNotificationChannel(channel)
                }
            }

            val notificationBuilder = NotificationCompat.Builder(applicationContext, resources.getString(R.string.app_name))
            notificationBuilder.setSmallIcon(R.drawable.notification)
            var bmp: Bitmap? = null
            // Here the image comes from the payload's imageUrl rather than from JSON; the same
            // blocking load and null fallback apply.
            if (notification.imageUrl != null) {
                val requestBuilder = Glide.with(this).asBitmap()
                val bitmap = requestBuilder.load(notification.imageUrl).submit()
                try {
                    bmp = bitmap.get()
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }

            if (bmp != null) {
                notificationBuilder.setLargeIcon(bmp)
                notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bmp).bigLargeIcon(bmp))
            } else {
                // Without an image the body is shown as big text and the splash drawable as large
                // icon; the big-picture branch above sets no summary text.
                notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(notification.body))
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.splash))
            }
            notificationBuilder.setContentTitle(notification.title)
            notificationBuilder.setContentText(notification.body)

            notificationBuilder.setSound(sound).setAutoCancel(true)
                .setLights(
                    Color.parseColor(java.lang.String.format("#FF%06X", 0xFFFFFF and AppHelper.getPrimaryColor(this))),
                    200,
                    200
                ).setPriority(NotificationCompat.PRIORITY_MAX).setDefaults(NotificationCompat.DEFAULT_ALL).setVisibility(
                    NotificationCompat.VISIBILITY_PUBLIC
                ).setVibrate(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400))

            val intent = Intent()
            intent.setClassName(this, "com.zenmefen.splash.SplashActivity")
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

            // The message's deep link ("prefix/path-with-dashes") goes with the tap: the splash maps it to a
            // page.link URL and follows it (SplashActivity reads "deep-link").
            val deepLink: String? = remoteMessage.data["deep-link"]
            intent.putExtra("deep-link", deepLink)

            // Ids come from the same counter as the other paths; the id is read and advanced
            // before the PendingIntent is built because it doubles as its request code below.
            var notificationId = SessionStore.getInstance().preferences.getInt("NotificationId", 0)
            if (notificationId == 0) notificationId = 1
            val editor: SharedPreferences.Editor = SessionStore.getInstance().preferences.edit()
            editor.putInt("NotificationId", (notificationId + 1) % Int.MAX_VALUE)
            editor.apply()
            // Each notification's own request code, so each tap keeps the link its push carried.
            notificationBuilder.setContentIntent(
                PendingIntent.getActivity(
                    this,
                    notificationId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
            )
            // With a null notificationManager nothing is posted, though the counter has already
            // advanced.
            notificationManager?.notify(notificationId.toString(), notificationId, notificationBuilder.build())
        }
    }

    /*
        Token Refreshed
     */
    override fun onNewToken(firebaseToken: String) {
        // Without a hydra user the token is only stored locally, and no device registration with
        // the payment service takes place for this refresh.
        val userSelf = EncryptionUtils.findHydraUser(applicationContext)
        if (userSelf == null) {
            SessionStore2.getInstance().setFirebase(firebaseToken)
            return
        }
        try {
            if (PushStub.instance == null) {
                synchronized(PushStub::class.java) {
                    if (PushStub.instance == null) {
                        PushStub.instance = PushStub(0)
                    }
                }
            }
            val context = applicationContext
            val user = EncryptionUtils.findHydraUser(context)
            if (user != null) {
                // The token goes to the hydra controller tagged "TOKEN_REGISTERED_VIA_APP"; any
                // failure here is logged and does not stop the local storage and registration
                // below.
                HydraControllerRegistry.getController(user).processToken2(context, firebaseToken, "TOKEN_REGISTERED_VIA_APP")
            }
        } catch (ex: Exception) {
            AppHelper.logObject(ex)
        }
        // The token is stored whether or not the hydra hand-off above succeeded.
        SessionStore2.getInstance().setFirebase(firebaseToken)
        var id: String = SessionStore2.getInstance().getUniqueId()
        // The unique id is created once as a random UUID and persisted, so later refreshes
        // register under the same id.
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString()
            SessionStore2.getInstance().setUniqueId(id)
        }
        var countryCode: String? = null
        var userName: String? = null
        // With no stored customer, countryCode and userName stay null and the final call registers
        // the device with token and id only.
        if (SessionStore2.getInstance().hasCustomer()) {
            // A customer without attributes, or with a null or empty mobile, registers with token
            // and id only and returns early, skipping sign-in.
            if (SessionStore2.getInstance().getCustomer() == null ||
                SessionStore2.getInstance().getCustomer().attributes == null || SessionStore2.getInstance().getCustomer().attributes.mobile == null || SessionStore2.getInstance().getCustomer().attributes.mobile.isEmpty()) {
                SoloApi.createPaymentService().registerDevice(
                    firebaseToken,
                    id,
                    null,
                    null,
                    PushStub(7)
                )
                return
            } else {
                // The hydra user is looked up again here; if it is now missing, registration
                // proceeds with token and id only, as above.
                val hydraUser = EncryptionUtils.findHydraUser(applicationContext)
                if (hydraUser == null) {
                    SoloApi.createPaymentService().registerDevice(
                        firebaseToken,
                        id,
                        null,
                        null,
                        PushStub(7)
                    )
                    return
                }

                // The mobile number is passed in both the first and fifth positions, with an empty
                // map as the last argument; a sign-in failure is logged and registration still
                // continues with the customer details.
                try {
                    hydraUser.signIn(
                        SessionStore2.getInstance().getCustomer().attributes.mobile,
                        SessionStore2.getInstance().getCustomer().attributes.firstName,
                        SessionStore2.getInstance().getCustomer().attributes.lastName,
                        SessionStore2.getInstance().getCustomer().attributes.email,
                        SessionStore2.getInstance().getCustomer().attributes.mobile,
                        Collections.emptyMap()
                    )
                } catch (ex: Exception) {
                    AppHelper.logObject(ex)
                }

                // userName comes from the stored user id, not from the customer's names passed to
                // signIn.
                userName = SessionStore2.getInstance().getUserId()

                // For the concept key matching this constant, ignoring case, the country code
                // becomes the concept's dialing code plus the mobile without its first character,
                // e.g. dialing code "44" and mobile "07700900" give "447700900"; otherwise the
                // mobile is sent unchanged. substring(1) needs a non-empty mobile, which the empty
                // check above ensures.
                countryCode = if (SessionStore.getInstance().getConceptKey().equals("CQcFAwgLDA0", ignoreCase = true)) {
                    SessionStore.getInstance()
                        .getConcept().dialingCode + SessionStore2.getInstance().getCustomer().attributes.mobile.substring(1)
                } else {
                    SessionStore2.getInstance().getCustomer().attributes.mobile
                }

            }
        }
        // Reached either with a customer and mobile, where countryCode and userName are filled, or
        // with no customer, where both are null.
        SoloApi.createPaymentService().registerDevice(firebaseToken, id, countryCode, userName, PushStub(7))
    }


    /**
     * Asks the platform to start this service again with an explicit intent once the user removes
     * the app's task.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        //do processing to start the service again
        val intent = Intent(this, FirebaseService::class.java)
        startService(intent)
    }

    companion object {
        /**
         * JvmStatic lets Java callers invoke this as FirebaseService.showNotification(context,
         * message) without going through Companion.
         */
        @JvmStatic
        fun showNotification(context: Context, message: String) {
            val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder: NotificationCompat.Builder
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

            if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Same channel setup as the service paths, but resources and the primary color
                // come from the given context, so this works without a service instance.
                var channel = notificationManager.getNotificationChannel(context.getResources().getString(R.string.app_name));
                if (channel == null) {
                    ChannelSetup.prepare()
                    channel = NotificationChannelFactory.create(context.resources.getString(R.string.app_name), context.resources.getString(R.string.app_name))
                    channel.description = context.resources.getString(R.string.app_name)

                    val att = AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build()
                    channel.setSound(sound, att)
                    ChannelSetup.applyChannel(channel)
                    ChannelSetup.registerChannel(channel)
                    channel.lightColor = Color.parseColor(java.lang.String.format("#FF%06X", 0xFFFFFF and AppHelper.getPrimaryColor(context)))
                    ChannelSetup.configureChannel(channel)
                    NotificationChannelFactory.configure(channel)
                    channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)


                    notificationManager.createNotificationChannel(channel)
                }
            }

            notificationBuilder = NotificationCompat.Builder(context, context.resources.getString(R.string.app_name))
            notificationBuilder.setSmallIcon(R.drawable.notification)
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.splash))
            // The title is always the app name, and the message appears both as collapsed text and
            // as big text.
            notificationBuilder.setContentTitle(context.resources.getString(R.string.app_name))
            notificationBuilder.setContentText(message)
            notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(message)).setSound(sound).setAutoCancel(true).setLights(Color.parseColor(java.lang.String.format("#FF%06X", 0xFFFFFF and AppHelper.getPrimaryColor(context))), 200, 200).setPriority(NotificationCompat.PRIORITY_MAX).setDefaults(NotificationCompat.DEFAULT_ALL).setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setVibrate(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400))


            val intent = Intent()
            // Uses request code 0 like the hydra path; this PendingIntent is immutable and its
            // intent names no target.
            notificationBuilder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            // Shares the "NotificationId" counter with the service, so ids from all three paths
            // advance one sequence and do not overwrite each other until it wraps.
            var notificationId = SessionStore.getInstance().preferences.getInt("NotificationId", 0)
            if (notificationId == 0) {
                notificationId = 1
            }
            val editor: SharedPreferences.Editor = SessionStore.getInstance().preferences.edit()
            editor.putInt("NotificationId", (notificationId + 1) % Int.MAX_VALUE)
            editor.apply()
            notificationManager?.notify(notificationId.toString(), notificationId, notificationBuilder.build())
        }
    }
}
