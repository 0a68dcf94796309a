/*
 * Builds the NetworkApiClientImpl through NetworkModule.cagNetworkApiClientImpl from an
 * OkHttpClient, a Moshi instance and two strings, each taken from its own provider on every get().
 * The static method can also be called with ready values. Both paths null-check the client before
 * returning it.
 */
package com.garvatro.components.card.di.module;

import com.squareup.moshi.Moshi;

import com.garvatro.components.card.operations.network.NetworkApiClientImpl;

import checks.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import http.OkHttpClient;

public final class NetworkModule_CagNetworkApiClientImplFactory implements Factory<NetworkApiClientImpl> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * Both string providers have the type Provider<String>, so the compiler cannot catch a swap. The
   * one passed third to the constructor becomes s and the fourth becomes bearerKey.
   */
  private final Provider<String> stringProvider;

  private final Provider<String> bearerKeyProvider;

  public NetworkModule_CagNetworkApiClientImplFactory(NetworkModule module,
        Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
        Provider<String> stringProvider, Provider<String> bearerKeyProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.stringProvider = stringProvider;
    this.bearerKeyProvider = bearerKeyProvider;
  }

  public static NetworkApiClientImpl cagNetworkApiClientImpl(NetworkModule instance, OkHttpClient okHttpClient,
        Moshi moshi, String s, String bearerKey) {
    NetworkApiClientImpl impl = instance.cagNetworkApiClientImpl(okHttpClient, moshi, s, bearerKey);
    // The module's client is checked against null here, so callers of get() receive a non-null
    // object.
    Preconditions.checkNotNull(impl);
    return impl;
  }

  public static NetworkModule_CagNetworkApiClientImplFactory create(final NetworkModule module,
        final Provider<OkHttpClient> okHttpClientProvider, final Provider<Moshi> moshiProvider,
        final Provider<String> stringProvider, final Provider<String> bearerKeyProvider) {
    return new NetworkModule_CagNetworkApiClientImplFactory(module, okHttpClientProvider, moshiProvider, stringProvider, bearerKeyProvider);
  }

  @Override
  public NetworkApiClientImpl get() {
    // The arguments keep the module method's order, and swapping the two string providers would
    // still compile.
    return cagNetworkApiClientImpl(module, okHttpClientProvider.get(), moshiProvider.get(), stringProvider.get(), bearerKeyProvider.get());
  }
}
