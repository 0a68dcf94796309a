/*
 * Runs the AddressViewModel checkbox-update subscription from a suspend invoke, discarding any
 * returned value.
 */
package com.garvatro.components.card

import com.garvatro.components.card.ui.component.address.AddressViewModel

internal class AddressCheckBoxSubscription(private val viewModel: AddressViewModel) {
    suspend operator fun invoke() {
        viewModel.subscribeIsCheckBoxCheckedUpdated()
    }
}
