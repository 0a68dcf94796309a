/*
 * Dagger factory that provides an RMStateManager by creating an RMStateManagerImpl.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.rememberme.ui.manager.RMStateManager;
import com.garvatro.components.rememberme.ui.manager.RMStateManagerImpl;

public final class RMStateManagerModule_PaymentStateManagerFactory implements dagger.internal.Factory {
    private final RMStateManagerModule module;

    public RMStateManagerModule_PaymentStateManagerFactory(RMStateManagerModule rMStateManagerModule) {
        this.module = rMStateManagerModule;
    }

    public static RMStateManagerModule_PaymentStateManagerFactory create(RMStateManagerModule rMStateManagerModule) {
        return new RMStateManagerModule_PaymentStateManagerFactory(rMStateManagerModule);
    }

    public static RMStateManager paymentStateManager(RMStateManagerModule rMStateManagerModule) {
        // Only checks the module for null; the result is discarded, and the module takes no part
        // in building the manager.
        rMStateManagerModule.getClass();
        return new RMStateManagerImpl();
    }

    @Override
    public RMStateManager get() {
        // Each get makes a new RMStateManagerImpl, so separate calls return distinct manager
        // objects.
        return paymentStateManager(this.module);
    }
}
