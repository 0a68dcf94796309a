package com.garvatro.components.merchantstoredcards.model

import androidx.compose.runtime.Composable

/**
 * Content slots for customizing the stored cards list.
 *
 * @property newCardView Content to display for the new card option.
 * @property defaultRowConsent Consent slot for the default stored-card row.
 * @property storedCardRowConsent Consent slot for other (non-default) stored-card rows.
 * @property newCardRowConsent Consent slot for the new-card row.
 * @property listConsentFooter Consent slot for the list consent area.
 * @property contentHost Composable wrapper for this section's content.
 */
data class StoredCardSlots(
    val newCardView: (@Composable () -> Unit)? = null,
    val defaultRowConsent: StoredCardConsentSlots? = null,
    val storedCardRowConsent: StoredCardConsentSlots? = null,
    val newCardRowConsent: StoredCardConsentSlots? = null,
    val listConsentFooter: (@Composable () -> Unit)? = null,
    val contentHost: (@Composable (@Composable () -> Unit) -> Unit)? = null,
)
