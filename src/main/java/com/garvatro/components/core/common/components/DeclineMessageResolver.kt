package com.garvatro.components.core.common.components

import com.garvatro.components.paymentmethods.core.DeclineMessageMapper

/**
 * The message a shopper sees when no payment context was created: the merchant's message for the
 * decline reason when its [mapper] has one, otherwise [fallbackMessage].
 */
class DeclineMessageResolver(
    private val mapper: DeclineMessageMapper,
    private val fallbackMessage: String,
) {
    fun resolve(declineReason: String?): String = mapper.map(declineReason) ?: fallbackMessage
}
