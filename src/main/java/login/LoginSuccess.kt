package login

/**
 * The code was accepted and the customer is signed in.
 */
object LoginSuccess : LoginState()
