package com.garvatro.components.merchantstoredcards

/**
 * Runs the new-card consent validation, then submits the new card through
 * [StoredCardViewModel.submitHandler], or shows the form errors via
 * [showNewCardFormErrors][com.garvatro.components.interfaces.component.StoredCardSubmitHandler.showNewCardFormErrors]
 * when the validation does not proceed.
 */
internal class ConsentValidationLambda(
    private val viewModel: StoredCardViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Without a gate or validator, the new card is submitted with no consumer authorization.
        val gate = viewModel.newCardRowConsentGate
        val outcome = gate?.validateForSubmission?.invoke()
        val consumerAuthorization =
            when {
                outcome == null -> null
                // A refusal shows the new-card form errors and returns without submitting.
                !outcome.proceed -> {
                    viewModel.submitHandler.showNewCardFormErrors()
                    return
                }
                else -> outcome.consumerAuthorization
            }
        // Reached only when validation was skipped or allowed the submission to proceed.
        viewModel.submitHandler.submitNewCard(consumerAuthorization = consumerAuthorization)
    }
}
