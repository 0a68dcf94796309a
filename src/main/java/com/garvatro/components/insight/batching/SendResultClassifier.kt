package com.garvatro.components.insight.batching

import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.UnknownHostException

/**
 * Maps a [SendResult] to the batcher's [SendDisposition]. Pure and free of any Android/transport dependency.
 *
 * The classification is "retry only 429 / 5xx; drop every other HTTP status; retry or drop exceptions by type":
 *
 *  - [SendResult.Delivered] - delivered;
 *  - 429 (rate-limited) and 5xx - [SendDisposition.RETAIN] (retried next trigger), capped by the batcher's
 *    maximum send attempts;
 *  - any other HTTP status - dropped; retrying it without operator action cannot succeed;
 *  - the exception taxonomy splits on RECOVERABILITY: when the connection was never established (connection
 *    refused, unknown host, no route, unreachable port), resending creates no duplicates, so the batch is
 *    retained; a [java.net.SocketTimeoutException] / [java.io.InterruptedIOException] - and any other
 *    exception - is dropped: the request may have reached the server, and resending would duplicate rows.
 */
internal object SendResultClassifier {

    /**
     * The range is inclusive, so every code from 500 through 599 counts as a server error.
     */
    private val serverErrorCodes = 500..599

    fun classify(result: SendResult): SendDisposition = when (result) {
        SendResult.Delivered -> SendDisposition.DELIVERED
        is SendResult.HttpFailure -> when (result.code) {
            // Example: 429 and 503 are retried, while 400, 404 and 413 are dropped. A 2xx or 3xx
            // that arrives as HttpFailure is dropped too.
            429, in serverErrorCodes -> SendDisposition.RETAIN
            else -> SendDisposition.DROP
        }
        is SendResult.ExceptionFailure -> when (result.cause) {
            // The connection was never established: nothing committed upstream, so resending is duplicate-free.
            is ConnectException,
            is UnknownHostException,
            is NoRouteToHostException,
            is PortUnreachableException,
            -> SendDisposition.RETAIN
            // Timeouts and unknown failures are ambiguous about what reached the server - drop to protect against duplicates.
            else -> SendDisposition.DROP
        }
    }
}
