package com.garvatro.components.card.ui.manager

import com.garvatro.components.interfaces.model.DisplayCvvConfiguration
import com.garvatro.components.ui.model.CardScheme
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow

/**
 * The state the card form's fields share: the scheme the card number shows, whether the CVV field
 * is shown, and the signal that asks every field to validate itself (sent when the customer taps
 * pay).
 */
internal class PaymentFormStateManager(
    val displayCvvConfiguration: DisplayCvvConfiguration = DisplayCvvConfiguration.SHOW,
) {
    val cardScheme: MutableStateFlow<CardScheme> = MutableStateFlow(CardScheme.UNKNOWN)

    private val cardValidationTriggered = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    fun isCardValidationTriggered(): Flow<Boolean> = cardValidationTriggered

    fun triggerCardValidation() {
        cardValidationTriggered.tryEmit(true)
    }

    /**
     * A hidden CVV field is always accepted, a shown one when the card needs no CVV or the CVV
     * typed is valid.
     */
    fun isCvvAccepted(cvvRequired: Boolean, isCvvValid: Boolean, configuration: DisplayCvvConfiguration): Boolean =
        configuration == DisplayCvvConfiguration.HIDE || !cvvRequired || isCvvValid
}
