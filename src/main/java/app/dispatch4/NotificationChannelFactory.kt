package app.dispatch4

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi

/**
 * The API 26 notification channel and vibration calls the push service, the cart reminder and the
 * menu screens make behind their SDK_INT >= 26 checks.
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannelFactory {

    /** A channel whose id and name the caller gives, at the default importance. */
    @JvmStatic
    fun create(id: String, name: String): NotificationChannel =
        NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)

    @JvmStatic
    fun createChannel(id: String, name: String): NotificationChannel = create(id, name)

    /** Shows the channel's notifications in full on the lock screen. */
    @JvmStatic
    fun configure(channel: NotificationChannel) {
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    }

    @JvmStatic
    fun makePublic(channel: NotificationChannel) = configure(channel)

    /** The 100 ms pulse older devices get from vibrate(100), as an effect. */
    @JvmStatic
    fun createVibrationEffect(): VibrationEffect =
        VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE)

    @JvmStatic
    fun vibrationEffect(): VibrationEffect = createVibrationEffect()
}
