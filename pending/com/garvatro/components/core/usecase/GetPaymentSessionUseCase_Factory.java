package com.garvatro.components.core.usecase;

import adapters2.ErrorResponseAdapter2;

import com.garvatro.components.core.domain.repository.PaymentRepository;

import inject.Factory;
import inject.Provider2;

/**
 * Each get() creates a new use case, taking the error adapter and repository from their providers
 * at that moment. Any caching lives in those providers.
 */
public final class GetPaymentSessionUseCase_Factory implements Factory<GetPaymentSessionUseCase> {
  private final Provider2<ErrorResponseAdapter2> adapterProvider;

  private final Provider2<PaymentRepository> repositoryProvider;

  public GetPaymentSessionUseCase_Factory(Provider2<ErrorResponseAdapter2> adapterProvider,
      Provider2<PaymentRepository> repositoryProvider) {
    this.adapterProvider = adapterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPaymentSessionUseCase get() {
    return newInstance(adapterProvider.get(), repositoryProvider.get());
  }

  public static GetPaymentSessionUseCase_Factory create(
      Provider2<ErrorResponseAdapter2> adapterProvider,
      Provider2<PaymentRepository> repositoryProvider) {
    return new GetPaymentSessionUseCase_Factory(adapterProvider, repositoryProvider);
  }

  /**
   * Skips the providers, for callers that already hold both dependencies.
   */
  public static GetPaymentSessionUseCase newInstance(ErrorResponseAdapter2 adapter,
      PaymentRepository repository) {
    return new GetPaymentSessionUseCase(adapter, repository);
  }
}
