package com.garvatro.components.rememberme.di;

/** The repository RepositoryModule_WalletScreenViewStateRepositoryFactory makes: no view state until the wallet screen makes one. */
public final class RepositoryModule$walletScreenViewStateRepository$1 extends com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository<com.garvatro.components.rememberme.model.WalletScreenViewState> {
    public RepositoryModule$walletScreenViewStateRepository$1() {
        super(null);
    }
}
