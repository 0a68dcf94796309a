/*
 * Turns NetworkModule's InsightApi method into a Factory. get pulls a Moshi, an OkHttpClient and
 * an EnvironmentConfig from their providers and passes them, with the module, to the static
 * provider method, which calls the module and refuses a null result.
 */
package com.garvatro.components.insight.di;

import com.squareup.moshi.Moshi;

import com.garvatro.components.insight.config.EnvironmentConfig;
import com.garvatro.components.insight.data.remote.InsightApi;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideInsightApi$insight_standardReleaseFactory implements Factory<InsightApi> {
  private final NetworkModule module;

  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<EnvironmentConfig> environmentConfigProvider;

  public NetworkModule_ProvideInsightApi$insight_standardReleaseFactory(NetworkModule module,
      Provider<Moshi> moshiProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<EnvironmentConfig> environmentConfigProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.environmentConfigProvider = environmentConfigProvider;
  }

  @Override
  public InsightApi get() {
    // The three providers are read on each call in Moshi, client, config order, all before the
    // module is called, so an exception from any of them stops creation and propagates from get.
    return provideInsightApi$insight_standardRelease(module, moshiProvider.get(), okHttpClientProvider.get(), environmentConfigProvider.get());
  }

  public static NetworkModule_ProvideInsightApi$insight_standardReleaseFactory create(
      NetworkModule module, Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<EnvironmentConfig> environmentConfigProvider) {
    return new NetworkModule_ProvideInsightApi$insight_standardReleaseFactory(module, moshiProvider, okHttpClientProvider, environmentConfigProvider);
  }

  /**
   * Usable without providers when the three parts are already at hand; the module instance decides
   * how they combine into the API.
   */
  public static InsightApi provideInsightApi$insight_standardRelease(NetworkModule instance,
      Moshi moshi, OkHttpClient okHttpClient, EnvironmentConfig environmentConfig) {
    InsightApi api = instance.provideInsightApi$insight_standardRelease(moshi, okHttpClient, environmentConfig);
    // A null from the module method makes checkNotNull throw a NullPointerException, so get never
    // yields a null InsightApi.
    Preconditions.checkNotNull(api);
    return api;
  }
}
