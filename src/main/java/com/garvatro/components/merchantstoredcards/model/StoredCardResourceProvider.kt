/*
 * Maps string resource ids used by the stored-cards screens to ComponentTranslationKey values, for
 * stored-card, payment-method and shared UI strings. The constructor hands the context and the
 * optional translation map straight to the base ResourceProvider. getTranslationKey is the
 * override that supplies the id-to-key lookup.
 */
package com.garvatro.components.merchantstoredcards.model

import android.content.Context
import com.garvatro.components.interfaces.localisation.ComponentTranslationKey
import com.garvatro.components.interfaces.ui.ResourceProvider
import com.garvatro.components.merchantstoredcards.R
import com.garvatro.components.paymentmethods.R as PaymentMethodsR
import com.garvatro.components.ui.R as UiR

/**
 * Extended ResourceProvider that includes stored card specific translation mappings.
 */
internal class StoredCardResourceProvider(
    context: Context,
    translation: Map<ComponentTranslationKey, String>?
) : ResourceProvider(context, translation) {

    override fun getTranslationKey(resId: Int): ComponentTranslationKey? {
        // Lookup is a plain when over resource ids drawn from three R classes: this module, the
        // payment-methods module and the shared UI module. Any id not listed falls to the else
        // branch and yields null, so no translation key is mapped for it.
        return when (resId) {
            // Stored card specific strings
            R.string.cko_stored_card_saved_cards -> ComponentTranslationKey.STORED_CARD
            // The saved-cards header and the new-card label from this module are the only
            // module-specific ids mapped here.
            R.string.cko_stored_card_use_a_new_card -> ComponentTranslationKey.STORED_CARD_USE_NEW_CARD

            // Button labels
            PaymentMethodsR.string.cko_change -> ComponentTranslationKey.BUTTON_CHANGE

            // Tag labels
            PaymentMethodsR.string.cko_tag_default -> ComponentTranslationKey.TAG_DEFAULT
            PaymentMethodsR.string.cko_tag_expired -> ComponentTranslationKey.TAG_EXPIRED

            // Pay button
            UiR.string.cko_pay_button -> ComponentTranslationKey.PayButtonPay
            // Each pay-button state text has its own key, matching the three ids that
            // StoredCardRowStyles.payButtonText chooses between.
            UiR.string.cko_pay_button_payment_processing -> ComponentTranslationKey.PayButtonPaymentProcessing
            UiR.string.cko_pay_button_payment_complete -> ComponentTranslationKey.PayButtonPaymentComplete

            // Card type errors
            UiR.string.cko_card_number_not_supported -> ComponentTranslationKey.CardNumberNotSupported
            UiR.string.cko_card_type_not_supported -> ComponentTranslationKey.CardTypeNotSupported

            // Card types
            UiR.string.cko_card_type_charge -> ComponentTranslationKey.CardTypeCharge
            UiR.string.cko_card_type_credit -> ComponentTranslationKey.CardTypeCredit
            UiR.string.cko_card_type_debit -> ComponentTranslationKey.CardTypeDebit
            UiR.string.cko_card_type_deferred_debit -> ComponentTranslationKey.CardTypeDeferredDebit
            UiR.string.cko_card_type_prepaid -> ComponentTranslationKey.CardTypePrepaid

            else -> null
        }
    }
}
