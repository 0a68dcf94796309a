/*
 * Builds the StoredCardSlots for the stored-cards view: the new-card slot renders the lazily
 * created CardComponent, which is only created when that slot is first invoked, and each consent
 * slot is taken from an optional BlendedRememberMeConsent.
 */
package com.garvatro.components.core.common.components

import com.garvatro.components.card.CardComponent
import com.garvatro.components.core.ui.model.BlendedRememberMeConsent
import com.garvatro.components.merchantstoredcards.model.StoredCardConsentSlots
import com.garvatro.components.merchantstoredcards.model.StoredCardSlots

internal fun createStoredCardSlots(
    newCardComponent: Lazy<CardComponent>,
    consent: BlendedRememberMeConsent? = null,
): StoredCardSlots = StoredCardSlots(
    newCardView = {
        newCardComponent.value.RenderStoredCardNewCardView()
    },
    // A null consent leaves every consent slot empty.
    defaultRowConsent = consent?.storedCardRow?.let {
        // The default row and the list rows share abovePayButton but differ below the button: the
        // default row uses belowPayButtonOnDefaultRow, list rows use belowPayButtonOnListRow.
        StoredCardConsentSlots(it.abovePayButton, it.belowPayButtonOnDefaultRow)
    },
    storedCardRowConsent = consent?.storedCardRow?.let {
        StoredCardConsentSlots(it.abovePayButton, it.belowPayButtonOnListRow)
    },
    newCardRowConsent = consent?.newCardRow?.let {
        StoredCardConsentSlots(it.abovePayButton, it.belowPayButtonOnListRow)
    },
    listConsentFooter = consent?.listFooter,
    contentHost = consent?.contentHost,
)
