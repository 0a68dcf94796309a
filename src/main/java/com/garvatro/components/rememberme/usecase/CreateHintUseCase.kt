/*
 * Validates an email or phone identifier, requests a hint for it, and stores the result in the
 * auth info repository, reporting whether any hints were found. A mutex guards the last identifier
 * and a request counter. Each call takes a new id under the lock, and the response is later stored
 * under the lock again, so a response that arrives after a newer call has started can be
 * recognised. Switching to a different identifier clears stored auth info and challenges before
 * the request is sent.
 */
package com.garvatro.components.rememberme.usecase

import com.garvatro.components.interfaces.insight.Logger
import com.garvatro.components.paymentmethods.core.PhoneFormat
import com.garvatro.components.rememberme.data.AuthInfoRepository
import com.garvatro.components.rememberme.data.AuthenticationRepository
import com.garvatro.components.rememberme.data.ChallengeRepository
import com.garvatro.components.rememberme.logger.formatStackTraceWithServerCode
import com.garvatro.components.rememberme.model.HttpErrorException
import com.garvatro.components.rememberme.model.RememberMeAccountIdentifier
import com.garvatro.components.rememberme.model.authentication.CreateHintResponse
import com.garvatro.components.rememberme.utils.isEmail
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private const val REMEMBER_ME_CREATE_HINT_FAILED = "REMEMBER_ME_CREATE_HINT_FAILED"

private const val INVALID_EMAIL_ERROR_MESSAGE = "Invalid email format"

internal class CreateHintUseCase(
    private val authenticationRepository: AuthenticationRepository,
    private val challengeRepository: ChallengeRepository,
    private val authInfoRepository: AuthInfoRepository,
    private val logger: Logger
) {

    private val phoneFormat = PhoneFormat(errorMessage = "Invalid phone number format")
    private val mutex = Mutex()

    // to resolve race conditions
    private var lastIdentifier: com.garvatro.components.rememberme.model.RememberMeAccountIdentifier? = null
    /**
     * Incremented under the mutex; the value a call receives marks it as the newest request only
     * until a later call starts.
     */
    private var hintRequestCount = 0

    private fun storeHintResponse(
        clientRequestId: Int,
        identifier: com.garvatro.components.rememberme.model.RememberMeAccountIdentifier,
        hint: CreateHintResponse
    ): Result<Boolean> {
        // Example: call A gets id 1 and call B gets id 2, so when A's response arrives the count
        // is 2 and A is stale. If B used a different identifier, A fails with
        // CancellationException; if B used the same one, A may still fill empty hints.
        val ignoreRace = clientRequestId != hintRequestCount
        if (ignoreRace && lastIdentifier != identifier) {
            return Result.failure(CancellationException("Superseded by a newer hint request"))
        }
        // An empty item list reports no hint found and stores nothing, even for the newest
        // request.
        if (hint.items.isEmpty()) return Result.success(false)
        // A stale response for the same identifier writes only when no hints are stored yet, so it
        // does not overwrite hints a newer call already saved.
        if (!ignoreRace || authInfoRepository.hints.value.isEmpty()) {
            authInfoRepository.updateEmail(identifier.contactForHeader(hint.items))
            authInfoRepository.updateHintId(hint.id)
            authInfoRepository.updateHints(hint.items)
        }
        return Result.success(true)
    }

    internal suspend operator fun invoke(identifier: com.garvatro.components.rememberme.model.RememberMeAccountIdentifier): Result<Boolean> {
        // Validation runs before locking, so invalid input changes no state and sends no request;
        // it logs a warning and returns a failure.
        val errorMessage = when (identifier) {
            is com.garvatro.components.rememberme.model.RememberMeAccountIdentifier.EmailAddress -> if (isEmail(identifier.value).not()) {
                INVALID_EMAIL_ERROR_MESSAGE
            } else {
                null
            }

            is com.garvatro.components.rememberme.model.RememberMeAccountIdentifier.PhoneNumber -> if (identifier.countryCode.isBlank()
                || identifier.number.isBlank()
                || phoneFormat.validate(identifier.number) != null
            ) {
                "Invalid phone number format"
            } else {
                null
            }
        }
        if (errorMessage != null) {
            logger.logWarning(
                message = errorMessage,
                errorCode = REMEMBER_ME_CREATE_HINT_FAILED,
                errorMessage = errorMessage
            )

            return Result.failure(Throwable(errorMessage))
        }

        val clientRequestId = mutex.withLock {
            // A different identifier clears earlier auth info and challenges so hints from another
            // account are not reused.
            if (identifier != lastIdentifier) {
                authInfoRepository.clear()
                challengeRepository.clear()
            }
            lastIdentifier = identifier
            ++hintRequestCount
        }
        // The request runs outside the mutex, so calls can overlap. Returns inside fold leave
        // invoke directly. A 404 HTTP error yields success(false) without logging, while other
        // failures are logged with the server code and returned.
        authenticationRepository
            .createHint(identifier)
            .fold(
                onSuccess = { (_, hint) ->
                    return mutex.withLock { storeHintResponse(clientRequestId, identifier, hint) }
                },
                onFailure = {
                    val httpError = it as? HttpErrorException
                    if (httpError?.code == 404) return Result.success(false)
                    val msg = httpError?.message ?: "Unknown error"
                    logger.logError(
                        message = "Create hint request failed",
                        errorCode = REMEMBER_ME_CREATE_HINT_FAILED,
                        errorMessage = msg,
                        errorStackTrace = it.formatStackTraceWithServerCode(code = httpError?.code)
                    )

                    return Result.failure(it)
                }
            )
    }
}
