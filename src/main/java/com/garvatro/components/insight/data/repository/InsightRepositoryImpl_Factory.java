/*
 * Creates InsightRepositoryImpl objects for dependency injection from a single InsightApi
 * provider, building a new repository on each get call.
 */
package com.garvatro.components.insight.data.repository;

import com.garvatro.components.insight.data.remote.InsightApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InsightRepositoryImpl_Factory implements Factory<InsightRepositoryImpl> {
  private final Provider<InsightApi> apiProvider;

  public InsightRepositoryImpl_Factory(Provider<InsightApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public InsightRepositoryImpl get() {
    // The InsightApi is read from apiProvider each time; two repositories share one API object
    // only if that provider returns the same one, as a DoubleCheck wrapper would.
    return newInstance(apiProvider.get());
  }

  public static InsightRepositoryImpl_Factory create(Provider<InsightApi> apiProvider) {
    return new InsightRepositoryImpl_Factory(apiProvider);
  }

  public static InsightRepositoryImpl newInstance(InsightApi api) {
    return new InsightRepositoryImpl(api);
  }
}
