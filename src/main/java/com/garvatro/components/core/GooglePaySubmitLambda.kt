/*
 * Builds a Google Pay pay request from the app config's public key and the session value, then
 * passes it to the shared payment-result handling with the wallet component and callback.
 */
package com.garvatro.components.core

import com.garvatro.components.core.common.components.InternalCheckoutComponents
import com.garvatro.components.interfaces.component.ComponentCallback
import com.garvatro.components.interfaces.model.PayRequestPayload
import com.garvatro.components.wallet.WalletComponent
import kotlinx.coroutines.CoroutineScope

/**
 * Publishes risk data and submits a Google Pay payment for the wallet component.
 */
internal class GooglePaySubmitLambda(
    private val components: InternalCheckoutComponents,
    private val walletComponent: WalletComponent,
    private val callback: ComponentCallback,
    private val sessionValue: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Risk data is published first, with no card token, so the risk token it returns can be
        // placed in the payload.
        val riskToken = components.riskManager.publishAndHandleRiskResult(null)
        val paySessionRequest = with(components.appConfig) {
            // takeIf yields the app identifier only when a custom tab is available and null
            // otherwise.
            PayRequestPayload.GooglePay(publicKey, sessionValue, riskToken,
                components.appIdentifier.takeIf { components.isCustomTabAvailable() })
        }
        components.handlePaymentResult(walletComponent, callback, paySessionRequest)
    }
}
