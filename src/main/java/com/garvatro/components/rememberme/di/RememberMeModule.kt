package com.garvatro.components.rememberme.di

import com.garvatro.components.interfaces.component.CardCvvComponentFactory
import com.garvatro.components.paymentmethods.core.savedcard.SavedCardCvvComponents
import com.garvatro.components.rememberme.model.RememberMeComponentConfig

/**
 * The remember-me component's own module (RememberMeComponentBuilder builds one per component):
 * the CVV fields of its saved cards.
 */
class RememberMeModule {

    /** One CVV component per saved card, asked for only when the configuration captures the CVV. */
    @JvmName("savedCardCvvComponents")
    internal fun savedCardCvvComponents(
        cardCvvComponentFactory: CardCvvComponentFactory?,
        config: RememberMeComponentConfig?,
    ): SavedCardCvvComponents = SavedCardCvvComponents(cardCvvComponentFactory, config?.captureCvv == true)
}
