package com.garvatro.components.interfaces.component

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * What the component's pay button does: pay with the card, or only tokenize it for the merchant.
 */
@CkoPublicApi
enum class PaymentButtonAction {
    PAYMENT,
    TOKENIZE,
}
