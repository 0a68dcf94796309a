/*
 * Holds the required notification id for the notification screen and rebuilds it from a navigation
 * Bundle.
 */
package app.notification

import android.os.Bundle
import androidx.navigation.NavArgs

data class NotificationFragmentArgs(
    val notificationId: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationFragmentArgs {
            // Sets the loader the Bundle uses when it unparcels, before any value is read.
            bundle.classLoader = NotificationFragmentArgs::class.java.classLoader
            return NotificationFragmentArgs(
                notificationId = if (bundle.containsKey("notification_id")) {
                    bundle.getString("notification_id")
                        ?: throw IllegalArgumentException("Argument \"notification_id\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"notification_id\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
