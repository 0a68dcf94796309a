/*
 * Exposes NetworkModule's HttpLoggingInterceptor method as a Factory whose only dependency is the
 * module. Each get asks the module again, and LoggerComponentImpl wraps it in DoubleCheck so the
 * interceptor is made once there.
 */
package com.garvatro.components.insight.di;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class NetworkModule_ProvideLoggingInterceptor$insight_standardReleaseFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideLoggingInterceptor$insight_standardReleaseFactory(
      NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor$insight_standardRelease(module);
  }

  public static NetworkModule_ProvideLoggingInterceptor$insight_standardReleaseFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideLoggingInterceptor$insight_standardReleaseFactory(module);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor$insight_standardRelease(
      NetworkModule instance) {
    HttpLoggingInterceptor interceptor = instance.provideLoggingInterceptor$insight_standardRelease();
    // A null interceptor from the module fails here with a NullPointerException instead of
    // reaching the OkHttpClient factory that consumes it.
    Preconditions.checkNotNull(interceptor);
    return interceptor;
  }
}
