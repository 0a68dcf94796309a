package com.garvatro.components.rememberme.logger

/**
 * The throwable's stack trace for the insight log, headed by the server's HTTP status code when
 * the failure came with one.
 */
internal fun Throwable.formatStackTraceWithServerCode(code: Int?): String {
    val trace = stackTraceToString()
    return if (code == null) trace else "Server code: $code\n$trace"
}
