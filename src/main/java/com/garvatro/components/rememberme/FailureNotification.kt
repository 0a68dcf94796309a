package com.garvatro.components.rememberme

import com.garvatro.components.interfaces.component.CardCvvTokenizeResult
import com.garvatro.components.rememberme.model.SubmitSavedCardUseCaseRequest

/**
 * Runs the callback, then reports the tokenization failure's error to the
 * merchant's onError callback, if one is set.
 */
internal class FailureNotification(
    private val callback: () -> Unit,
    private val request: SubmitSavedCardUseCaseRequest,
    private val failure: CardCvvTokenizeResult.Failure,
) {
    operator fun invoke() {
        // The callback always runs before the error report, even without an onError handler; if it
        // throws, onError is skipped.
        callback()
        request.onError?.invoke(failure.error)
    }
}
