package com.garvatro.components.rememberme.di;

/** The repository RepositoryModule_JwtTokenRepositoryFactory makes: no token until the shopper signs in. */
public final class RepositoryModule$jwtTokenRepository$1 extends com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository<String> {
    public RepositoryModule$jwtTokenRepository$1() {
        super(null);
    }
}
