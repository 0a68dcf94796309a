package com.garvatro.components.rememberme.challenge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvatro.components.interfaces.model.rememberme.HintItem
import com.garvatro.components.interfaces.model.rememberme.HintType
import com.garvatro.components.rememberme.ChallengeStateRenderer
import com.garvatro.components.rememberme.HintChallengeSubmitter
import com.garvatro.components.rememberme.MapToViewStateReference2
import com.garvatro.components.rememberme.data.AuthInfoRepository
import com.garvatro.components.rememberme.data.ChallengeRepository
import com.garvatro.components.rememberme.model.authentication.AuthenticationScreenStyle
import com.garvatro.components.rememberme.model.authentication.ChallengeViewState
import com.garvatro.components.rememberme.model.authentication.CreateChallengeResponse
import com.garvatro.components.rememberme.usecase.CreateHintChallengeUseCase
import okhttp3.Headers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The challenge screen: offers one button per hint the account has (email, SMS, WhatsApp) and
 * asks the server for a one-time code on the channel the shopper picks.
 */
internal class ChallengeViewModel(
    /** Email and hint id of the account being signed in, and its hints. */
    internal val hintSelection: AuthInfoRepository,
    internal val createHintChallengeUseCase: CreateHintChallengeUseCase,
    private val challengeRepository: ChallengeRepository,
    private val style: AuthenticationScreenStyle,
) : ViewModel() {

    internal val challengeState = MutableStateFlow(
        ChallengeViewState(style, isLoading = false, hintFor(HintType.WHATSAPP, emptyList()),
            hintFor(HintType.EMAIL, emptyList()), hintFor(HintType.PHONE, emptyList())),
    )
    val state: StateFlow<ChallengeViewState> = challengeState.asStateFlow()

    private var challengeJob: Job? = null

    init {
        viewModelScope.launch {
            combine(hintSelection.email, hintSelection.hints, MapToViewStateReference2(this@ChallengeViewModel))
                .collect { ChallengeStateRenderer(this@ChallengeViewModel, it) }
        }
    }

    internal suspend fun mapToViewState(email: String, hints: List<HintItem>): ChallengeViewState =
        ChallengeViewState(
            style = style,
            isLoading = challengeState.value.isLoading,
            whatsappHint = hintFor(HintType.WHATSAPP, hints),
            emailHint = hintFor(HintType.EMAIL, hints, email),
            phoneHint = hintFor(HintType.PHONE, hints),
        )

    /** Requests a code on [hint]'s channel; a request already running is replaced. */
    fun createChallenge(hint: HintItem) {
        challengeJob?.cancel()
        challengeRepository.updateHintType(hint.type)
        challengeState.value = challengeState.value.copy(isLoading = true)
        challengeJob = viewModelScope.launch { HintChallengeSubmitter(this@ChallengeViewModel, hint) }
    }

    /** The shopper chose another method while a request ran: the request is dropped. */
    fun cancelChallengeRequest() {
        challengeJob?.cancel()
        challengeJob = null
        challengeRepository.updateHintType(null)
        challengeState.value = challengeState.value.copy(isLoading = false)
    }

    /** A created challenge is kept for the code screen; a failure leaves the buttons to try again. */
    internal fun handleResult(result: Result<Pair<Headers, CreateChallengeResponse>>) {
        result.onSuccess { (_, challenge) -> challengeRepository.updateChallenge(challenge) }
            .onFailure { challengeRepository.updateHintType(null) }
    }

    private companion object {
        /** The account's hint of [type]; a channel the account lacks has no value, so no button. */
        fun hintFor(type: HintType, hints: List<HintItem>, fallbackValue: String? = null): HintItem =
            hints.firstOrNull { it.type == type }
                ?: HintItem(ordinal = -1, type = type, value = if (type == HintType.EMAIL) fallbackValue else null)
    }
}
