package com.garvatro.components.card.di

import javax.inject.Qualifier

/** Marks the text label style of the store-card consent checkbox in the card component's graph. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class StorePaymentDetailsConsentLabelStyle
