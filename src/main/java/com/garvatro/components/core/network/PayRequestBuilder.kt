/*
 * Turns each kind of pay payload into the matching payment-session request body by copying tokens
 * and card details into request fields. Every branch adds the same session metadata, which holds a
 * fixed internal platform name and version and a redirect context built from the app identifier.
 * Every branch also adds a risk block only when a device session id is present. The builder holds
 * no state, so one instance can serve any number of calls.
 */
package com.garvatro.components.core.network

import com.garvatro.components.core.network.model.request.CardMetadata
import com.garvatro.components.core.network.model.request.InternalPlatform
import com.garvatro.components.core.network.model.request.PayPaymentSessionRequest
import com.garvatro.components.core.network.model.request.Processing
import com.garvatro.components.core.network.model.request.RedirectContext
import com.garvatro.components.core.network.model.request.RememberMeSource
import com.garvatro.components.core.network.model.request.Risk
import com.garvatro.components.core.network.model.request.SessionMetaData
import com.garvatro.components.core.network.model.request.Source
import com.garvatro.components.core.network.model.request.StoredCardSource
import com.garvatro.components.interfaces.model.PayRequestPayload

internal class PayRequestBuilder {

    // A redirect context is only sent when the app identifier has content.
    private fun buildRedirectContext(appIdentifier: String?): RedirectContext? =
        if (appIdentifier.isNullOrBlank()) {
            null
        } else {
            // The first two arguments are fixed strings and only the app identifier varies: null
            // or "  " gives no context, while any non-blank identifier is carried unchanged.
            RedirectContext(
                "cko-redirect",
                "redirect-callback",
                appIdentifier,
            )
        }

    /**
     * The when is an expression with no else branch, so the compiler requires it to cover every
     * payload type; a new payload variant will not compile until a branch is added here.
     */
    fun build(payload: PayRequestPayload): PayPaymentSessionRequest = when (payload) {
        is PayRequestPayload.Card -> {
            // Card metadata is always sent with the token's bin, while the processing block
            // appears only when a preferred scheme was chosen.
            PayPaymentSessionRequest.Card(
                metadata = CardMetadata(bin = payload.cardTokenDetails.bin),
                processing = payload.cardTokenDetails.preferredScheme?.let { Processing(preferredScheme = it) },
                source = Source(
                    token = payload.cardTokenDetails.token,
                    billingAddress = payload.cardTokenDetails.billingAddress,
                    phone = payload.cardTokenDetails.phone,
                    storeForFutureUse = payload.cardTokenDetails.storeForFutureUse,
                ),
                sessionData = SessionMetaData(
                    internalPlatform = InternalPlatform("CheckoutAndroidComponents", "2.9.0"),
                    redirectContext = buildRedirectContext(payload.appIdentifier),
                ),
                risk = payload.deviceSessionId?.let { Risk(it) },
            )
        }

        is PayRequestPayload.GooglePay -> {
            // Metadata here carries the public key instead of a bin, and the source gets only the
            // token, leaving Source's other parameters at their defaults.
            PayPaymentSessionRequest.GooglePay(
                metadata = PayPaymentSessionRequest.GooglePay.GooglePayMetadata(publicKey = payload.publicKey),
                source = Source(token = payload.token),
                sessionData = SessionMetaData(
                    internalPlatform = InternalPlatform("CheckoutAndroidComponents", "2.9.0"),
                    redirectContext = buildRedirectContext(payload.appIdentifier),
                ),
                risk = payload.deviceSessionId?.let { Risk(it) },
            )
        }

        is PayRequestPayload.Apm -> {
            // Alternative payment methods send no metadata or source; their type and field map
            // pass through unchanged.
            PayPaymentSessionRequest.Apm(
                type = payload.type,
                fields = payload.fields,
                sessionData = SessionMetaData(
                    internalPlatform = InternalPlatform("CheckoutAndroidComponents", "2.9.0"),
                    redirectContext = buildRedirectContext(payload.appIdentifier),
                ),
                risk = payload.deviceSessionId?.let { Risk(it) },
            )
        }

        is PayRequestPayload.StoredCard -> {
            // Unlike the card branch, card metadata is left out entirely when no bin is known; the
            // parameters here are named cardMetadata and sessionMetaData.
            PayPaymentSessionRequest.StoredCard(
                cardMetadata = payload.bin?.let { CardMetadata(bin = it) },
                source = StoredCardSource(
                    instrumentReference = payload.instrumentReference,
                    cvvToken = payload.cvvToken,
                ),
                sessionMetaData = SessionMetaData(
                    internalPlatform = InternalPlatform("CheckoutAndroidComponents", "2.9.0"),
                    redirectContext = buildRedirectContext(payload.appIdentifier),
                ),
                risk = payload.deviceSessionId?.let { Risk(it) },
            )
        }

        is PayRequestPayload.RememberMe -> {
            // Payload names differ from the request: token becomes the source id, tokenReference
            // its reference and cvvToken its cvv.
            PayPaymentSessionRequest.RememberMe(
                metadata = payload.bin?.let { CardMetadata(bin = it) },
                source = RememberMeSource(
                    id = payload.token,
                    reference = payload.tokenReference,
                    storeForFutureUse = payload.storeForFutureUse,
                    cvv = payload.cvvToken,
                ),
                sessionData = SessionMetaData(
                    internalPlatform = InternalPlatform("CheckoutAndroidComponents", "2.9.0"),
                    redirectContext = buildRedirectContext(payload.appIdentifier),
                ),
                risk = payload.deviceSessionId?.let { Risk(it) },
            )
        }
    }
}
