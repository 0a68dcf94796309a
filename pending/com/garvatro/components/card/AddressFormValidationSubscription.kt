/*
 * Calls the AddressViewModel form-validation subscription from a suspend invoke, ignoring any
 * returned value.
 */
package com.garvatro.components.card

import com.garvatro.components.card.ui.component.address.AddressViewModel

internal class AddressFormValidationSubscription(private val viewModel: AddressViewModel) {
    suspend operator fun invoke() {
        viewModel.subscribeFormValidation()
    }
}
