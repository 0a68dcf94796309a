package com.garvatro.components.card.ui.manager

import com.garvatro.components.interfaces.model.DisplayCvvConfiguration
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.interfaces.model.contact.ContactData
import com.garvatro.components.rememberme.ui.manager.RMStateManager
import com.garvatro.components.rememberme.ui.manager.RMStateManagerImpl
import com.garvatro.components.ui.model.CardScheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * The state the card form's fields share: the scheme the card number shows (and the one the
 * customer picked for a co-badged card), whether the CVV field is shown, the billing address and
 * whether it passes, the customer's consent to store the card, and the signal that asks every field
 * to validate itself (sent when the customer taps pay); the checkout's payment state and the payment
 * error message the form shows.
 */
class PaymentStateManager(
    val displayCvvConfiguration: DisplayCvvConfiguration = DisplayCvvConfiguration.SHOW,
    val paymentState: StateFlow<PaymentState> = MutableStateFlow(PaymentState.Default),
) {
    internal val paymentErrorState: RMStateManager = RMStateManagerImpl()

    val cardScheme: MutableStateFlow<CardScheme> = MutableStateFlow(CardScheme.UNKNOWN)

    /** The scheme the customer chose for a card that carries two; UNKNOWN while none was chosen. */
    val preferredCardScheme: MutableStateFlow<CardScheme> = MutableStateFlow(CardScheme.UNKNOWN)

    /**
     * Why the merchant does not take the card typed (e.g. "Prepaid cards are not supported"), shown
     * under the card number; empty while the card is accepted.
     */
    val merchantCardNotSupportedErrorMessage: MutableStateFlow<String> = MutableStateFlow("")

    /** Whether the scheme of the number typed asks for a CVV. */
    val isCvvRequiredScheme: Flow<Boolean> = cardScheme.map { it.cvvRequired }

    val contactData: MutableStateFlow<ContactData?> = MutableStateFlow(null)

    val isAddressValid: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * The remember-me token the card payment carries: the customer's token when "save card" is
     * checked, the marker "save_card_unchecked" when it is not, null before the form was checked.
     */
    val rememberMeJWTToken: MutableStateFlow<String?> = MutableStateFlow(null)

    /** The store-card consent: null until the consent checkbox is shown, then its checked state. */
    val storePaymentDetailsConsent: MutableStateFlow<Boolean?> = MutableStateFlow(null)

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

/** The same manager under the name the card form's validity check uses. */
typealias PaymentFormStateManager = PaymentStateManager
