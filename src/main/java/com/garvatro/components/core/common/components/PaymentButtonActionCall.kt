package com.garvatro.components.core.common.components

import com.garvatro.components.card.CardComponent
import com.garvatro.components.core.PaymentButtonActionHandler
import com.garvatro.components.interfaces.component.PaymentButtonAction

/**
 * Runs the pay button's action on the new-card form: pays (with the remember-me token when there
 * is one) or only tokenizes, as PaymentButtonActionHandler does.
 */
internal suspend operator fun PaymentButtonAction.invoke(component: CardComponent, rememberMeToken: String?) =
    PaymentButtonActionHandler(this, rememberMeToken, component).invoke()
