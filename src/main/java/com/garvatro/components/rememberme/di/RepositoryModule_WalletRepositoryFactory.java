/*
 * Supplies a PrimitiveStateFlowRepository of GetWalletResponse. The factory holds only the module
 * and takes no providers.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository;
import com.garvatro.components.rememberme.model.GetWalletResponse;

public final class RepositoryModule_WalletRepositoryFactory implements dagger.internal.Factory {
    private final RepositoryModule module;

    public RepositoryModule_WalletRepositoryFactory(RepositoryModule module) {
        this.module = module;
    }

    public static RepositoryModule_WalletRepositoryFactory create(RepositoryModule module) {
        return new RepositoryModule_WalletRepositoryFactory(module);
    }

    public static PrimitiveStateFlowRepository<GetWalletResponse> walletRepository(RepositoryModule instance) {
        // Unlike the screen repository, nothing is passed in as a starting value. Each call
        // returns a new repository, and the module argument is not called.
        return new RepositoryModule$walletRepository$1();
    }

    @Override
    public final PrimitiveStateFlowRepository<GetWalletResponse> get() {
        return walletRepository(this.module);
    }
}
