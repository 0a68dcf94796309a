package app.permission

/**
 * The outcome of a permission request in which every permission was granted.
 */
object CartDialogTask : PermissionOutcome() {
    override fun toString(): String {
        return "Granted"
    }
}
