package com.garvatro.components.rememberme.savecard

import com.garvatro.components.interfaces.model.contact.Country
import com.garvatro.components.ui.model.InputComponentViewItem
import com.garvatro.components.ui.model.TextLabelViewItem

/**
 * The save-card contact form: the typed email and phone, the phone's country, and the view items
 * of the inputs and of the read-only "prefilled" rows that replace them until the shopper taps edit.
 */
data class SaveCardViewState(
    val email: String,
    val phoneNumber: String,
    val country: Country?,
    val emailViewItem: InputComponentViewItem,
    val phoneNumberViewItem: InputComponentViewItem,
    val countryCodeViewItem: InputComponentViewItem,
    val prefilledEmailLabelViewItem: TextLabelViewItem,
    val prefilledEmailTextViewItem: TextLabelViewItem,
    val prefilledPhoneLabelViewItem: TextLabelViewItem,
    val prefilledPhoneTextViewItem: TextLabelViewItem,
    val editLabelViewItem: TextLabelViewItem,
    val hideEmailField: Boolean = false,
    val hidePhoneField: Boolean = false,
    val showPrefilledEmailView: Boolean = false,
    val showPrefilledPhoneView: Boolean = false,
)
