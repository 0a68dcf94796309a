package com.garvatro.components.card.ui.component.paybutton

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvatro.components.card.PayButtonPaymentStateCollector
import com.garvatro.components.card.operations.tokenisation.repository.TokenRepository
import com.garvatro.components.card.ui.manager.PaymentStateManager
import com.garvatro.components.interfaces.component.PaymentButtonAction
import com.garvatro.components.interfaces.component.PaymentStateWriter
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import com.garvatro.components.interfaces.error.CheckoutErrorDetails
import com.garvatro.components.interfaces.insight.LogDetails
import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.interfaces.ui.ResourceProvider
import com.garvatro.components.rememberme.ui.manager.RMStateManager
import com.garvatro.components.ui.model.state.InternalButtonState
import com.garvatro.components.ui.model.style.base.ButtonStyle
import com.garvatro.components.ui.model.style.view.InternalButtonViewStyle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The card form's pay button: its label and enabled state follow the payment state
 * (PayButtonStateCollector), and a submission (PayButtonSubmitCoroutine) checks the form
 * ([validation]), marks the payment in progress ([progressState]) and sends the card's token
 * request ([paymentOperations]) for a payment or, with [action] TOKENIZE, for the token alone.
 */
internal class PayButtonViewModel(
    style: ButtonStyle,
    viewStyleMapper: Mapper<ButtonStyle, InternalButtonViewStyle>,
    stateMapper: Mapper<ButtonStyle, InternalButtonState>,
    val paymentStateManager: PaymentStateManager,
    val paymentOperations: TokenRepository,
    @JvmField val resourceProvider: ResourceProvider,
    val action: PaymentButtonAction,
    private val callback: () -> Unit,
    val validation: (suspend () -> Boolean)?,
    val progressState: PaymentStateWriter,
    private val errorHandler: (CheckoutError) -> Unit,
    private val logDetails: LogDetails,
) : ViewModel() {

    val buttonStyle: InternalButtonViewStyle = viewStyleMapper.map(style)

    val buttonState: InternalButtonState = stateMapper.map(style)

    @JvmField
    val buttonEnabled = MutableStateFlow(true)

    /** The payment error message the form shows (set on a decline, cleared when a payment starts). */
    @JvmField
    val paymentStateViewModel: RMStateManager = paymentStateManager.paymentErrorState

    init {
        viewModelScope.launch { PayButtonPaymentStateCollector(this@PayButtonViewModel)() }
    }

    /** The pay button was tapped. */
    fun pay() = callback()

    /**
     * The button can be tapped again; a form that did not pass shows each field's error and the
     * merchant is told the component is invalid.
     */
    fun resetPayButton(isFormInvalid: Boolean) {
        buttonEnabled.value = true
        if (isFormInvalid) {
            paymentStateManager.triggerCardValidation()
            errorHandler(
                CheckoutError.Submit(
                    "The card details are invalid.",
                    CheckoutErrorCode.COMPONENT_INVALID,
                    CheckoutErrorDetails.Submit(logDetails.paymentSessionId, "", PaymentMethodName.card),
                ),
            )
        }
    }
}
