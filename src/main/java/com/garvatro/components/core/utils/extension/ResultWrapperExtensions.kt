package com.garvatro.components.core.utils.extension

import com.garvatro.components.core.network.model.response.ResultWrapper

/**
 * The failed request's stack trace for the insight log, one frame a line under the error's message;
 * just the message when the error carries no trace.
 */
internal fun ResultWrapper.Error.toStackTraceString(): String =
    stacktrace.orEmpty().joinToString(separator = "", prefix = message) { "\n\tat $it" }
