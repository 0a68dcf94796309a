package com.garvatro.components.rememberme.otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvatro.components.interfaces.insight.Logger
import com.garvatro.components.rememberme.OtpCountdown
import com.garvatro.components.rememberme.data.AuthInfoRepository
import com.garvatro.components.rememberme.data.ChallengeRepository
import com.garvatro.components.rememberme.usecase.CreateHintChallengeUseCase
import com.garvatro.components.rememberme.usecase.RespondChallengeUseCase
import com.garvatro.components.rememberme.utils.error.ErrorCode
import java.time.Instant
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import com.garvatro.components.rememberme.utils.error.RememberMeError
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The code fields (-1 = empty), the error under them, and the resend countdown in seconds. */
internal data class OTPViewState(
    val otpCodes: List<Int> = List(OTP_LENGTH) { EMPTY },
    val errorCode: ErrorCode? = null,
    val fieldsEnabled: Boolean = true,
    val isLoading: Boolean = false,
    val remaining: Int = 0,
) {
    val timeLeftInSeconds: Int get() = remaining
}

private const val OTP_LENGTH = 6
private const val EMPTY = -1

/**
 * The one-time-code screen: collects the digits, answers the challenge once all are typed, and
 * hands the client token of a right answer to [onClientToken]. A wrong code counts an attempt; the
 * server's last attempt disables the fields.
 */
internal class OTPViewModel(
    private val challengeRepository: ChallengeRepository,
    private val respondChallengeUseCase: RespondChallengeUseCase,
    private val authInfoRepository: AuthInfoRepository,
    private val createHintChallengeUseCase: CreateHintChallengeUseCase,
    private val onClientToken: (String) -> Unit,
    private val logger: Logger,
) : ViewModel() {

    internal val mutableViewState = MutableStateFlow(OTPViewState())
    val state: StateFlow<OTPViewState> = mutableViewState.asStateFlow()

    private var countdownJob: Job? = null
    private var requestJob: Job? = null

    fun init() {
        start()
    }

    /** (Re)starts the resend countdown. */
    fun start() {
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch { OtpCountdown(this@OTPViewModel).countdown() }
    }

    fun dispose() {
        countdownJob?.cancel()
        requestJob?.cancel()
    }

    /** Puts [code] (one digit, or empty to clear) in field [index]; false when it is not accepted. */
    fun updateOTPCode(index: Int, code: String): Boolean {
        val current = mutableViewState.value
        if (!current.fieldsEnabled || index !in current.otpCodes.indices) return false
        val digit = when {
            code.isEmpty() -> EMPTY
            code.length == 1 && code[0].isDigit() -> code[0].digitToInt()
            else -> return false
        }
        val codes = current.otpCodes.toMutableList().also { it[index] = digit }
        mutableViewState.update { it.copy(otpCodes = codes, errorCode = null) }
        if (codes.none { it == EMPTY }) submit(codes)
        return true
    }

    /** Fills every field from a pasted code of exactly the field count's digits. */
    fun pasteOTPCode(clipboardText: String): Boolean {
        val text = clipboardText.trim()
        if (!mutableViewState.value.fieldsEnabled || text.length != OTP_LENGTH || !text.all { it.isDigit() }) return false
        val codes = text.map { it.digitToInt() }
        mutableViewState.update { it.copy(otpCodes = codes, errorCode = null) }
        submit(codes)
        return true
    }

    /** Asks for a new code on the same channel, then clears the fields and restarts the countdown. */
    fun resendChallenge() {
        val hint = authInfoRepository.hints.value.firstOrNull { it.type == challengeRepository.hintType.value } ?: return
        requestJob?.cancel()
        mutableViewState.update { it.copy(isLoading = true) }
        requestJob = viewModelScope.launch {
            val result = createHintChallengeUseCase(hint.ordinal, authInfoRepository.hintId.value)
            result.onSuccess { (_, challenge) ->
                challengeRepository.updateChallenge(challenge)
                mutableViewState.value = OTPViewState()
                start()
            }.onFailure {
                mutableViewState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * A remember-me error the component reports while this screen shows (OtpRememberErrorCollector)
     * is shown under the code fields, and a request in flight stops loading.
     */
    @JvmName("handleRememberError\$rememberme_standardRelease")
    internal fun handleRememberError(error: RememberMeError) {
        mutableViewState.update { it.copy(errorCode = error.code, isLoading = false) }
    }

    /** A challenge past its expiry time takes no more codes; an unreadable time is left to the server. */
    private fun isExpired(expiresAt: String): Boolean =
        runCatching { Instant.parse(expiresAt).isBefore(Instant.now()) }.getOrDefault(false)

    private fun submit(codes: List<Int>) {
        val challenge = challengeRepository.challenge.value ?: return
        if (isExpired(challenge.expiresAt)) {
            mutableViewState.update { it.copy(errorCode = ErrorCode.OTP_EXPIRED) }
            return
        }
        requestJob?.cancel()
        mutableViewState.update { it.copy(isLoading = true, fieldsEnabled = false) }
        requestJob = viewModelScope.launch {
            val result = respondChallengeUseCase(challenge.id, codes.joinToString(""))
            val response = result.getOrNull()?.second
            val clientToken = response?.clientToken
            if (response != null && response.success && clientToken != null) {
                mutableViewState.update { it.copy(isLoading = false) }
                onClientToken(clientToken)
                return@launch
            }
            if (result.isFailure) {
                mutableViewState.update { it.copy(isLoading = false, fieldsEnabled = true) }
                return@launch
            }
            // A wrong code: the server's updated challenge tells how many attempts are left.
            val updated = response?.challenge ?: challenge
            challengeRepository.updateChallenge(updated)
            val exhausted = updated.attemptCount >= updated.maxAttemptCount
            mutableViewState.update {
                it.copy(
                    otpCodes = List(OTP_LENGTH) { EMPTY },
                    errorCode = if (exhausted) ErrorCode.OTP_MAX_RETRIES_REACHED else ErrorCode.OTP_INCORRECT_CODE,
                    fieldsEnabled = !exhausted,
                    isLoading = false,
                )
            }
        }
    }
}
