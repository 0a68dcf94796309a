package app.checkout.internal

import androidx.activity.result.ActivityResultLauncher

/** The permission request launcher the checkout's PermissionManager registers (LambdaDispatcher kind 17). */
typealias PermissionLauncher = ActivityResultLauncher<Array<String>>
