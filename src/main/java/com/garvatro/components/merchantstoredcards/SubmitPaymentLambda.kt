package com.garvatro.components.merchantstoredcards

/**
 * Submits the saved-card payment for [instrumentReference]. Runs the per-card consent
 * validation first, then hands off to [StoredCardViewModel.submitHandler].[submitPayment][com.garvatro.components.interfaces.component.StoredCardSubmitHandler.submitPayment]
 * with the BIN, CVV component, and consumer authorization.
 */
internal class SubmitPaymentLambda(
    private val viewModel: StoredCardViewModel,
    private val instrumentReference: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val gate = viewModel.storedCardRowConsentGate
        val outcome = gate?.validateForSubmission?.invoke()
        val consumerAuthorization =
            when {
                // No gate or validator: submit without consumer authorization.
                outcome == null -> {
                    null
                }
                else -> {
                    // A refusal shows a CVV error on this card's row, and no payment is submitted.
                    if (!outcome.proceed) {
                        viewModel.showSavedCardCvvError(instrumentReference)
                        return
                    }
                    outcome.consumerAuthorization
                }
            }
        val handler = viewModel.submitHandler
        // The BIN and CVV component are looked up only after validation passes; the CVV component
        // is null when the reference is missing from the current state.
        handler.submitPayment(
            instrumentReference = instrumentReference,
            bin = viewModel.binFor(instrumentReference).orEmpty(),
            cvvComponent = viewModel.cvvComponentFor(instrumentReference),
            consumerAuthorization = consumerAuthorization,
        )
    }
}
