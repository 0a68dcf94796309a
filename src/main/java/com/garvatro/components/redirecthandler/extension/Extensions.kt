package com.garvatro.components.redirecthandler.extension

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient
import com.garvatro.components.interfaces.utils.findActivity

/**
 * Checks if Auth tabs is supported on the device.
 * */
internal fun Context.isAuthTabSupported() = try {
    // A null package means no Custom Tabs browser was found; any exception counts as unsupported.
    val packageName = CustomTabsClient.getPackageName(this, emptyList())
    packageName?.let { CustomTabsClient.isAuthTabSupported(this, it) } == true
} catch (_: Exception) {
    false
}

/**
 * Checks if custom tabs is supported on the device and the context belongs to an activity.
 * */
internal fun Context.isCustomTabAvailable(): Boolean = try {

    val activity = findActivity()
    // Needs both an activity context and a Custom Tabs browser; any exception counts as
    // unavailable.
    activity != null && CustomTabsClient.getPackageName(this, emptyList()) != null
} catch (_: Exception) {
    false
}
