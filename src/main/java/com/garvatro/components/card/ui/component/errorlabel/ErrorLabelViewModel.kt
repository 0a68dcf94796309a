package com.garvatro.components.card.ui.component.errorlabel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvatro.components.card.UiPaymentErrorObserver
import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.rememberme.CheckoutRememberMe
import com.garvatro.components.rememberme.ui.manager.RMStateManager
import com.garvatro.components.ui.model.state.TextLabelState
import com.garvatro.components.ui.model.style.base.TextLabelStyle
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle
import kotlinx.coroutines.launch

/**
 * The card form's payment error label: it shows the last payment error message (blank while the
 * remember-me wallet or authentication screen is up, which show their own).
 */
internal class ErrorLabelViewModel(
    style: TextLabelStyle,
    styleMapper: Mapper<TextLabelStyle, TextLabelViewStyle>,
    stateMapper: Mapper<TextLabelStyle, TextLabelState>,
    val paymentErrorState: RMStateManager,
    val rememberMe: CheckoutRememberMe?,
) : ViewModel() {

    val labelStyle: TextLabelViewStyle = styleMapper.map(style)

    val labelState: TextLabelState = stateMapper.map(style)

    init {
        viewModelScope.launch { UiPaymentErrorObserver(this@ErrorLabelViewModel)(this) }
    }
}
