/*
 * Supplies a PrimitiveStateRepository of RememberMeScreen, seeded with a fixed starting screen.
 * The factory needs only the module.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.data.PrimitiveStateRepository;
import com.garvatro.components.rememberme.model.RememberMeScreen;

public final class RepositoryModule_ScreenRepositoryFactory implements dagger.internal.Factory {
    private final RepositoryModule module;

    public RepositoryModule_ScreenRepositoryFactory(RepositoryModule module) {
        this.module = module;
    }

    public static RepositoryModule_ScreenRepositoryFactory create(RepositoryModule module) {
        return new RepositoryModule_ScreenRepositoryFactory(module);
    }

    public static PrimitiveStateRepository<RememberMeScreen> screenRepository(RepositoryModule instance) {
        // Starts on the alternative screen
        RememberMeScreen.Alternative alternative = RememberMeScreen.Alternative.INSTANCE;
        // A new repository is built on each call. Separate get() calls therefore give distinct
        // repositories that all start from the same shared Alternative instance.
        return new RepositoryModule$screenRepository$1(alternative);
    }

    @Override
    public final PrimitiveStateRepository<RememberMeScreen> get() {
        return screenRepository(this.module);
    }
}
