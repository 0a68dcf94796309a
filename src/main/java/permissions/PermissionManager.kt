package permissions

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runtime-permission helper of the checkout screen (written from its callers: CheckoutActivity asks
 * for the location permissions through it, CheckoutResultHandler shows the rationale and handles
 * the result, the rationale's positive button launches the request again).
 */
sealed class PermissionResult

/** Every requested permission is granted. */
object PermissionGranted : PermissionResult()

/** At least one permission was refused; [deniedPermissions] lists them in request order. */
class PermissionDenied(val deniedPermissions: List<String>) : PermissionResult()

/** The activity whose permission state is checked and on which the rationale is shown. */
class ActivityPermissionChecker(val activity: ComponentActivity)

/** A pending request: the manager that launches it and the permissions it asks for. */
class PermissionRequest(val presenter: PermissionManager, val permissions: Array<String>)

/** What the rationale dialog gets: launching the request again is up to its positive button. */
typealias RationaleCallback = PermissionRequest

/**
 * Holds the permission launcher registered on the activity; the launcher's answer goes to
 * [onResult] as a [PermissionResult].
 */
class PermissionManager(val checker: ActivityPermissionChecker) {
    var onResult: ((Any?) -> Any?)? = null

    val launcher: ActivityResultLauncher<Array<String>> = checker.activity.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        val denied = results.filterValues { granted -> !granted }.keys.toList()
        onResult?.invoke(if (denied.isEmpty()) PermissionGranted else PermissionDenied(denied))
    }
}

/**
 * Creates the activity's [PermissionManager] while the activity is being constructed (the launcher
 * must be registered before the activity starts) and drops it when the activity is destroyed, so a
 * late caller finds [value] null.
 */
class PermissionManagerDelegate(val owner: ComponentActivity) {
    var value: PermissionManager? = PermissionManager(ActivityPermissionChecker(owner))
        private set

    init {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                value = null
            }
        })
    }
}
