package com.garvatro.components.card.di.component

import com.garvatro.components.card.ui.component.savecard.StorePaymentDetailsConsentViewModel

/**
 * The card component's graph for the store-card consent checkbox: builds its view model
 * (StorePaymentDetailsConsentViewModelFactory asks a new one of the builder for each view model).
 */
interface StorePaymentDetailsConsentViewModelSubComponent {
    val storePaymentDetailsConsentViewModel: StorePaymentDetailsConsentViewModel

    interface Builder {
        fun build(): StorePaymentDetailsConsentViewModelSubComponent
    }
}
