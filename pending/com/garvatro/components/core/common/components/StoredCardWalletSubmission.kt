/*
 * Validates and submits a checkout payment through the remember-me wallet. Both validation and
 * submission act only while the coordinator shows MergedWallet. During Authentication, isActive
 * reports true but nothing validates or submits. A selected stored-card reference takes priority
 * and goes to the stored card component. Otherwise the wallet's selected payment method chooses
 * between the saved wallet card, the new card component or nothing. Components come from lambdas
 * read at call time, so a missing component makes validation false and submission do nothing.
 */
package com.garvatro.components.core.common.components

import com.garvatro.components.card.CardComponent
import com.garvatro.components.merchantstoredcards.StoredCardComponent
import com.garvatro.components.merchantstoredcards.model.StoredCardHostSubmission
import com.garvatro.components.rememberme.CheckoutRememberMe
import com.garvatro.components.rememberme.model.SelectedPaymentMethod

/**
 * Host-side implementation of [StoredCardHostSubmission] that validates and submits through the
 * remember-me wallet while [BlendedRememberMeCoordinator] shows the merged wallet.
 */
internal class StoredCardWalletSubmission(
    private val blendedRememberMeCoordinator: BlendedRememberMeCoordinator,
    private val rememberMe: CheckoutRememberMe,
    private val storedCard: () -> StoredCardComponent?,
    private val newCardComponent: () -> CardComponent?,
    private val onSubmit: () -> Unit,
) : StoredCardHostSubmission {

    /**
     * Authentication and MergedWallet both count as active. Only StoredCardContent hands control
     * back to the stored card component.
     */
    override val isActive: Boolean
        get() = when (blendedRememberMeCoordinator.content.value) {
            BlendedRememberMeContent.MergedWallet,
            is BlendedRememberMeContent.Authentication -> true

            is BlendedRememberMeContent.StoredCardContent -> false
        }

    override suspend fun isValid(): Boolean {
        // An active but still authenticating wallet is never valid. Validation waits until the
        // merged wallet is shown.
        if (blendedRememberMeCoordinator.content.value != BlendedRememberMeContent.MergedWallet) return false
        val reference = rememberMe.selectedStoredCardReference()
        // A stored-card reference wins over the wallet's own selected method, so both paths are
        // never checked together.
        if (reference != null) {
            // A missing stored card component returns false instead of throwing.
            return storedCard()?.isSavedCardValid(reference) ?: return false
        }
        return when (rememberMe.selectedPaymentMethod()) {
            SelectedPaymentMethod.SAVED_CARD ->
                rememberMe.isSelectedWalletCardValid()

            SelectedPaymentMethod.ADD_CARD ->
                newCardComponent()?.isValid() ?: return false

            SelectedPaymentMethod.NONE -> false
        }
    }

    override suspend fun submit() {
        if (blendedRememberMeCoordinator.content.value != BlendedRememberMeContent.MergedWallet) return
        val reference = rememberMe.selectedStoredCardReference()
        if (reference != null) {
            // On this path onSubmit is not called. The stored card component handles the payment
            // itself.
            storedCard()?.paySavedCard(reference)
            return
        }
        when (rememberMe.selectedPaymentMethod()) {
            SelectedPaymentMethod.SAVED_CARD -> {
                // onSubmit runs before the remember-me submission starts.
                onSubmit()
                rememberMe.submitSavedCard()
            }

            SelectedPaymentMethod.ADD_CARD -> {
                // If no new card component exists, the method returns before onSubmit, so the host
                // callback is not fired.
                val component = newCardComponent() ?: return
                onSubmit()
                // Lambdas are passed instead of values, so the wallet reads the tokenization state
                // and triggers the submission when it needs them.
                rememberMe.submitAddCard(
                    { component.tokenizationInProgress },
                    { component.submitWithRememberMe() },
                )
            }

            SelectedPaymentMethod.NONE -> Unit
        }
    }
}
