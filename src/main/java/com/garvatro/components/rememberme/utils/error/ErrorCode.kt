package com.garvatro.components.rememberme.utils.error

/**
 * Why a remember-me step failed, with the message shown when no localized text is given for it.
 */
enum class ErrorCode(val message: String) {
    OTP_INCORRECT_CODE("The code entered is incorrect."),
    OTP_MAX_RETRIES_REACHED("The maximum number of attempts has been reached."),
    OTP_EXPIRED("The code has expired."),
}
