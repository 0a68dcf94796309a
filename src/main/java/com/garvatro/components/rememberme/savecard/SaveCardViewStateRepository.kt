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

    /** Whether the shopper ticked "save card" (the consent the remember-me wallet saves the card under). */
    val isSaveCardChecked: Boolean

    /** [isSaveCardChecked] under the name the SDK's compiled callers use (SaveCardCollector). */
    fun `isSaveCardChecked$rememberme_standardRelease`(): Boolean = isSaveCardChecked
}
