/*
 * Permission outcome naming the ungranted permissions; toString labels it Denied.
 */
package app.permission

data class DeniedPermissions(val deniedPermissions: ArrayList<String>) : PermissionOutcome() {
    override fun toString(): String {
        return "Denied(deniedPermissions=$deniedPermissions)"
    }
}
