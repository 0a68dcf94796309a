/*
 * Bundles a stored-card consent type with composable slots placed around the pay button and
 * suspend checks for validity and submission.
 */
package com.garvatro.components.core.ui.model

import androidx.compose.runtime.Composable
import com.garvatro.components.interfaces.model.paymentsession.StoredCardConsentType
import com.garvatro.components.merchantstoredcards.model.StoredCardConsentResult

/**
 * As a data class, equality compares the lambdas by reference; only the list-row slot is nullable,
 * and validateForSubmission may return null.
 */
data class RememberMeConsentContent(
    val consentType: StoredCardConsentType,
    val abovePayButton: @Composable () -> Unit,
    val belowPayButtonOnDefaultRow: @Composable () -> Unit,
    val belowPayButtonOnListRow: @Composable (() -> Unit)?,
    val validateForSubmission: suspend () -> StoredCardConsentResult?,
    val isValid: suspend () -> Boolean,
)
