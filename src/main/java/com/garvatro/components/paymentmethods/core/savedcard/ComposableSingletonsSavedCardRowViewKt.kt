/*
 * Keeps composable lambdas as object fields, so each is created once. One is empty and one wraps
 * that empty lambda in a Surface. The third stacks sample SavedCardRowView rows for previewing.
 */
package com.garvatro.components.paymentmethods.core.savedcard

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.garvatro.components.ui.model.CardScheme

@Suppress("unused")
internal object ComposableSingletonsSavedCardRowViewKt {
    val emptyPreviewLambda: @Composable () -> Unit = {}

    val surfacePreviewLambda: @Composable () -> Unit = {
        Surface(content = emptyPreviewLambda)
    }

    /**
     * The rows in order are: selected with card details, disabled, last, plain, and a selected row
     * with an error and no brand given.
     */
    val cardSchemesPreviewLambda: @Composable () -> Unit = {
        Column {
            SavedCardRowView(
                selected = true,
                cardDetails = true,
                brand = CardScheme.MASTERCARD,
            )
            SavedCardRowView(
                enabled = false,
                brand = CardScheme.AMERICAN_EXPRESS,
            )
            SavedCardRowView(
                isLast = true,
                brand = CardScheme.JCB,
            )
            SavedCardRowView(
                brand = CardScheme.UNION_PAY,
            )
            SavedCardRowView(
                selected = true,
                showError = true,
            )
        }
    }
}
