package com.garvatro.components.rememberme.savecard

import com.garvatro.components.interfaces.model.contact.Country
import kotlinx.coroutines.flow.StateFlow

/** Holds the save-card contact form; each change of a field is validated into [state]. */
interface SaveCardViewStateRepository {
    val state: StateFlow<SaveCardViewState>

    fun onEmailChange(email: String)

    fun onPhoneNumberChange(phoneNumber: String)

    fun onCountryChange(country: Country)

    /** Swaps the read-only prefilled email for its input. */
    fun onEmailEditClick()

    /** Swaps the read-only prefilled phone for its input. */
    fun onPhoneEditClick()
}
