/*
 * Holds constant string tags that name UI elements of the sign-in, one-time code, wallet,
 * edit-details, stored-card and save-card screens. The values are compile-time constants, and the
 * object is internal, so only this module refers to them.
 */
package com.garvatro.components.rememberme.utils

internal object TestTags {
    const val GET_TO_KNOW_US_SHEET = "rm_get_to_know_us_sheet"
    const val RM_IMPLICIT_PHONE_INPUT = "rm_implicit_phone_input"
    const val RM_IMPLICIT_EMAIL_INPUT = "rm_implicit_email_input"
    /**
     * Ends in an underscore, like RM_WALLET_LIST_ITEM, so as written it forms only the start of a
     * tag.
     */
    const val OTP_INPUT = "rm_otp_code_input_"
    const val OTP_RESEND_BUTTON = "rm_challenge_resend_button"
    const val OTP_DIFFERENT_METHOD_BUTTON = "rm_challenge_different_method_button"

    const val AUTH_SMS_BUTTON = "rm_auth_sms_button"
    const val AUTH_EMAIL_BUTTON = "rm_auth_email_button"
    const val AUTH_WHATSAPP_BUTTON = "rm_auth_whatsapp_button"
    /**
     * The value is rm_auth_close, so tests must look up this string rather than one built from the
     * constant's name.
     */
    const val AUTH_CHANGE_BUTTON = "rm_auth_close"
    const val AUTH_CONTINUE_WITHOUT_SAVED_DETAILS = "rm_continue_without_saved_details"

    // Wallet Screen tags
    const val RM_WALLET_SCREEN = "rm_wallet_screen"
    const val RM_WALLET_ADD_CARD = "rm_wallet_add_card"
    const val RM_WALLET_LIST_ITEM = "rm_wallet_list_item_"
    const val RM_WALLET_PAY_BUTTON = "rm_wallet_pay_button"

    // Wallet Menu Test Tags
    const val RM_MENU_BUTTON = "rm_wallet_menu"
    const val RM_MENU_LOGOUT_BUTTON = "rm_wallet_menu_logout_button"

    // Edit Details Test Tags
    const val RM_EDIT_PHONE_TEXT_BUTTON = "rm_edit_phone_text_button"
    const val RM_EDIT_EMAIL_TEXT_BUTTON = "rm_edit_email_text_button"
    const val RM_EDIT_PHONE_INPUT = "rm_edit_phone_input"
    const val RM_EDIT_EMAIL_INPUT = "rm_edit_email_input"

    // Stored Card Test Tags
    const val STORED_CARD_AUTH_CHANGE_BUTTON = "stored_card_auth_change"
    const val STORED_CARD_AUTH_CLOSE_BUTTON = "rm_stored_card_auth_close"
    const val STORED_CARD_WALLET_USE_SAVED_METHOD = "rm_stored_card_wallet_use_saved_method"
    const val STORED_CARD_WALLET_USE_DIFFERENT_METHOD = "rm_stored_card_wallet_use_different_method"

    // Save Card Test Tags
    const val RM_SET_DEFAULT_CARD_CHECKBOX = "rm_set_default_card_checkbox"
    const val RM_SAVE_CARD_CHECKBOX = "rm_save_card_checkbox"
}
