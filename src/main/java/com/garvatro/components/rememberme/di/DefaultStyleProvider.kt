package com.garvatro.components.rememberme.di

import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.interfaces.ui.ResourceProvider
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.interfaces.uicustomisation.font.Font
import com.garvatro.components.rememberme.R
import com.garvatro.components.ui.mapper.TextLabelStyleToStateMapper
import com.garvatro.components.ui.model.TextLabelViewItem
import com.garvatro.components.ui.model.style.base.TextLabelStyle
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle
import com.garvatro.components.ui.style.DefaultStyle
import com.garvatro.components.ui.utils.extensions.Utils

/**
 * The text labels of the remember-me screens, each its (translatable) text in the colour and font
 * the merchant's design tokens give its role: headings, descriptions, links/actions and errors.
 */
class DefaultStyleProvider internal constructor(
    private val resourceProvider: ResourceProvider,
    private val textLabelViewStyleMapper: Mapper<TextLabelStyle, TextLabelViewStyle>,
    private val textLabelStateMapper: TextLabelStyleToStateMapper,
    private val designTokens: DesignTokens?,
) {
    // ── Authentication and one-time code ──────────────────────────────────

    fun useSavedDetailsHeadingViewItem() = heading(R.string.cko_remember_me_use_saved_details)

    fun verifyAndPayHeadingViewItem() = heading(R.string.cko_remember_me_verify_and_pay)

    /** The account's email as the screen's heading; the caller sets the address as its text. */
    fun emailHeadingViewItem() = item("", Utils.primaryColor(designTokens), Utils.subheadingFont(designTokens))

    /** The card being paid with, as "•••• 1234". */
    fun maskedCardHeadingViewItem(last4: String?) =
        item(resourceProvider.getString(R.string.cko_stored_card_number_mask, last4.orEmpty()), Utils.primaryColor(designTokens), Utils.subheadingFont(designTokens))

    fun otpDescriptionEmailViewItem() = description(R.string.cko_otp_code_description_email)

    fun otpDescriptionPhoneViewItem() = description(R.string.cko_otp_code_description_phone)

    fun otpDescriptionWhatsappViewItem() = description(R.string.cko_otp_code_description_whatsapp)

    fun otpPhoneDescriptionViewItem() = description(R.string.cko_otp_code_description)

    fun otpPhoneButtonTextViewItem() = action(R.string.cko_otp_code_phone)

    fun otpWhatsappButtonTextViewItem() = action(R.string.cko_otp_code_whatsapp)

    fun otpResendEmailViewItem() = action(R.string.cko_otp_resend_email)

    fun otpDifferentMethodViewItem() = action(R.string.cko_otp_different_method)

    fun changeLabelViewItem() = action(R.string.cko_remember_me_change)

    /** The code's error line; the screen sets the message of the error it shows. */
    fun otpErrorViewItem() = item("", Utils.errorColor(designTokens), Utils.footnoteFont(designTokens))

    fun otpResendDescriptionViewItem() = description(R.string.cko_otp_resend_description)

    fun otpResendCtaViewItem() = action(R.string.cko_otp_resend_cta)

    fun continueWithoutSavedDetailsViewItem() = action(R.string.cko_remember_me_continue_without_saved_details)

    fun useDifferentPaymentMethodViewItem() = action(R.string.cko_remember_me_use_different_payment_method)

    // ── "Get to know us" and the info dialog ──────────────────────────────

    fun getToKnowUsViewItem() = action(R.string.cko_remember_me_modal_cta)

    fun toKnowUsViewItem() = getToKnowUsViewItem()

    fun infoDialogCloseCtaViewItem() = action(R.string.cko_remember_me_modal_close_cta)

    // ── Saving the card ───────────────────────────────────────────────────

    fun storedCardSavedForFutureUseViewItem() = description(R.string.cko_stored_card_saved_for_future_use)

    fun legalTextViewItem() = footnote(R.string.cko_remember_me_legal_text)

    fun storedCardExplicitConsentLegalTextViewItem() = footnote(R.string.cko_stored_card_explicit_consent_legal_text)

    /** The terms under the implicit-consent fields; a stored-card list names the saved card too. */
    fun implicitConsentTermsViewItem(isStoredCardList: Boolean) = footnote(
        if (isStoredCardList) R.string.cko_stored_card_implicit_consent_terms else R.string.cko_remember_me_implicit_consent_terms,
    )

    /** A row title of the "get to know us" dialog. */
    fun infoDialogSubtitleViewItem(text: String) =
        item(text, Utils.primaryColor(designTokens), Utils.subheadingFont(designTokens))

    /** A row text of the "get to know us" dialog. */
    fun infoDialogBodyViewItem(text: String) =
        item(text, Utils.secondaryColor(designTokens), Utils.labelFont(designTokens))

    private fun heading(resId: Int) =
        item(resourceProvider.getString(resId), Utils.primaryColor(designTokens), Utils.subheadingFont(designTokens))

    private fun description(resId: Int) =
        item(resourceProvider.getString(resId), Utils.secondaryColor(designTokens), Utils.labelFont(designTokens))

    private fun action(resId: Int) =
        item(resourceProvider.getString(resId), Utils.actionColor(designTokens), Utils.buttonFont(designTokens))

    private fun footnote(resId: Int) =
        item(resourceProvider.getString(resId), Utils.secondaryColor(designTokens), Utils.footnoteFont(designTokens))

    private fun item(text: String, color: Long, font: Font): TextLabelViewItem {
        val style = DefaultStyle.textLabelStyle(text = text, fontColor = color, font = font)
        return TextLabelViewItem(textLabelViewStyleMapper.map(style), textLabelStateMapper.map(style))
    }
}
