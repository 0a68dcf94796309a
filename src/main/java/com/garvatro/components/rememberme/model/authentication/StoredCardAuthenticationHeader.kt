/*
 * Two header variants that a when can match exhaustively: Card pairs a text item with a scheme
 * image, and Account holds only a contact text item.
 */
package com.garvatro.components.rememberme.model.authentication

import com.garvatro.components.ui.model.TextLabelViewItem
import com.garvatro.components.ui.model.style.base.ImageStyle

sealed interface StoredCardAuthenticationHeader {
    data class Card(
        val cardItem: TextLabelViewItem,
        val schemeImage: ImageStyle,
    ) : StoredCardAuthenticationHeader

    data class Account(
        val contactItem: TextLabelViewItem,
    ) : StoredCardAuthenticationHeader
}
