package app.logout

/**
 * Receives the logout dialog's confirmation (LogoutFragment.listener). ProfileFragment is the one
 * listener: its dismiss clears the credential state and leaves the profile.
 */
interface LogoutListener {
    fun dismiss()
}
