package com.garvatro.components.kmp.rememberme.shared

import com.garvatro.components.rememberme.model.RememberMeAccountIdentifier

/**
 * The shared (multiplatform) remember-me component the Android screens hand around: account
 * lookup by email and, once the app's own sign-in coordinator is attached, the hint that starts
 * native authentication.
 */
interface CheckoutKMPRememberMe {

    /** Attached by the host when native authentication runs through its own coordinator; null otherwise. */
    val coordinatorHelper: CoordinatorHelper?

    /** Whether [email] has a remember-me account; a failed lookup is a failure result. */
    suspend fun isAccountAvailable(email: String): Result<Boolean>

    /** Starts native authentication for an account found by its stored hint. */
    interface CoordinatorHelper {
        suspend fun hint(identifier: RememberMeAccountIdentifier)
    }
}
