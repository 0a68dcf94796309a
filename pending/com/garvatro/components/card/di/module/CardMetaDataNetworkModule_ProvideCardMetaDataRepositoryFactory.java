/*
 * Builds the CardMetaDataRepository by taking an API client, a response-to-metadata mapper and a
 * logger from their providers and handing them to the module's provideCardMetaDataRepository. A
 * caller can call get() on an instance made by create(), or call the static provide method
 * directly with values it already holds. Both paths end in the same null check.
 */
package com.garvatro.components.card.di.module;

import com.garvatro.components.card.operations.network.NetworkApiClientImpl;
import com.garvatro.components.card.operations.network.model.CardMetaDataResponse;
import com.garvatro.components.card.operations.network.repository.CardMetaDataRepository;
import com.garvatro.components.interfaces.insight.Logger;
import com.garvatro.components.interfaces.mapper.Mapper;
import com.garvatro.components.interfaces.model.CardMetadata;

import checks.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CardMetaDataNetworkModule_ProvideCardMetaDataRepositoryFactory implements Factory<CardMetaDataRepository> {
  private final CardMetaDataNetworkModule module;

  /**
   * Each of the three providers is asked on every get(), so their own scoping decides whether the
   * repository shares a client, mapper or logger with other objects.
   */
  private final Provider<NetworkApiClientImpl> networkApiClientProvider;

  private final Provider<Mapper<CardMetaDataResponse, CardMetadata>> mapperProvider;

  private final Provider<Logger> loggerProvider;

  public CardMetaDataNetworkModule_ProvideCardMetaDataRepositoryFactory(CardMetaDataNetworkModule module,
        Provider<NetworkApiClientImpl> networkApiClientProvider,
        Provider<Mapper<CardMetaDataResponse, CardMetadata>> mapperProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.networkApiClientProvider = networkApiClientProvider;
    this.mapperProvider = mapperProvider;
    this.loggerProvider = loggerProvider;
  }

  public static CardMetaDataNetworkModule_ProvideCardMetaDataRepositoryFactory create(
        final CardMetaDataNetworkModule module, final Provider<NetworkApiClientImpl> networkApiClientProvider,
        final Provider<Mapper<CardMetaDataResponse, CardMetadata>> mapperProvider,
        final Provider<Logger> loggerProvider) {
    return new CardMetaDataNetworkModule_ProvideCardMetaDataRepositoryFactory(module, networkApiClientProvider,
          mapperProvider, loggerProvider);
  }

  public static CardMetaDataRepository provideCardMetaDataRepository(final CardMetaDataNetworkModule instance,
        final NetworkApiClientImpl networkApiClient,
        final Mapper<CardMetaDataResponse, CardMetadata> mapper, final Logger logger) {
    CardMetaDataRepository repository = instance.provideCardMetaDataRepository(networkApiClient, mapper, logger);
    // The module's result goes through Preconditions.checkNotNull before it is returned, so a null
    // repository is checked here rather than at its first use.
    Preconditions.checkNotNull(repository);
    return repository;
  }

  @Override
  public CardMetaDataRepository get() {
    // Nothing is cached in this class: each call gathers the arguments again and asks the module
    // again.
    return provideCardMetaDataRepository(module, networkApiClientProvider.get(), mapperProvider.get(),
          loggerProvider.get());
  }
}
