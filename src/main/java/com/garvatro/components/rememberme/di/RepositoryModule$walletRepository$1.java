package com.garvatro.components.rememberme.di;

/** The repository RepositoryModule_WalletRepositoryFactory makes: no wallet until one is loaded. */
public final class RepositoryModule$walletRepository$1 extends com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository<com.garvatro.components.rememberme.model.GetWalletResponse> {
    public RepositoryModule$walletRepository$1() {
        super(null);
    }
}
