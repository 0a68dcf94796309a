package com.garvatro.components.paymentmethods

import kotlinx.coroutines.CoroutineScope

import com.garvatro.components.paymentmethods.core.BaseOtpViewModel

internal class OtpViewModelCallbackCoroutine(
    private val viewModel: BaseOtpViewModel,
) : suspend (CoroutineScope) -> Unit {

    /** Run as a coroutine's body (the view model launches it). */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // If no onFieldChange callback is set, invoking this does nothing.
        viewModel.onFieldChange?.invoke()
    }
}
