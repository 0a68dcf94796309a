/*
 * Builds the OkHttpClient through NetworkModule, feeding it the HttpLoggingInterceptor obtained
 * from a provider. get reads the interceptor first, then calls the module, then checks that the
 * client is not null.
 */
package com.garvatro.components.insight.di;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClient$insight_standardReleaseFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  public NetworkModule_ProvideOkHttpClient$insight_standardReleaseFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor provider is queried on every call; when it is memoized, as in
    // LoggerComponentImpl, each client built here gets the same interceptor object.
    return provideOkHttpClient$insight_standardRelease(module, interceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClient$insight_standardReleaseFactory create(
      NetworkModule module, Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new NetworkModule_ProvideOkHttpClient$insight_standardReleaseFactory(module, interceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient$insight_standardRelease(NetworkModule instance,
      HttpLoggingInterceptor interceptor) {
    OkHttpClient client = instance.provideOkHttpClient$insight_standardRelease(interceptor);
    // A null client from the module throws a NullPointerException here, so the InsightApi factory
    // downstream never receives null.
    Preconditions.checkNotNull(client);
    return client;
  }
}
