/*
 * Builds the consent view model through a dependency-injection subcomponent: each create call
 * first injects this factory, then builds a fresh subcomponent and returns the view model it
 * supplies.
 */
package com.garvatro.components.card.ui.component.savecard

import javax.inject.Inject
import javax.inject.Provider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.garvatro.components.card.di.base.InjectionClient
import com.garvatro.components.card.di.base.Injector
import com.garvatro.components.card.di.component.StorePaymentDetailsConsentViewModelSubComponent

class StorePaymentDetailsConsentViewModelFactory(
    private val injector: Injector
) : ViewModelProvider.Factory, InjectionClient {

    @Inject
    lateinit var subComponentProvider: Provider<StorePaymentDetailsConsentViewModelSubComponent.Builder>

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This must fill the lateinit provider before it is read below; otherwise reading it
        // throws.
        injector.inject(this)

        if (modelClass.isAssignableFrom(StorePaymentDetailsConsentViewModel::class.java)) {
            val subComponent =
                subComponentProvider.get()
                    .build()
            // The unchecked cast relies on the isAssignableFrom check above; any other requested
            // class falls through to the exception.
            return subComponent.storePaymentDetailsConsentViewModel as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
