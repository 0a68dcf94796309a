/*
 * Creates the OkHttpClient that NetworkModule builds around an HttpLoggingInterceptor, the type
 * yielded by the logging-interceptor factory in this package. The interceptor is held as a
 * Provider and resolved on every get(). It is then passed to the module, and the module's result
 * is returned only if it is non-null.
 */
package com.garvatro.components.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClient$core_standardReleaseFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public NetworkModule_ProvideOkHttpClient$core_standardReleaseFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is fetched before the module call. The provider's own scoping therefore
    // decides whether successive clients share one interceptor or each receive a new one.
    return provideOkHttpClient$core_standardRelease(module, loggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClient$core_standardReleaseFactory create(
      NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClient$core_standardReleaseFactory(module, loggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient$core_standardRelease(NetworkModule instance,
      HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient$core_standardRelease(loggingInterceptor));
  }
}
