/*
 * Builds a GetPaymentSessionUseCase by giving UseCaseModule an error-response JsonAdapter and a
 * PaymentRepository. Both dependencies are held as Providers and resolved inside get(), the
 * adapter first, so constructing the factory touches neither. The static provide method accepts
 * resolved values instead. Either way, a null use case from the module raises a
 * NullPointerException through checkNotNullFromProvides.
 */
package com.garvatro.components.core.di.module;

import com.garvatro.components.core.domain.repository.PaymentRepository;
import com.garvatro.components.core.usecase.GetPaymentSessionUseCase;
import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCaseModule_ProvideGetPaymentSessionUseCaseFactory implements Factory<GetPaymentSessionUseCase> {
  private final UseCaseModule module;

  /**
   * This raw JsonAdapter provider matches the output type of
   * UseCaseModule_ErrorResponseAdapterFactory.
   */
  private final Provider<JsonAdapter> errorResponseAdapterProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public UseCaseModule_ProvideGetPaymentSessionUseCaseFactory(UseCaseModule module,
      Provider<JsonAdapter> errorResponseAdapterProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.module = module;
    this.errorResponseAdapterProvider = errorResponseAdapterProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public GetPaymentSessionUseCase get() {
    // Both providers are queried on each call, so whether the adapter and repository are shared
    // depends on their own scoping.
    return provideGetPaymentSessionUseCase(module, errorResponseAdapterProvider.get(), paymentRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetPaymentSessionUseCaseFactory create(UseCaseModule module,
      Provider<JsonAdapter> errorResponseAdapterProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new UseCaseModule_ProvideGetPaymentSessionUseCaseFactory(module, errorResponseAdapterProvider, paymentRepositoryProvider);
  }

  public static GetPaymentSessionUseCase provideGetPaymentSessionUseCase(UseCaseModule instance,
      JsonAdapter errorResponseAdapter, PaymentRepository paymentRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetPaymentSessionUseCase(errorResponseAdapter, paymentRepository));
  }
}
