/*
 * Wraps the authentication view model's goToChallengeView as a plain () -> Unit callback.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.authentication.AuthenticationViewModel

internal class GoToChallengeViewFunction(private val model: AuthenticationViewModel) : () -> Unit {
    override fun invoke() {
        model.goToChallengeView()
    }
}
