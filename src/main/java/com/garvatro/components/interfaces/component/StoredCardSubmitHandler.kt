package com.garvatro.components.interfaces.component

import com.garvatro.components.interfaces.api.TokenizableComponent

/**
 * What the stored-card component does when the shopper pays: with a stored card (its reference,
 * BIN and CVV field), or with the new card form.
 */
interface StoredCardSubmitHandler {
    suspend fun submitPayment(
        instrumentReference: String,
        bin: String,
        cvvComponent: TokenizableComponent<CardCvvTokenizeResult>?,
        consumerAuthorization: String?,
    )

    suspend fun tokenizeNewCard()

    suspend fun showNewCardFormErrors()

    suspend fun submitNewCard(consumerAuthorization: String? = null)

    companion object {
        /** The handler that submits nothing ([NoOp]). */
        val noOp: StoredCardSubmitHandler get() = NoOp
    }

    /** Submits nothing: for a component shown without a checkout to pay through. */
    object NoOp : StoredCardSubmitHandler {
        override suspend fun submitPayment(
            instrumentReference: String,
            bin: String,
            cvvComponent: TokenizableComponent<CardCvvTokenizeResult>?,
            consumerAuthorization: String?,
        ) = Unit

        override suspend fun tokenizeNewCard() = Unit

        override suspend fun showNewCardFormErrors() = Unit

        override suspend fun submitNewCard(consumerAuthorization: String?) = Unit
    }
}
