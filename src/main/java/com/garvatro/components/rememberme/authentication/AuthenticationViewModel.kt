/*
 * Holds the authentication screen state, starting on the CHALLENGE view with the email and style
 * given at construction. Whenever the challenge repository emits a new non-null challenge, the
 * view type switches to OTP. goToChallengeView reverses this and clears the repository's challenge
 * and hint type.
 */
package com.garvatro.components.rememberme.authentication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvatro.components.rememberme.data.AuthInfoRepository
import com.garvatro.components.rememberme.data.ChallengeRepository
import com.garvatro.components.rememberme.model.authentication.AuthenticationScreenStyle
import com.garvatro.components.rememberme.model.authentication.AuthenticationViewState
import com.garvatro.components.rememberme.model.authentication.AuthenticationViewType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class AuthenticationViewModel internal constructor(
    private val challengeRepository: ChallengeRepository,
    authInfoRepository: AuthInfoRepository,
    style: AuthenticationScreenStyle,
) : ViewModel() {

    /**
     * The email is captured once here, and later repository changes do not update it; the view
     * instead creates a new view model when the email changes.
     */
    private val mutableViewState = MutableStateFlow(
        AuthenticationViewState(
            email = authInfoRepository.email.value,
            viewType = AuthenticationViewType.CHALLENGE,
            style = style
        )
    )

    internal val state: StateFlow<AuthenticationViewState> = mutableViewState.asStateFlow()

    init {
        // Observe challenge changes
        val challengeFlow = challengeRepository.challenge
        // filterNotNull drops the null written by goToChallengeView, so the reset does not flip
        // the screen back to OTP; the collection runs in viewModelScope and stops when the model
        // is cleared.
        challengeFlow
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { mutableViewState.update { current -> current.copy(viewType = AuthenticationViewType.OTP) } }
            .launchIn(viewModelScope)
    }

    internal fun goToChallengeView() {
        // The view type is set before the repository is cleared, and the resulting null challenge
        // emission is filtered out upstream.
        mutableViewState.update { it.copy(viewType = AuthenticationViewType.CHALLENGE) }
        challengeRepository.updateChallenge(null)
        challengeRepository.updateHintType(null)
    }

    /** "Send a new code" from the OTP screen: back to the challenge screen to pick how. */
    internal fun resendChallenge() = goToChallengeView()
}
