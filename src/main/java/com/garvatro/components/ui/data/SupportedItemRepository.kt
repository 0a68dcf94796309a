/*
 * Holds one item for card and one for remember-me, and returns whichever matches the current
 * component name.
 */
package com.garvatro.components.ui.data

import com.garvatro.components.interfaces.model.ComponentName
import com.garvatro.components.interfaces.model.PaymentMethodName

abstract class SupportedItemRepository<T>(
    private val cardSupportedItem: T,
    private val rememberMeSupportedItem: T,
    private val getComponentName: () -> ComponentName,
) {

    /**
     * The name is read again on each call, so later changes take effect; any other name yields
     * null.
     */
    fun item(): T? = when (getComponentName()) {
        PaymentMethodName.Card -> cardSupportedItem
        PaymentMethodName.RememberMe -> rememberMeSupportedItem
        else -> null
    }
}
