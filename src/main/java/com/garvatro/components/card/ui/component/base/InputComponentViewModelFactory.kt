package com.garvatro.components.card.ui.component.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvatro.components.card.di.base.InjectionClient
import com.garvatro.components.card.di.base.Injector
import com.garvatro.components.card.di.component.InputComponentViewModelSubComponent
import com.garvatro.components.card.ui.component.cardholdername.CardHolderNameViewModel
import com.garvatro.components.card.ui.component.cardnumber.CardNumberViewModel
import com.garvatro.components.card.ui.component.cvv.CVVViewModel
import com.garvatro.components.card.ui.component.expirydate.ExpiryDateViewModel
import javax.inject.Inject
import javax.inject.Provider

/**
 * Creates the view model of a card form field (card number, card holder name, expiry date or CVV)
 * from the card component's graph, which [injector] hands over before each creation.
 */
internal class InputComponentViewModelFactory(
    private val injector: Injector,
) : ViewModelProvider.Factory, InjectionClient {

    @Inject
    lateinit var subComponentProvider: Provider<InputComponentViewModelSubComponent.Builder>

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Injection must run before subComponentProvider is read; the lateinit property throws
        // otherwise.
        injector.inject(this)
        val subComponent = subComponentProvider.get().build()
        val viewModel: ViewModel = when {
            modelClass.isAssignableFrom(CardNumberViewModel::class.java) -> subComponent.cardNumberViewModel
            modelClass.isAssignableFrom(CardHolderNameViewModel::class.java) -> subComponent.cardHolderNameViewModel
            modelClass.isAssignableFrom(ExpiryDateViewModel::class.java) -> subComponent.expiryDateViewModel
            modelClass.isAssignableFrom(CVVViewModel::class.java) -> subComponent.cvvViewModel
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
        return viewModel as T
    }
}
