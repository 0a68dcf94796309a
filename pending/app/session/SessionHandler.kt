package app.session

/**
 * The user-session part of the Hydra SDK's core state (ActivityMainBinding.sessionHandler) as the account screen's
 * logout uses it (AccountMenuClickListener mode 0): the SDK's sign-out of the customer [cuid], run off the main thread.
 * Nothing in the app sets a handler yet, so that sign-out is skipped while the field stays null.
 */
interface SessionHandler {
    suspend fun signOut(cuid: String)
}
