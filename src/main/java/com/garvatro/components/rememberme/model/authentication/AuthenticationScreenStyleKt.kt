/*
 * Builds an AuthenticationScreenStyle by calling one DefaultStyleProvider factory per field, so
 * every screen label comes from the provider. The JvmName annotation sets the Java-facing class
 * name for this top-level function.
 */
@file:JvmName("AuthenticationScreenStyleKt")

package com.garvatro.components.rememberme.model.authentication

import com.garvatro.components.rememberme.di.DefaultStyleProvider

/**
 * The length comes only from the sixteen constructor arguments, not from any branching logic.
 */
@Suppress("LongMethod")
internal fun DefaultStyleProvider.toAuthenticationScreenStyle(): AuthenticationScreenStyle {
    // headingItem takes the use-saved-details heading, and emailItem takes the email heading.
    return AuthenticationScreenStyle(
        headingItem = useSavedDetailsHeadingViewItem(),
        descriptionEmailItem = otpDescriptionEmailViewItem(),
        descriptionPhoneItem = otpDescriptionPhoneViewItem(),
        descriptionWhatsappItem = otpDescriptionWhatsappViewItem(),
        phoneDescriptionItem = otpPhoneDescriptionViewItem(),
        phoneButtonTextItem = otpPhoneButtonTextViewItem(),
        whatsappButtonTextItem = otpWhatsappButtonTextViewItem(),
        resendEmailItem = otpResendEmailViewItem(),
        differentMethodItem = otpDifferentMethodViewItem(),
        emailItem = emailHeadingViewItem(),
        changeItem = changeLabelViewItem(),
        otpErrorItem = otpErrorViewItem(),
        otpResendDescriptionItem = otpResendDescriptionViewItem(),
        otpResendCtaItem = otpResendCtaViewItem(),
        getToKnowUsItem = getToKnowUsViewItem(),
        continueWithoutSavedDetailsItem = continueWithoutSavedDetailsViewItem(),
    )
}
