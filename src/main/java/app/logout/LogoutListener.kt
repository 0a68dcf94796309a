package app.logout

/**
 * Receives the logout dialog's confirmation (LogoutFragment.listener). ProfileFragment is the one
 * listener: it sends the logout request.
 */
interface LogoutListener {
    fun logout()
}
