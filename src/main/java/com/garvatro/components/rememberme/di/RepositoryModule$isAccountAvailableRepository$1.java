package com.garvatro.components.rememberme.di;

/** The repository RepositoryModule_IsAccountAvailableRepositoryFactory makes: no account is known until a lookup finds one. */
public final class RepositoryModule$isAccountAvailableRepository$1 extends com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository<Boolean> {
    public RepositoryModule$isAccountAvailableRepository$1() {
        super(Boolean.FALSE);
    }
}
