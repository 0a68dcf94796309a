package com.garvatro.components.rememberme.di;

/** The repository RepositoryModule_ScreenEventNavigationRepositoryFactory makes: the screens to navigate to, as one-off events. */
public final class RepositoryModule$screenEventNavigationRepository$1 extends com.garvatro.components.interfaces.data.PrimitiveSharedFlowRepository<com.garvatro.components.rememberme.model.RememberMeScreen> {
    public RepositoryModule$screenEventNavigationRepository$1() {
        super();
    }
}
