/*
 * Dagger factory that supplies a PrimitiveStateRepository of CardMetadata keyed by String, built
 * by wrapping an initial map in RepositoryModule$cardMetadataRepository$1.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.data.PrimitiveStateRepository;
import com.garvatro.components.interfaces.model.CardMetadata;

import java.util.Map;

import kotlin.collections.g_2;

public final class RepositoryModule_CardMetadataRepositoryFactory implements dagger.internal.Factory {
    private final RepositoryModule module;

    public RepositoryModule_CardMetadataRepositoryFactory(RepositoryModule repositoryModule) {
        this.module = repositoryModule;
    }

    public static PrimitiveStateRepository<Map<String, CardMetadata>> cardMetadataRepository(RepositoryModule repositoryModule) {
        // The result is discarded; the call only throws NullPointerException when the module is
        // null.
        repositoryModule.getClass();
        // starts from the library's shared empty map
        return (PrimitiveStateRepository<Map<String, CardMetadata>>) (PrimitiveStateRepository) new RepositoryModule$cardMetadataRepository$1(g_2.a);
    }

    public static RepositoryModule_CardMetadataRepositoryFactory create(RepositoryModule repositoryModule) {
        return new RepositoryModule_CardMetadataRepositoryFactory(repositoryModule);
    }

    @Override
    public PrimitiveStateRepository<Map<String, CardMetadata>> get() {
        // Nothing is cached here, so each get returns a new repository object.
        return cardMetadataRepository(this.module);
    }
}
