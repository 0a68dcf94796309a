/*
 * Suspends on the AddressViewModel form-validation subscription and returns its result, typed as
 * Any.
 */
package com.garvatro.components.card

import com.garvatro.components.card.ui.component.address.AddressViewModel

internal class AddressFormValidationContinuation(private val viewModel: AddressViewModel) {
    suspend fun resume(): Any {
        return viewModel.subscribeFormValidation()
    }
}
