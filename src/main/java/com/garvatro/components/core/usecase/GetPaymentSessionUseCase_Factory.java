/*
 * Provides GetPaymentSessionUseCase objects for dependency injection from a JsonAdapter and a
 * PaymentRepository, each taken from a provider the factory holds for its lifetime.
 */
package com.garvatro.components.core.usecase;

import com.squareup.moshi.JsonAdapter;

import com.garvatro.components.core.domain.repository.PaymentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetPaymentSessionUseCase_Factory implements Factory<GetPaymentSessionUseCase> {
  private final Provider<JsonAdapter> adapterProvider;

  private final Provider<PaymentRepository> repositoryProvider;

  public GetPaymentSessionUseCase_Factory(Provider<JsonAdapter> adapterProvider,
      Provider<PaymentRepository> repositoryProvider) {
    this.adapterProvider = adapterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPaymentSessionUseCase get() {
    // Every call reads both providers again and constructs a new use case; any reuse of the
    // adapter or repository comes from those providers, not from this factory.
    return newInstance(adapterProvider.get(), repositoryProvider.get());
  }

  public static GetPaymentSessionUseCase_Factory create(
      Provider<JsonAdapter> adapterProvider,
      Provider<PaymentRepository> repositoryProvider) {
    return new GetPaymentSessionUseCase_Factory(adapterProvider, repositoryProvider);
  }

  /**
   * Direct construction path with the adapter before the repository, matching the order in which
   * get passes its provider values.
   */
  public static GetPaymentSessionUseCase newInstance(JsonAdapter adapter,
      PaymentRepository repository) {
    return new GetPaymentSessionUseCase(adapter, repository);
  }
}
