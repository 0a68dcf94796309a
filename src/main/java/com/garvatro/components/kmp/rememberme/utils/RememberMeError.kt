/*
 * Exception carrying an ErrorCode and using that code's message.
 */
package com.garvatro.components.kmp.rememberme.utils

import com.garvatro.components.rememberme.utils.error.ErrorCode

data class RememberMeError internal constructor(
    internal val code: ErrorCode,
) : Exception(code.message)
