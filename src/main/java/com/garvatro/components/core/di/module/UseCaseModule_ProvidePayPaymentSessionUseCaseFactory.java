/*
 * Builds a PayPaymentSessionUseCase from an error-response JsonAdapter and a PaymentRepository via
 * UseCaseModule. The inputs stay behind Providers until get() runs, and they are resolved in
 * parameter order, adapter then repository. The module's return value is checked with
 * checkNotNullFromProvides, which throws a NullPointerException rather than injecting null. The
 * static provide method lets callers that already hold both values skip the providers.
 */
package com.garvatro.components.core.di.module;

import com.garvatro.components.core.domain.repository.PaymentRepository;
import com.garvatro.components.core.usecase.PayPaymentSessionUseCase;
import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCaseModule_ProvidePayPaymentSessionUseCaseFactory implements Factory<PayPaymentSessionUseCase> {
  private final UseCaseModule module;

  /**
   * This is raw-typed like the adapter produced by UseCaseModule_ErrorResponseAdapterFactory, so
   * the two connect without a type parameter.
   */
  private final Provider<JsonAdapter> errorResponseAdapterProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public UseCaseModule_ProvidePayPaymentSessionUseCaseFactory(UseCaseModule module,
      Provider<JsonAdapter> errorResponseAdapterProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.module = module;
    this.errorResponseAdapterProvider = errorResponseAdapterProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public PayPaymentSessionUseCase get() {
    // If the adapter provider throws, the repository provider is never called and no use case is
    // built.
    return providePayPaymentSessionUseCase(module, errorResponseAdapterProvider.get(), paymentRepositoryProvider.get());
  }

  public static UseCaseModule_ProvidePayPaymentSessionUseCaseFactory create(
      UseCaseModule module, Provider<JsonAdapter> errorResponseAdapterProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new UseCaseModule_ProvidePayPaymentSessionUseCaseFactory(module, errorResponseAdapterProvider, paymentRepositoryProvider);
  }

  public static PayPaymentSessionUseCase providePayPaymentSessionUseCase(UseCaseModule instance,
      JsonAdapter errorResponseAdapter, PaymentRepository paymentRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providePayPaymentSessionUseCase(errorResponseAdapter, paymentRepository));
  }
}
