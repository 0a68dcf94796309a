package app.events

import android.content.Context
import com.facebook.FacebookSdk

/**
 * The Facebook SDK's application state as the app reaches it: the SDK is started from
 * BaseApplication, and the app id and context are read back through here.
 */
object AppContext {

    /** Starts the SDK; the app id and client token come from the manifest's meta-data. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun initialize(context: Context) {
        FacebookSdk.sdkInitialize(context)
    }

    @JvmStatic
    var applicationId: String
        get() = FacebookSdk.getApplicationId()
        set(value) = FacebookSdk.setApplicationId(value)

    @JvmStatic
    fun getAppId(): String = FacebookSdk.getApplicationId()

    @JvmStatic
    val loggingEnabled: Boolean
        get() = FacebookSdk.isDebugEnabled()

    @JvmStatic
    val applicationContext: Context
        get() = FacebookSdk.getApplicationContext()

    @JvmStatic
    fun applicationContext(): Context = FacebookSdk.getApplicationContext()

    @JvmStatic
    fun getContext(): Context = FacebookSdk.getApplicationContext()

    @JvmStatic
    fun get(): Context = FacebookSdk.getApplicationContext()

    /** Reports the install to Facebook for the given app id, off the caller's thread. */
    @JvmStatic
    fun trackInstall(context: Context, applicationId: String?) {
        FacebookSdk.publishInstallAsync(context, applicationId ?: FacebookSdk.getApplicationId())
    }
}
