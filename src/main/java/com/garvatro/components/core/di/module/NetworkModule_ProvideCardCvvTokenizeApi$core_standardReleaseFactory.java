/*
 * Builds a CardCvvTokenizeApi by passing a Moshi instance, an OkHttpClient and the current
 * Environment to NetworkModule's provider method. The three inputs are held as Providers and
 * resolved only inside get(). Nothing is built when the factory is created, and each get() call
 * queries every provider again. The static provide method serves callers that already hold
 * resolved values. Both routes end in checkNotNullFromProvides, which throws a
 * NullPointerException if the module returns null.
 */
package com.garvatro.components.core.di.module;

import com.garvatro.components.core.data.remote.CardCvvTokenizeApi;
import com.garvatro.components.interfaces.Environment;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideCardCvvTokenizeApi$core_standardReleaseFactory implements Factory<CardCvvTokenizeApi> {
  private final NetworkModule module;

  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Environment> environmentProvider;

  public NetworkModule_ProvideCardCvvTokenizeApi$core_standardReleaseFactory(NetworkModule module,
      Provider<Moshi> moshiProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Environment> environmentProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public CardCvvTokenizeApi get() {
    // The providers are resolved left to right in the module method's parameter order, so if the
    // Moshi provider throws, the client and environment are never requested.
    return provideCardCvvTokenizeApi$core_standardRelease(module, moshiProvider.get(), okHttpClientProvider.get(), environmentProvider.get());
  }

  public static NetworkModule_ProvideCardCvvTokenizeApi$core_standardReleaseFactory create(
      NetworkModule module, Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Environment> environmentProvider) {
    return new NetworkModule_ProvideCardCvvTokenizeApi$core_standardReleaseFactory(module, moshiProvider, okHttpClientProvider, environmentProvider);
  }

  public static CardCvvTokenizeApi provideCardCvvTokenizeApi$core_standardRelease(
      NetworkModule instance, Moshi moshi, OkHttpClient okHttpClient, Environment environment) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardCvvTokenizeApi$core_standardRelease(moshi, okHttpClient, environment));
  }
}
