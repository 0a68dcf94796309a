package login

/**
 * What the sign-in screen's view model reports on its login flow: loading, an error, or the
 * customer the sign-in produced.
 */
sealed class LoginEvent
