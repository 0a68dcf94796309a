/*
 * Builds ready-to-render text labels and icon styles for stored card rows, with colours and fonts
 * taken from optional DesignTokens through Utils. Each label method resolves its text through the
 * ResourceProvider and picks a colour and font variant. It then passes them to createLabelItem,
 * which turns one TextLabelStyle into the state and view-style pair of a TextLabelViewItem. Labels
 * are rebuilt on every call, while the two image styles are fixed when the instance is
 * constructed. Pay-button text is chosen from the PaymentState.
 */
package com.garvatro.components.merchantstoredcards.model

import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.interfaces.ui.ResourceProvider
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.interfaces.uicustomisation.font.Font
import com.garvatro.components.interfaces.uicustomisation.font.FontWeight
import com.garvatro.components.ui.R
import com.garvatro.components.ui.mapper.TextLabelStyleToStateMapper
import com.garvatro.components.ui.mapper.TextLabelStyleToViewStyleMapper
import com.garvatro.components.ui.model.TextLabelViewItem
import com.garvatro.components.ui.model.state.TextLabelState
import com.garvatro.components.ui.model.style.base.ImageStyle
import com.garvatro.components.ui.model.style.base.TextLabelStyle
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle
import com.garvatro.components.ui.style.DefaultStyle
import com.garvatro.components.ui.utils.extensions.buildNotSupportedErrorMessage
import com.garvatro.components.ui.utils.extensions.displayName
import com.garvatro.components.ui.utils.extensions.Utils
import com.garvatro.components.merchantstoredcards.R as LorvoLorR
import com.garvatro.components.paymentmethods.R as PaymentMethodsR

/**
 * Pre-built TextLabelViewItems and image styles for stored card rows,
 * derived from the DesignTokens.
 */
class StoredCardRowStyles(
    private val resourceProvider: ResourceProvider,
    private val designTokens: DesignTokens?,
) {

    /**
     * Both mappers are created once per instance and reused by createLabelItem for every label it
     * builds.
     */
    private val viewStyleMapper = TextLabelStyleToViewStyleMapper()
    private val stateMapper = TextLabelStyleToStateMapper()

    // ── Images ────────────────────────────────────────────────────────────────

    val infoImageStyle: ImageStyle = ImageStyle(
        resId = R.drawable.cko_ic_info,
        tintColor = Utils.secondaryColor(designTokens)
    )

    /**
     * Unlike infoImageStyle, this icon is tinted with the primary colour and sized by
     * SCHEME_ICON_WIDTH, which is 40. Its colour is read once, when the instance is built.
     */
    val newCardImageStyle: ImageStyle = ImageStyle(
        resId = R.drawable.cko_ic_card,
        tintColor = Utils.primaryColor(designTokens),
        size = SCHEME_ICON_WIDTH
    )

    // ── Static text items ─────────────────────────────────────────────────────

    /**
     * "Use a new card" label row.
     */
    fun useANewCardItem(): TextLabelViewItem =
        createLabelItem(
            text = resourceProvider.getString(LorvoLorR.string.cko_stored_card_use_a_new_card),
            color = Utils.primaryColor(designTokens),
            font = Utils.subheadingFont(designTokens).copy(fontWeight = FontWeight.SemiBold)
        )

    /**
     * Card number mask.
     */
    fun cardNumberItem(last4: String?): TextLabelViewItem =
        createLabelItem(
            text = resourceProvider.getString(LorvoLorR.string.cko_stored_card_number_mask, last4 ?: ""),
            color = Utils.primaryColor(designTokens),
            font = Utils.subheadingFont(designTokens).copy(fontWeight = FontWeight.SemiBold)
        )

    /**
     * "Change" button label.
     */
    fun changeItem(): TextLabelViewItem =
        createLabelItem(
            text = resourceProvider.getString(PaymentMethodsR.string.cko_change),
            color = Utils.actionColor(designTokens),
            font = Utils.buttonFont(designTokens).copy(fontWeight = FontWeight.SemiBold)
        )

    /**
     * "Default" tag label.
     */
    fun defaultLabelItem(): TextLabelViewItem =
        createLabelItem(
            text = resourceProvider.getString(PaymentMethodsR.string.cko_tag_default),
            color = Utils.primaryColor(designTokens),
            font = Utils.footnoteFont(designTokens).copy(fontWeight = FontWeight.Medium)
        )

    /**
     * "Expired" tag label.
     */
    fun expiredLabelItem(): TextLabelViewItem =
        createLabelItem(
            text = resourceProvider.getString(PaymentMethodsR.string.cko_tag_expired),
            color = Utils.inverseColor(designTokens),
            font = Utils.footnoteFont(designTokens).copy(fontWeight = FontWeight.Medium)
        )

    /**
     * Error label with the given message.
     */
    fun errorLabelItem(message: String): TextLabelViewItem =
        createLabelItem(
            text = message,
            color = Utils.errorColor(designTokens),
            font = Utils.footnoteFont(designTokens)
        )

    /**
     * Unavailable card label with specific reason.
     * Used for scheme not supported, card type not supported, or BIN rejected.
     */
    fun unavailableLabelItem(reason: StoredCardUnavailableReason? = null): TextLabelViewItem {
        // Each reason tries a specific message first and falls back to the generic
        // cko_stored_card_unavailable text when that message cannot be produced.
        val text = when (reason) {
            is StoredCardUnavailableReason.SchemeNotSupported -> {
                val schemeName = reason.scheme.displayName()
                // For example, a SchemeNotSupported whose scheme has no display name skips the
                // formatted message and shows the generic unavailable text.
                if (schemeName != null) {
                    // The scheme name fills the shared not-supported format string; if that lookup
                    // yields null, the generic text is used instead.
                    resourceProvider.getString(R.string.cko_card_number_not_supported, schemeName)
                        ?: resourceProvider.getString(LorvoLorR.string.cko_stored_card_unavailable)
                } else {
                    resourceProvider.getString(LorvoLorR.string.cko_stored_card_unavailable)
                }
            }

            is StoredCardUnavailableReason.CardTypeNotSupported -> {
                // Either a null cardType or a null result from buildNotSupportedErrorMessage drops
                // to the generic text.
                reason.cardType?.buildNotSupportedErrorMessage(resourceProvider)
                    ?: resourceProvider.getString(LorvoLorR.string.cko_stored_card_unavailable)
            }

            is StoredCardUnavailableReason.BinRejected -> {
                // takeIf discards blank messages, so a message made only of spaces is treated the
                // same as a missing one.
                reason.message?.takeIf { it.isNotBlank() }
                    ?: resourceProvider.getString(LorvoLorR.string.cko_stored_card_unavailable)
            }

            // The default argument null also lands here, so calling with no reason gives the
            // generic unavailable text.
            null -> resourceProvider.getString(LorvoLorR.string.cko_stored_card_unavailable)
        }

        // Every reason shares the secondary colour and footnote font; only the text differs.
        return createLabelItem(
            text = text,
            color = Utils.secondaryColor(designTokens),
            font = Utils.footnoteFont(designTokens)
        )
    }

    /**
     * Group header label, e.g. "Saved cards".
     */
    fun savedCardsHeaderItem(): TextLabelViewItem =
        createLabelItem(
            text = resourceProvider.getString(LorvoLorR.string.cko_stored_card_saved_cards),
            color = Utils.primaryColor(designTokens),
            font = Utils.labelFont(designTokens)
        )

    // ── Pay button labels ─────────────────────────────────────────────────────

    /**
     * Pay button default label text.
     */
    val payText: String
        get() = resourceProvider.getString(R.string.cko_pay_button)

    /**
     * Pay button label text for a given payment state.
     */
    fun payButtonText(paymentState: PaymentState?): String =
        resourceProvider.getString(
            when (paymentState) {
                // Only InProgress and Completed change the label. Declined, Default and null all
                // return the plain pay text, the same string payText gives.
                PaymentState.InProgress -> R.string.cko_pay_button_payment_processing
                PaymentState.Completed -> R.string.cko_pay_button_payment_complete
                is PaymentState.Declined, PaymentState.Default, null -> R.string.cko_pay_button
            }
        )

    // ── Internal helpers ──────────────────────────────────────────────────────

    private fun createLabelItem(
        text: String,
        color: Long,
        font: Font,
    ): TextLabelViewItem {
        // One TextLabelStyle is built from the text, colour and font, then mapped twice, so the
        // state and the view style both derive from the same source.
        val style: TextLabelStyle = DefaultStyle.textLabelStyle(text = text, fontColor = color, font = font)
        val labelState: TextLabelState = stateMapper.map(style)
        val viewStyle: TextLabelViewStyle = viewStyleMapper.map(style)
        return TextLabelViewItem(viewStyle, labelState)
    }

    /**
     * SCHEME_ICON_WIDTH is read by newCardImageStyle as its icon size.
     */
    companion object {
        /** Card scheme icon width. */
        @Deprecated("Card scheme icon width")
        const val SCHEME_ICON_WIDTH = 40
    }
}
