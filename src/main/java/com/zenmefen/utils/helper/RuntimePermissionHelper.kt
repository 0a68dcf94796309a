package com.zenmefen.utils.helper

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object RuntimePermissionHelper {
    /**
     * Runs [onGranted] with the activity when fine location is granted; otherwise asks for it through the
     * fragment with [requestCode] (its onRequestPermissionsResult carries on), as the store locator's
     * location check does.
     */
    @JvmStatic
    fun <A : Activity> checkLocationPermission(activity: A, fragment: Fragment, requestCode: Int, onGranted: (A?) -> Unit) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            onGranted(activity)
        } else {
            fragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCode)
        }
    }
}
