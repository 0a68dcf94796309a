package com.garvatro.components.paymentmethods.core.savedcard.model

import androidx.compose.runtime.Composable
import com.garvatro.components.ui.model.TextLabelViewItem
import com.garvatro.components.ui.model.style.base.ImageStyle

/**
 * One row of a saved card list: a stored card, or the row that opens a new card form
 * ([isNewCard]). [id] is the card's instrument reference (or the new-card row's key).
 */
data class SavedCardRowItem(
    val id: String,
    val bin: String? = null,
    val schemeImageStyle: SchemeImageStyle,
    val isDefault: Boolean = false,
    val isAvailable: Boolean = true,
    val isExpired: Boolean = false,
    val isNewCard: Boolean = false,
    val isDisabled: Boolean = false,
    val requiresCvv: Boolean = false,
    val expiredLabel: TextLabelViewItem,
    val defaultLabel: TextLabelViewItem,
    val titleLabel: TextLabelViewItem,
    val infoImageStyle: ImageStyle? = null,
    val unavailableLabel: TextLabelViewItem,
    val onClick: () -> Unit = {},
    val expandedContent: (@Composable () -> Unit)? = null,
)
