package login

/**
 * A code or name request started (true) or ended (false).
 */
data class LoadingState(val isLoading: Boolean) : LoginState()
