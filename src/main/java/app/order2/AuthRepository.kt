package app.order2

/**
 * The sign-in repository the login view models are given; they call nothing on it.
 */
class AuthRepository
