package com.garvatro.components.core.network.model.response

/**
 * Why a submission was declined; the value is what the server sends. Any reason the app does not
 * know reads as TryAgain (DeclineReasonAdapter).
 */
enum class DeclineReason(val value: String) {
    TryAgain("try_again"),
}
