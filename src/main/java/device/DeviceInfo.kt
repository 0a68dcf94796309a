package device

import android.content.Context
import android.provider.Settings
import hydra.UserProfileProvider

/**
 * The device facts the analytics SDK sends with a user: the device id is the platform's
 * ANDROID_ID for the app's context (null when the platform gives none).
 */
class DeviceInfo(holder: UserProfileProvider) {
    @JvmField val deviceId: String? =
        Settings.Secure.getString((holder.b as Context).contentResolver, Settings.Secure.ANDROID_ID)
}
