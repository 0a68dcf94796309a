/*
 * Holds the text label items for the authentication screen, one field per label, and picks the
 * description label that matches a HintType. The extension in AuthenticationScreenStyleKt fills
 * every field from DefaultStyleProvider, and the result is carried in AuthenticationViewState.
 */
package com.garvatro.components.rememberme.model.authentication

import com.garvatro.components.interfaces.model.rememberme.HintType
import com.garvatro.components.ui.model.TextLabelViewItem

data class AuthenticationScreenStyle(
    val headingItem: TextLabelViewItem,
    val descriptionEmailItem: TextLabelViewItem,
    val descriptionPhoneItem: TextLabelViewItem,
    val descriptionWhatsappItem: TextLabelViewItem,
    val phoneDescriptionItem: TextLabelViewItem,
    val phoneButtonTextItem: TextLabelViewItem,
    val whatsappButtonTextItem: TextLabelViewItem,
    val resendEmailItem: TextLabelViewItem,
    val differentMethodItem: TextLabelViewItem,
    val emailItem: TextLabelViewItem,
    val changeItem: TextLabelViewItem,
    val otpErrorItem: TextLabelViewItem,
    val otpResendDescriptionItem: TextLabelViewItem,
    val otpResendCtaItem: TextLabelViewItem,
    val getToKnowUsItem: TextLabelViewItem,
    val continueWithoutSavedDetailsItem: TextLabelViewItem,
) {
    /**
     * Maps HintType to a description field: EMAIL gives descriptionEmailItem, PHONE gives
     * descriptionPhoneItem, and WHATSAPP gives descriptionWhatsappItem. The when is an expression
     * with no else branch, so adding a HintType value breaks compilation until a branch is added
     * here.
     */
    fun descriptionItem(type: HintType): TextLabelViewItem? {
        return when (type) {
            HintType.EMAIL -> descriptionEmailItem
            HintType.PHONE -> descriptionPhoneItem
            HintType.WHATSAPP -> descriptionWhatsappItem
        }
    }
}
