/*
 * Builds the card form's pay button and store-card consent label styles from the merchant's design
 * tokens, which may be null. Each style takes its text from the resource provider's strings, and
 * its colours, fonts and corners from the Utils helpers, which read the tokens.
 */
package com.garvatro.components.card.di.module

import com.garvatro.components.card.ResourceIds
import com.garvatro.components.interfaces.ui.ResourceProvider
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.ui.model.style.base.ButtonStyle
import com.garvatro.components.ui.model.style.base.TextLabelStyle
import com.garvatro.components.ui.style.DefaultButtonStyle
import com.garvatro.components.ui.utils.extensions.Utils

/**
 * The card component's styles, in the colours, fonts and corners of the merchant's design tokens
 * where they give them.
 */
class ComponentStyleModule {
    /**
     * The pay label is drawn in the inverse colour over the action colour, with the button font
     * and corner radius; the success colour is set as a separate background.
     */
    fun providePayButtonStyle(tokens: DesignTokens?, resourceProvider: ResourceProvider): ButtonStyle = DefaultButtonStyle.solid(
        text = resourceProvider.getString(com.garvatro.components.ui.ResourceIds.string.cko_pay_button),
        textColor = Utils.inverseColor(tokens),
        backgroundColor = Utils.actionColor(tokens),
        font = Utils.buttonFont(tokens),
        borderRadius = Utils.borderButtonRadius(tokens),
        successBackgroundColor = Utils.successColor(tokens),
    )

    /**
     * The store-card consent label uses the primary colour and the label font, while button styles
     * take the inverse and action colours.
     */
    fun provideStorePaymentDetailsConsentLabelStyle(tokens: DesignTokens?, resourceProvider: ResourceProvider): TextLabelStyle = TextLabelStyle(
        text = resourceProvider.getString(ResourceIds.string.cko_card_store_for_future_use_collect_consent),
        fontColor = Utils.primaryColor(tokens),
        font = Utils.labelFont(tokens),
    )
}
