/*
 * Holds the fixed tag strings that UI tests use to find Remember Me elements, such as the OTP
 * input, the resend and auth method buttons, and the info sheet.
 */
package com.garvatro.components.kmp.rememberme.utils

/**
 * Test tags for Remember Me flow.
 */
internal object TestTags {
    /**
     * Each value is a compile-time constant, so it can be used in annotations and when branches.
     */
    const val OTP_DIFFERENT_METHOD_BUTTON = "rm_challenge_different_method_button"
    const val OTP_INPUT = "rm_otp_code_input_"
    const val OTP_RESEND_BUTTON = "rm_challenge_resend_button"
    const val AUTH_CONTINUE_WITHOUT_SAVED_DETAILS = "rm_continue_without_saved_details"
    const val AUTH_CHANGE_BUTTON = "rm_auth_close"
    const val AUTH_SMS_BUTTON = "rm_auth_sms_button"
    const val AUTH_WHATSAPP_BUTTON = "rm_auth_whatsapp_button"
    const val AUTH_EMAIL_BUTTON = "rm_auth_email_button"
    const val GET_TO_KNOW_US_SHEET = "rm_get_to_know_us_sheet"
}
