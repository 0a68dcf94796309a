/*
 * Ties just the three pay button strings to translation keys the merchant's translation map can
 * override.
 */
package com.garvatro.components.card.ui

import android.content.Context
import com.garvatro.components.interfaces.localisation.ComponentTranslationKey
import com.garvatro.components.interfaces.ui.ResourceProvider
import com.garvatro.components.ui.ResourceIds

/** The card component's strings: the pay button's labels may be translated by the merchant. */
internal class CardResourceProvider(
    context: Context,
    translation: Map<ComponentTranslationKey, String>?,
) : ResourceProvider(context, translation) {

    /**
     * Any other resource id, including the card form's labels and errors, yields null and so has
     * no translation key.
     */
    override fun getTranslationKey(resId: Int): ComponentTranslationKey? = when (resId) {
        ResourceIds.string.cko_pay_button -> ComponentTranslationKey.PayButtonPay
        ResourceIds.string.cko_pay_button_payment_processing -> ComponentTranslationKey.PayButtonPaymentProcessing
        ResourceIds.string.cko_pay_button_payment_complete -> ComponentTranslationKey.PayButtonPaymentComplete
        else -> null
    }
}
