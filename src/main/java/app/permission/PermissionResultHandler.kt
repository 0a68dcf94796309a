/*
 * Turns a map of permission to granted flag into an outcome for the presenter's listener:
 * CartDialogTask when none were refused, DeniedPermissions otherwise.
 */
package app.permission

import androidx.core.util.Consumer

class PermissionResultHandler(
    val target: MainPresenter
) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(result: Any?) {
        val permissionsStatus: Map<String, Boolean> = result as Map<String, Boolean>

        val deniedPermissions = permissionsStatus.filterNot { it.value }.map { it.key }

        // An empty map also counts as all granted.
        if (deniedPermissions.isEmpty()) {
            target.resultListener?.invoke(CartDialogTask)
        } else {
            target.resultListener?.invoke(DeniedPermissions(ArrayList(deniedPermissions)))
        }
    }
}
