package app.permission

/**
 * What a runtime permission request came back with: every permission granted, or the ones the user
 * denied.
 */
sealed class PermissionOutcome
