package hydra

import android.content.Context

/**
 * The analytics SDK's device-side profile of the user, shared by the SDK's API client, the user
 * dispatcher (ActionDispatcher kind 26, which reads it when it builds a user payload) and the
 * advertising-ID fetcher. The slots keep the names their readers use:
 * a = the advertising ID (null until AdIdFetcher stores one), b = the application context,
 * c = the SDK's HydraConfig, d = the device info (device.DeviceInfo, made on first use).
 */
class UserProfileProvider(context: Context, config: Any?) {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = context
    @JvmField var c: Any? = config
    @JvmField var d: Any? = null
}
