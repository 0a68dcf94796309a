package app.session

/**
 * The user-session part of the Hydra SDK's core state (ActivityMainBinding.sessionHandler) as the account screen's
 * logout uses it (AccountMenuClickListener mode 0): the SDK's sign-out of the customer [cuid], run off the main thread.
 * The SDK's user manager (HydraUserManager) is it; EncryptionUtils.initialize sets it, so before the SDK starts the
 * sign-out is skipped.
 */
interface SessionHandler {
    suspend fun signOut(cuid: String)
}
