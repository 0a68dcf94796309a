/*
 * Holds request and option bundles plus allowed providers; construction marks both bundles
 * auto-select allowed and gives both the same type priority value.
 */
package app.credentials

import android.os.Bundle

abstract class CredentialOptions(
    val requestBundle: Bundle,
    val optionBundle: Bundle,
    val allowedProviders: Set<String?>
) {

    init {
        requestBundle.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", true)
        optionBundle.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", true)
        requestBundle.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 2000)
        optionBundle.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 2000)
    }
}
