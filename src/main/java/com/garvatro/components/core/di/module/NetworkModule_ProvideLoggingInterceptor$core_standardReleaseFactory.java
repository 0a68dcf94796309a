/*
 * Produces the HttpLoggingInterceptor built by NetworkModule, with no further dependencies. This
 * is the same type that the OkHttpClient factory in this package takes as its
 * loggingInterceptorProvider, so that factory's output depends on this one.
 */
package com.garvatro.components.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideLoggingInterceptor$core_standardReleaseFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideLoggingInterceptor$core_standardReleaseFactory(
      NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor$core_standardRelease(module);
  }

  public static NetworkModule_ProvideLoggingInterceptor$core_standardReleaseFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideLoggingInterceptor$core_standardReleaseFactory(module);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor$core_standardRelease(
      NetworkModule instance) {
    // The null check turns a null interceptor from the module into a NullPointerException here,
    // before it can reach the client builder.
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor$core_standardRelease());
  }
}
