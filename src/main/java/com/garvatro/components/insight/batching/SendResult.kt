package com.garvatro.components.insight.batching

/**
 * The outcome of a single batch POST, modelled as a value rather than an exception; the real impl maps raw
 * socket/HTTP outcomes into these cases.
 */
internal sealed interface SendResult {
    /** The batch was delivered. */
    data object Delivered : SendResult

    /** The POST got a failing HTTP status back. [code] drives the retry-vs-loss classification. */
    data class HttpFailure(val code: Int) : SendResult

    /** The transport threw (connection refused, timeout, DNS, ...). [cause] is kept for diagnostics. */
    data class ExceptionFailure(val cause: Throwable) : SendResult
}
