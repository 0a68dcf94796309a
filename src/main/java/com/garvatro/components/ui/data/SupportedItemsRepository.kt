/*
 * List form of the single-item repository, returning the card or remember-me list for the current
 * component name.
 */
package com.garvatro.components.ui.data

import com.garvatro.components.interfaces.model.ComponentName
import com.garvatro.components.interfaces.model.PaymentMethodName

abstract class SupportedItemsRepository<T>(
    private val cardSupportedItems: List<T>,
    private val rememberMeSupportedItems: List<T>,
    private val getComponentName: () -> ComponentName,
) {

    /**
     * Names other than these two payment methods give an empty list, so callers need no null
     * check.
     */
    fun items(): List<T> = when (getComponentName()) {
        PaymentMethodName.Card -> cardSupportedItems
        PaymentMethodName.RememberMe -> rememberMeSupportedItems
        else -> emptyList()
    }
}
