package channelsetup

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The channel settings the push service applies, in its order, before it creates the channel:
 * vibration, lights, then the launcher badge.
 */
object ChannelSetup {

    /** Called before the channel is built; a NotificationChannel needs nothing set up first. */
    @JvmStatic
    fun prepare() {
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun applyChannel(channel: NotificationChannel) {
        channel.enableVibration(true)
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun registerChannel(channel: NotificationChannel) {
        channel.enableLights(true)
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun configureChannel(channel: NotificationChannel) {
        channel.setShowBadge(true)
    }
}
