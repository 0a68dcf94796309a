/*
 * A state-flow repository of the component's configuration, seeded with the value passed to its
 * constructor instead of a fixed default.
 */
package com.garvatro.components.rememberme.di;

/** The repository RepositoryModule_ConfigRepositoryFactory makes: starts on the component's configuration. */
public final class RepositoryModule$configRepository$1 extends com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository<com.garvatro.components.rememberme.model.RememberMeComponentConfig> {
    public RepositoryModule$configRepository$1(com.garvatro.components.rememberme.model.RememberMeComponentConfig config) {
        super(config);
    }
}
