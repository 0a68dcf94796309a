package com.garvatro.components.rememberme.di;

/** The repository RepositoryModule_ScreenRepositoryFactory makes: starts on the screen it is given. */
public final class RepositoryModule$screenRepository$1 extends com.garvatro.components.interfaces.data.PrimitiveStateRepository<com.garvatro.components.rememberme.model.RememberMeScreen> {
    public RepositoryModule$screenRepository$1(com.garvatro.components.rememberme.model.RememberMeScreen initial) {
        super(initial);
    }
}
