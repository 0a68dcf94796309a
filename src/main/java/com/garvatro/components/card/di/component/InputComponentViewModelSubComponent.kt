package com.garvatro.components.card.di.component

import com.garvatro.components.card.ui.component.cardholdername.CardHolderNameViewModel
import com.garvatro.components.card.ui.component.cardnumber.CardNumberViewModel
import com.garvatro.components.card.ui.component.cvv.CVVViewModel
import com.garvatro.components.card.ui.component.expirydate.ExpiryDateViewModel

/**
 * The card component's graph for the card form's input fields: builds the view model of each field
 * (InputComponentViewModelFactory asks a new one of the builder for each view model).
 */
internal interface InputComponentViewModelSubComponent {
    val cardNumberViewModel: CardNumberViewModel
    val cardHolderNameViewModel: CardHolderNameViewModel
    val expiryDateViewModel: ExpiryDateViewModel
    val cvvViewModel: CVVViewModel

    interface Builder {
        fun build(): InputComponentViewModelSubComponent
    }
}
