package com.garvatro.components.core.common.components

/**
 * Whether the shopper has a remember-me account: still being looked up, known, or not known.
 */
enum class RememberMeAccountStatus {
    CHECKING,
    KNOWN,
    UNKNOWN,
}
