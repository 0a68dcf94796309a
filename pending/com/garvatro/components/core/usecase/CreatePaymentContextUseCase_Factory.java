package com.garvatro.components.core.usecase;

import adapters2.ErrorResponseAdapter2;

import com.garvatro.components.core.domain.repository.PaymentRepository;

import inject.Factory;
import inject.Provider2;

/**
 * Each get() creates a new use case, taking the error adapter and repository from their providers
 * at that moment. Any caching lives in those providers.
 */
public final class CreatePaymentContextUseCase_Factory implements Factory<CreatePaymentContextUseCase> {
  private final Provider2<ErrorResponseAdapter2> adapterProvider;

  private final Provider2<PaymentRepository> repositoryProvider;

  public CreatePaymentContextUseCase_Factory(Provider2<ErrorResponseAdapter2> adapterProvider,
      Provider2<PaymentRepository> repositoryProvider) {
    this.adapterProvider = adapterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreatePaymentContextUseCase get() {
    return newInstance(adapterProvider.get(), repositoryProvider.get());
  }

  public static CreatePaymentContextUseCase_Factory create(
      Provider2<ErrorResponseAdapter2> adapterProvider,
      Provider2<PaymentRepository> repositoryProvider) {
    return new CreatePaymentContextUseCase_Factory(adapterProvider, repositoryProvider);
  }

  /**
   * Skips the providers, for callers that already hold both dependencies.
   */
  public static CreatePaymentContextUseCase newInstance(ErrorResponseAdapter2 adapter,
      PaymentRepository repository) {
    return new CreatePaymentContextUseCase(adapter, repository);
  }
}
