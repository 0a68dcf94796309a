package device

import android.os.Build
import java.io.File

/** Checks about the device the app runs on. */
object ResourceUtils {

    private val SU_PATHS = arrayOf(
        "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su",
        "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su",
    )

    /**
     * True when the system is built with test keys or a superuser binary or app is present: the
     * signs that apps can gain root.
     */
    @JvmStatic
    fun isDeviceRooted(): Boolean {
        if (Build.TAGS?.contains("test-keys") == true) return true
        return SU_PATHS.any { File(it).exists() }
    }
}
