/*
 * Posts an abandoned-cart reminder when a broadcast arrives while the app is not in the
 * foreground, the concept's abandonedCartAlertValue is positive and the cart quantity is non-zero.
 * On Android O and later it first creates the notification channel if it is missing. It also logs
 * an abandoned_cart analytics event that lists the cart item names. The notification opens
 * MainActivity on the cart. Each reminder takes a new id from a counter kept in preferences, so
 * reminders stack instead of replacing one another.
 */
package com.zenmefen.cart.receivers

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.dispatch4.NotificationChannelFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenmefen.R
import com.zenmefen.main.MainActivity
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import app.util3.AppUtils
import app.menu.util.dpToPixels
import app.menu.util.getThemeColorPrimary

open class CartNotificationBroadcastReceiver : BroadcastReceiver() {

    /**
     * Being final, this method cannot be overridden, so subclasses of this open class cannot
     * replace the check-and-notify flow.
     */
    final override fun onReceive(context: Context, intent: Intent) {
        // getMyMemoryState fills this object with this process's state. Any importance other than
        // IMPORTANCE_FOREGROUND, such as visible or cached, counts as background.
        val myProcess = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(myProcess)
        val isInBackground = myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        val abandonedAlertValue = SessionStore.getInstance().concept.abandonedCartAlertValue

        // A null or zero alert value, or a cart quantity of zero, suppresses the reminder. The
        // alert value is only compared with zero here.
        if (isInBackground &&
            abandonedAlertValue != null &&
            abandonedAlertValue > 0L &&
            SessionStore.getInstance().cartQuantity != 0
        ) {
            // The channel id is the abandon_cart string, the same id that is looked up and created
            // below.
            val notificationBuilder = NotificationCompat.Builder(context, context.resources.getString(R.string.abandon_cart))
            val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // Channels are only queried and created on O and later. Older versions use the
            // builder's own sound, lights, vibration and priority settings instead.
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

            if (notificationManager != null &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                notificationManager.getNotificationChannel(context.resources.getString(R.string.abandon_cart)) == null
            ) {
                // (an R8 API-outline call here took no argument and returned nothing; the channel is made below)
                val notificationChannel = NotificationChannelFactory.createChannel(context.resources.getString(R.string.abandon_cart), context.getString(R.string.abandon_cart))
                notificationChannel.description = context.resources.getString(R.string.abandon_cart)
                notificationChannel.setSound(alarmSound, AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build())
                notificationChannel.enableVibration(true)
                notificationChannel.enableLights(true)
                // The mask drops the colour's top byte, and the #FF prefix makes it opaque. For
                // example, 0x80123456 becomes "#FF123456".
                notificationChannel.lightColor = Color.parseColor(String.format("#FF%06X", 16777215 and AppUtils.getThemeColorPrimary(context)))
                notificationChannel.setShowBadge(true)
                NotificationChannelFactory.makePublic(notificationChannel)
                // The same nine-step pattern is set on the builder below, for versions before O.
                notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                notificationManager.createNotificationChannel(notificationChannel)
            }

            notificationBuilder.setSmallIcon(R.drawable.ic_notification)
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.logo_app))

            val menuItemsNames = ArrayList<String>()
            for (itemMenu in SessionStore.getInstance().cartMenuItems) {
                // Item names are taken in the current language tag.
                menuItemsNames.add(itemMenu.getName(DynamicHolder.getInstance().languageTag))
            }

            val bundle = Bundle()
            // toString gives a bracketed, comma-separated list, for example "[Burger, Fries]", or
            // "[]" when there are no cart items.
            bundle.putString("Items", menuItemsNames.toString())
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            firebaseAnalytics.logEvent("abandoned_cart", bundle)

            notificationBuilder.setContentTitle(context.resources.getString(R.string.abandon_cart))

            // The English text is used when no translation exists for the key.
            val notificationMessage = SessionStore.getInstance().translateOrDefault("abandon_alert_message", "We noticed that you added one or more items to your cart, but didn't continue to checkout. When you are ready, simply visit your cart to complete your order.")

            notificationBuilder.setContentText(notificationMessage)
            // setDefaults(-1) turns on every default (sound, vibration and lights), since -1 is
            // DEFAULT_ALL.
            notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(notificationMessage))
                .setSound(alarmSound)
                .setAutoCancel(true)
                .setLights(Color.parseColor(String.format("#FF%06X", 16777215 and AppUtils.getThemeColorPrimary(context))), 200, 200)
                .setPriority(Notification.PRIORITY_MAX)
                .setDefaults(-1)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setVibrate(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400))

            // With SINGLE_TOP, a MainActivity already on top is reused and receives these extras
            // through onNewIntent.
            val toMainWindow = Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            toMainWindow.putExtra("home", false)
            toMainWindow.putExtra("menu", false)
            toMainWindow.putExtra("cart", true)
            toMainWindow.putExtra("settings", false)

            // Because request code 0 is used with FLAG_UPDATE_CURRENT, all reminders share one
            // PendingIntent, and its extras are updated each time.
            notificationBuilder.setContentIntent(PendingIntent.getActivity(context, 0, toMainWindow, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE))
            val defaultId = SessionStore.getInstance().preferences.getInt("NotificationId", 0)
            // For example, a stored 0 gives id 1 and stores 2. A stored MAX_VALUE − 1 gives that
            // id and stores 0, so the next id is 1 again.
            val id = if (defaultId == 0) 1 else defaultId
            val editor = SessionStore.getInstance().preferences.edit()
            editor.putInt("NotificationId", (id + 1) % kotlin.Int.MAX_VALUE)
            editor.apply()
            // The counter value serves as both tag and id. With no NotificationManager nothing is
            // posted, but the counter has already advanced.
            notificationManager?.notify(id.toString(), id, notificationBuilder.build())
        }
    }
}
