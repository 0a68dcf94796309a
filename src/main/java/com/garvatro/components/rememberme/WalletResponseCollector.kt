/*
 * Collects wallet fetch results. A success is unwrapped and passed to onSuccess. A failure becomes
 * a CheckoutError.Request, which goes to the loader's onError callback when one is set and is
 * logged with the throwable's stack trace before onFailure runs.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import com.garvatro.components.interfaces.error.toRequestErrorDetails
import com.garvatro.components.rememberme.model.GetWalletResponse
import com.garvatro.components.rememberme.wallet.RememberMeWalletLoader
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards a fetched wallet, or reports and logs the failure before calling [onFailure].
 */
internal class WalletResponseCollector(
    private val onSuccess: suspend (GetWalletResponse) -> Unit,
    private val walletLoader: RememberMeWalletLoader,
    private val onFailure: suspend () -> Unit,
) : FlowCollector<Result<GetWalletResponse>> {

    override suspend fun emit(value: Result<GetWalletResponse>) {
        val failure: Throwable? = value.exceptionOrNull()
        failure
            ?.run {
                // Inside run, message and stackTraceToString refer to the failure Throwable.
                val checkoutError = CheckoutError.Request(
                    "Could not fetch user's wallet. $message",
                    CheckoutErrorCode.SERVER_COMMUNICATION_ERROR,
                    walletLoader.logDetails.toRequestErrorDetails(),
                )
                walletLoader.onError?.invoke(checkoutError)
                walletLoader.logger.logError(checkoutError, stackTraceToString())
                // onFailure returns Unit, which is non-null, so the elvis fallback to onSuccess is
                // skipped after a failure.
                onFailure()
            }
            ?: onSuccess(value.getOrThrow())
    }
}
