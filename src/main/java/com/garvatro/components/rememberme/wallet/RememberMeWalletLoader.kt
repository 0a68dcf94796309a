package com.garvatro.components.rememberme.wallet

import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.insight.LogDetails
import com.garvatro.components.interfaces.insight.Logger
import com.garvatro.components.rememberme.WalletResponseCollector
import com.garvatro.components.rememberme.model.GetWalletResponse
import com.garvatro.components.rememberme.usecase.MapJWTTokenToWalletUseCase

/**
 * Collects the wallet flow produced by [MapJWTTokenToWalletUseCase] and hands the outcome
 * to the callbacks given to [collect].
 */
internal class RememberMeWalletLoader(
    private val mapJWTTokenToWallet: MapJWTTokenToWalletUseCase,
    val onError: ((CheckoutError) -> Unit)?,
    val logDetails: LogDetails,
    val logger: Logger,
) {

    /**
     * Suspends until the wallet flow completes. Results arrive only through the callbacks, not as
     * a return value.
     */
    suspend fun collect(
        onLoaded: suspend (GetWalletResponse) -> Unit,
        onFailed: suspend () -> Unit,
    ) {
        // The loader itself is handed over as the error target, giving the collector access to its
        // onError, logDetails and logger.
        mapJWTTokenToWallet.invoke().collect(
            WalletResponseCollector(
                onSuccess = onLoaded,
                walletLoader = this,
                onFailure = onFailed,
            ),
        )
    }

    /** Loads the wallet: [onLoaded] gets it, [onFailed] runs after a failure was reported. */
    suspend fun loadWalletAndEmit(
        onLoaded: suspend (GetWalletResponse) -> Unit,
        onFailed: suspend () -> Unit,
    ) = collect(onLoaded, onFailed)
}
