/*
 * Supplies a PrimitiveStateFlowRepository of WalletScreenViewState, with the module as its only
 * input.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository;
import com.garvatro.components.rememberme.model.WalletScreenViewState;

public final class RepositoryModule_WalletScreenViewStateRepositoryFactory implements dagger.internal.Factory {
    private final RepositoryModule module;

    public RepositoryModule_WalletScreenViewStateRepositoryFactory(RepositoryModule module) {
        this.module = module;
    }

    public static RepositoryModule_WalletScreenViewStateRepositoryFactory create(RepositoryModule module) {
        return new RepositoryModule_WalletScreenViewStateRepositoryFactory(module);
    }

    public static PrimitiveStateFlowRepository<WalletScreenViewState> walletScreenViewStateRepository(RepositoryModule instance) {
        // Each call builds a new repository with no constructor argument, so every get() returns a
        // distinct instance. The module parameter plays no part, and no null check runs.
        return new RepositoryModule$walletScreenViewStateRepository$1();
    }

    @Override
    public final PrimitiveStateFlowRepository<WalletScreenViewState> get() {
        return walletScreenViewStateRepository(this.module);
    }
}
