/*
 * Links saved wallet payment methods to CVV input components. A method is found by id in the
 * repository's current wallet value, and its card scheme and local scheme go to cvvComponents. CVV
 * edits are forwarded to the remember-me callback.
 */
package com.garvatro.components.rememberme.wallet

import com.garvatro.components.interfaces.api.TokenizableComponent
import com.garvatro.components.interfaces.component.CardCvvTokenizeResult
import com.garvatro.components.rememberme.model.GetWalletResponse
import com.garvatro.components.rememberme.model.PaymentMethod

internal fun WalletScreenViewModel.cvvComponentFor(paymentMethodId: String): TokenizableComponent<CardCvvTokenizeResult>? {
    // Returns null when no wallet is loaded or no payment method has this id.
    val method = (walletRepository.flow.value as GetWalletResponse?)
        ?.paymentMethods
        ?.find { it.id == paymentMethodId }
        ?: return null

    return cvvComponents.componentFor(
        paymentMethodId = paymentMethodId,
        scheme = method.cardDetails.scheme,
        schemeLocal = method.cardDetails.schemeLocal,
        onChange = { notifyRememberMeChanged() }
    )
}

/** A CVV edit in a wallet row (WalletScreenLambda kind 0, the rows' onChange): the remember-me callback hears of it. */
internal fun WalletScreenViewModel.onCvvChange(): Any = notifyRememberMeChanged()

private fun WalletScreenViewModel.notifyRememberMeChanged() {
    // Does nothing when no callback or onChange handler is set.
    rememberMeCallback?.onChange?.invoke()
}

/**
 * Depends only on the card's scheme pair, not on which payment method it is.
 */
internal fun WalletScreenViewModel.requiresCvv(paymentMethod: PaymentMethod): Boolean =
    cvvComponents.requiresCvv(
        scheme = paymentMethod.cardDetails.scheme,
        schemeLocal = paymentMethod.cardDetails.schemeLocal
    )
