/*
 * Declares the text keys for component localisation, and a component config such as
 * AddressComponentConfig maps them to strings in its optional translation map. The constants carry
 * no values, so each key's meaning lives only in its name and in the strings supplied for it.
 */
package com.garvatro.components.interfaces.localisation

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * Localisation keys for components
 */
@CkoPublicApi
enum class ComponentTranslationKey {
    // Address keys
    AddressAddressLine1,
    AddressAddressLine2,
    AddressBillingAdd,
    AddressCity,
    AddressCountry,
    AddressCountrySelect,
    AddressSelectState,
    AddressEditAddress,
    AddressState,
    AddressZip,

    // Card keys
    Card,
    CardAddressUseShippingAsBilling,
    CardHolderName,
    CardNumber,
    CardNumberInvalid,
    CardNumberNotSupported,
    CardTypeNotSupported,
    CardTypeCredit,
    CardTypeDebit,
    CardTypePrepaid,
    CardTypeCharge,
    CardTypeDeferredDebit,
    CardExpiryDate,
    CardExpiryDateInvalid,
    CardExpiryDateIncomplete,
    CardExpiryDatePlaceholderMonth,
    CardExpiryDatePlaceholderYear,
    CardSecurityCode,
    CardSecurityCodeInvalid,
    CardSecurityCodePlaceholder,
    CardStoreForFutureUseCollectConsent,

    // Form keys
    FormRequired,
    FormAddAddress,
    FormAddress,
    FormBillingAddress,
    FormEmail,
    FormEmailFormatInvalid,
    FormExceedCharacterLimit,
    FormFirstName,
    FormLastName,
    FormFullName,
    FormInsufficientCharacters,
    FormGreaterThan,
    FormNoMatchesFound,
    FormOptional,
    FormPhoneNumber,
    FormPhoneNumberFormatInvalid,
    FormSearch,
    FormTrySearchingWithAnotherTerm,

    // Pay button keys
    PayButtonPay,
    PayButtonRedirectCta,
    PayButtonConfirm,
    PayButtonPaymentComplete,
    PayButtonPaymentProcessing,

    // Error keys
    PaymentDeclinedInvalidCustomerData,
    PaymentDeclinedInvalidPaymentSessionData,
    PaymentDeclinedMerchantMisconfiguration,
    PaymentDeclinedNotEnoughFunds,
    PaymentDeclinedTryAgain,
    PaymentDeclinedExpired,
    PaymentDeclinedCancelled,
    PaymentContextError,
    /**
     * Listed with the error keys although it lacks the PaymentDeclined or PaymentContext prefix
     * the rest share.
     */
    CustomerPhoneNumberNotRegistered,

    // Scheme choice keys
    PreferredSchemeCta,
    PreferredSchemeDescription,

    // Remember Me keys
    REMEMBER_ME_LEGAL_TEXT,
    /**
     * From here the constants switch from PascalCase to upper snake case; name returns each
     * exactly as declared, so any lookup by string must match this spelling.
     */
    CARD_STORE_FOR_REMEMBER_ME_CTA,
    REMEMBER_ME_SET_DEFAULT,
    REMEMBER_ME_CARD,
    TAG_EXPIRED,
    TAG_DEFAULT,
    REMEMBER_ME_LOGOUT,
    FORM_EDIT,
    REMEMBER_ME_USE_SAVED_METHOD,
    REMEMBER_ME_WITHOUT_SAVED_METHOD,
    REMEMBER_ME_USE_SAVED_DETAILS,
    REMEMBER_ME_MODAL_CTA,
    /**
     * The OTP keys cover code entry, resend limits and delivery, with separate variants for email,
     * phone and WhatsApp beside the generic description key.
     */
    OTP_CODE,
    OTP_RESEND_COUNTDOWN,
    OTP_RESEND_DESCRIPTION,
    OTP_RESEND_CTA,
    OTP_MAX_RETRIES,
    OTP_MAX_RESENDS,
    OTP_RESEND_EMAIL,
    OTP_RESEND_PHONE,
    OTP_CODE_DESCRIPTION_EMAIL,
    OTP_CODE_DESCRIPTION,
    OTP_CODE_ERROR,
    OTP_CODE_EXPIRED,
    OTP_CODE_SEND,
    OTP_SEND_PHONE,
    OTP_CODE_DESCRIPTION_PHONE,
    OTP_CODE_DESCRIPTION_WHATSAPP,
    OTP_CODE_EMAIL,
    OTP_CODE_PHONE,
    OTP_CODE_WHATSAPP,
    OTP_DIFFERENT_METHOD,
    /**
     * Modal text comes as three numbered subtitle and body pairs; a fourth line would need two new
     * constants.
     */
    REMEMBER_ME_MODAL_LINE1_SUBTITLE,
    REMEMBER_ME_MODAL_LINE1_BODY,
    REMEMBER_ME_MODAL_LINE2_SUBTITLE,
    REMEMBER_ME_MODAL_LINE2_BODY,
    REMEMBER_ME_MODAL_LINE3_SUBTITLE,
    REMEMBER_ME_MODAL_LINE3_BODY,
    REMEMBER_ME_MODAL_CLOSE_CTA,
    BUTTON_CHANGE,

    // Payment Stored Card keys
    STORED_CARD,
    STORED_CARD_USE_NEW_CARD,
    /**
     * Adding keys after this one keeps every existing ordinal, while inserting above shifts the
     * ordinal of each later constant.
     */
    STORED_CARD_OTHER_PAYMENT_METHODS,
}
