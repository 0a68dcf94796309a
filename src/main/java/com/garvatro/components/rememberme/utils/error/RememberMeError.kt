package com.garvatro.components.rememberme.utils.error

/**
 * Exception that wraps an [ErrorCode] for RememberMe-specific errors; its message is the code's message.
 */
data class RememberMeError(internal val code: ErrorCode) : Exception(code.message)
