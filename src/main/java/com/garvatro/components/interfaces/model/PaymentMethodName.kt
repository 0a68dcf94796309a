package com.garvatro.components.interfaces.model

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * A payment method's name as the payment service writes it ("card"); it also names the payment
 * method's component. Names the components do not know are kept as they came.
 */
@CkoPublicApi
data class PaymentMethodName(override val value: String) : ComponentName {
    companion object {
        val card = PaymentMethodName("card")
        val storedCard = PaymentMethodName("stored_card")
        val rememberMe = PaymentMethodName("remember_me")

        /** The same names as Kotlin objects name them ("PaymentMethodName.Card"). */
        @get:JvmName("getCardName")
        val Card: PaymentMethodName get() = card

        @get:JvmName("getRememberMeName")
        val RememberMe: PaymentMethodName get() = rememberMe

        /** The names the components know. */
        val entries: List<PaymentMethodName> = listOf(card, storedCard)
    }
}
