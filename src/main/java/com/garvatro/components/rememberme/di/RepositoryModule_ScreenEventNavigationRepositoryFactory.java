/*
 * Supplies a PrimitiveSharedFlowRepository of RememberMeScreen values, with no inputs besides the
 * module.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.data.PrimitiveSharedFlowRepository;
import com.garvatro.components.rememberme.model.RememberMeScreen;

public final class RepositoryModule_ScreenEventNavigationRepositoryFactory implements dagger.internal.Factory {
    private final RepositoryModule module;

    public RepositoryModule_ScreenEventNavigationRepositoryFactory(RepositoryModule module) {
        this.module = module;
    }

    public static RepositoryModule_ScreenEventNavigationRepositoryFactory create(RepositoryModule module) {
        return new RepositoryModule_ScreenEventNavigationRepositoryFactory(module);
    }

    public static PrimitiveSharedFlowRepository<RememberMeScreen> screenEventNavigationRepository(RepositoryModule instance) {
        // The module argument is not consulted. Every call constructs a new repository object, so
        // each get() hands out a separate instance, and no null check is applied.
        return new RepositoryModule$screenEventNavigationRepository$1();
    }

    @Override
    public final PrimitiveSharedFlowRepository<RememberMeScreen> get() {
        return screenEventNavigationRepository(this.module);
    }
}
