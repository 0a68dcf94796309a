package com.garvatro.components.merchantstoredcards

/**
 * Tokenizes the new card via [StoredCardViewModel.submitHandler].
 */
internal class TokenizeNewCardLambda(
    private val viewModel: StoredCardViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Unlike the submit lambdas, no consent validation runs before tokenizing.
        viewModel.submitHandler.tokenizeNewCard()
    }
}
