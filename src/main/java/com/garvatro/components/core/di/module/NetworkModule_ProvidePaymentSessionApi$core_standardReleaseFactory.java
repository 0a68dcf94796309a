/*
 * Builds a PaymentSessionApi from a Moshi instance, an OkHttpClient and the current Environment
 * through NetworkModule's provider method. The dependencies stay wrapped in Providers until get()
 * runs, so creating the factory resolves nothing. Every get() call asks each provider again and
 * then has the module assemble the API. The static provide method accepts already-resolved values.
 * Both paths pass the module's result through checkNotNullFromProvides, which throws a
 * NullPointerException on null.
 */
package com.garvatro.components.core.di.module;

import com.garvatro.components.core.data.remote.PaymentSessionApi;
import com.garvatro.components.interfaces.Environment;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidePaymentSessionApi$core_standardReleaseFactory implements Factory<PaymentSessionApi> {
  private final NetworkModule module;

  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Environment> environmentProvider;

  public NetworkModule_ProvidePaymentSessionApi$core_standardReleaseFactory(NetworkModule module,
      Provider<Moshi> moshiProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Environment> environmentProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public PaymentSessionApi get() {
    // The arguments are resolved in the module method's parameter order, so a provider that throws
    // prevents the later ones from being called.
    return providePaymentSessionApi$core_standardRelease(module, moshiProvider.get(), okHttpClientProvider.get(), environmentProvider.get());
  }

  public static NetworkModule_ProvidePaymentSessionApi$core_standardReleaseFactory create(
      NetworkModule module, Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Environment> environmentProvider) {
    return new NetworkModule_ProvidePaymentSessionApi$core_standardReleaseFactory(module, moshiProvider, okHttpClientProvider, environmentProvider);
  }

  public static PaymentSessionApi providePaymentSessionApi$core_standardRelease(
      NetworkModule instance, Moshi moshi, OkHttpClient okHttpClient, Environment environment) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentSessionApi$core_standardRelease(moshi, okHttpClient, environment));
  }
}
