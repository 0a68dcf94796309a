package com.zalmeza.android.fpjs_pro_internal

import android.Manifest
/* Left out of the build (README): copies FingerprintJS Pro's threading internals (imports), which no served version exposes.
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
*/

internal class LocationPermissionsCollector {
    /* Left out of the build (README): copies FingerprintJS Pro's location-permission collector internals, which no served version exposes.
    (SafeWithTimeoutProContext) -> List<LocationPermission> {
    */

    /* Left out of the build (README): copies FingerprintJS Pro's location-permission collector internals, which no served version exposes.
    override fun invoke(context: SafeWithTimeoutProContext): List<LocationPermission> {
        // Fine is checked before coarse, so when both are granted the list holds Fine first. With
        // neither granted, the list is empty. The context is not used.
        val permissions = buildList {
            if (permissionChecker.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                add(LocationPermission.Fine)
            }
            if (permissionChecker.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                add(LocationPermission.Coarse)
            }
        }

        return permissions
    }
    */
}
