package com.garvatro.components.card.ui.component.savecard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvatro.components.card.SaveCardValidationCollector
import com.garvatro.components.card.ui.manager.PaymentStateManager
import com.garvatro.components.rememberme.CheckoutRememberMe
import kotlinx.coroutines.launch

/**
 * The remember-me "save card" area under the card form: each time the form is checked for payment
 * it stores, on the shared state, the remember-me token the payment carries (SaveCardCollector).
 */
class SaveCardContainerViewModel(
    internal val rememberMe: CheckoutRememberMe,
    @JvmField internal val stateManager: PaymentStateManager,
) : ViewModel() {

    /** The shared state whose validation signal starts the token update. */
    internal val cardValidation: PaymentStateManager get() = stateManager

    init {
        viewModelScope.launch { SaveCardValidationCollector(this@SaveCardContainerViewModel)() }
    }
}
