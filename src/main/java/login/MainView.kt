package login

/**
 * The sign-in request started (true) or ended (false).
 */
data class MainView(val isLoading: Boolean) : LoginEvent()
