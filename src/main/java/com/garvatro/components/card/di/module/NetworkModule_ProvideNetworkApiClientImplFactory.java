/*
 * Builds the NetworkApiClientImpl through NetworkModule.provideNetworkApiClientImpl from an
 * okhttp3 OkHttpClient, a Moshi instance and two strings, all fetched from providers on each
 * get(). The result is null-checked with Dagger's Preconditions before it is returned, for both
 * get() and direct static callers.
 */
package com.garvatro.components.card.di.module;

import com.squareup.moshi.Moshi;

import com.garvatro.components.card.operations.network.NetworkApiClientImpl;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideNetworkApiClientImplFactory implements Factory<NetworkApiClientImpl> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * This provider and bearerKeyProvider have the same type, so only their position tells them
   * apart. The third constructor argument feeds s and the fourth feeds bearerKey.
   */
  private final Provider<String> stringProvider;

  private final Provider<String> bearerKeyProvider;

  public NetworkModule_ProvideNetworkApiClientImplFactory(NetworkModule module,
        Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
        Provider<String> stringProvider, Provider<String> bearerKeyProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.stringProvider = stringProvider;
    this.bearerKeyProvider = bearerKeyProvider;
  }

  public static NetworkModule_ProvideNetworkApiClientImplFactory create(final NetworkModule module,
        final Provider<OkHttpClient> okHttpClientProvider, final Provider<Moshi> moshiProvider,
        final Provider<String> stringProvider, final Provider<String> bearerKeyProvider) {
    return new NetworkModule_ProvideNetworkApiClientImplFactory(module, okHttpClientProvider, moshiProvider, stringProvider, bearerKeyProvider);
  }

  public static NetworkApiClientImpl provideNetworkApiClientImpl(final NetworkModule instance,
        final OkHttpClient okHttpClient, final Moshi moshi, final String s,
        final String bearerKey) {
    NetworkApiClientImpl impl = instance.provideNetworkApiClientImpl(okHttpClient, moshi, s, bearerKey);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNull(impl);
    return impl;
  }

  @Override
  public NetworkApiClientImpl get() {
    // Each call asks every provider, so a change in what the string providers return reaches
    // clients built afterwards.
    return provideNetworkApiClientImpl(module, okHttpClientProvider.get(), moshiProvider.get(), stringProvider.get(), bearerKeyProvider.get());
  }
}
