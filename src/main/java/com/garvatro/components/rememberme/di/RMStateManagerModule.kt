package com.garvatro.components.rememberme.di

import com.garvatro.components.rememberme.ui.manager.RMStateManager
import com.garvatro.components.rememberme.ui.manager.RMStateManagerImpl

/** The remember-me payment-state holder (the error text shown under the wallet's cards). */
internal class RMStateManagerModule {
    fun paymentStateManager(): RMStateManager = RMStateManagerImpl()
}
