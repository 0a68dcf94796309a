/*
 * Supplies the okhttp3 OkHttpClient by passing one string from keyProvider to
 * NetworkModule.provideOkHttpClient. The client is null-checked before it is returned.
 */
package com.garvatro.components.card.di.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * The single input, resolved on each get(), so the key used is the one the provider gives at
   * that call.
   */
  private final Provider<String> keyProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module, Provider<String> keyProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(final NetworkModule module,
        final Provider<String> keyProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, keyProvider);
  }

  public static OkHttpClient provideOkHttpClient(final NetworkModule instance, final String key) {
    OkHttpClient okHttpClient = instance.provideOkHttpClient(key);
    // A null client raises NullPointerException here.
    Preconditions.checkNotNull(okHttpClient);
    return okHttpClient;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, keyProvider.get());
  }
}
