package login

/**
 * What the one-time code screen's view model reports: loading, an error, or a finished sign-in.
 */
sealed class LoginState
