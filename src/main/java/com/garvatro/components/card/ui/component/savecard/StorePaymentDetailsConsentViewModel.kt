/*
 * Keeps the store-payment-details consent in a MutableStateFlow owned by PaymentStateManager, so
 * this view model reads and writes shared state instead of holding its own. Construction maps the
 * injected label style into a view style and a state. Initialization sets false only if the value
 * is still null, and clearing resets it to null.
 */
package com.garvatro.components.card.ui.component.savecard

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import androidx.lifecycle.ViewModel

import com.garvatro.components.card.di.StorePaymentDetailsConsentLabelStyle
import com.garvatro.components.card.ui.manager.PaymentStateManager
import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.ui.model.state.TextLabelState
import com.garvatro.components.ui.model.style.base.TextLabelStyle
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle

class StorePaymentDetailsConsentViewModel(
    @StorePaymentDetailsConsentLabelStyle textLabelStyle: TextLabelStyle,
    labelStyleMapper: Mapper<TextLabelStyle, TextLabelViewStyle>,
    labelStateMapper: Mapper<TextLabelStyle, TextLabelState>,
    internal val appearance: DesignTokens?,
    private val paymentStateManager: PaymentStateManager
) : ViewModel() {

    val labelStyle: TextLabelViewStyle = labelStyleMapper.map(textLabelStyle)
    val labelState: TextLabelState = labelStateMapper.map(textLabelStyle)
    /**
     * Captured once at construction; isChecked returns this same flow, typed as a read-only
     * StateFlow.
     */
    private val storePaymentDetailsConsent: MutableStateFlow<Boolean?> =
        paymentStateManager.storePaymentDetailsConsent

    init {
        // Default to unchecked only when no consent value has been set yet
        paymentStateManager.storePaymentDetailsConsent.compareAndSet(null, false)
    }

    fun isChecked(): StateFlow<Boolean?> {
        return storePaymentDetailsConsent
    }

    fun onCheckedChange(isChecked: Boolean) {
        paymentStateManager.storePaymentDetailsConsent.value = isChecked
    }

    /**
     * Resetting to null means the next view model's init sets false again instead of inheriting
     * this one's choice.
     */
    public override fun onCleared() {
        paymentStateManager.storePaymentDetailsConsent.value = null
        super.onCleared()
    }
}
