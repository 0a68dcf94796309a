/*
 * Builds a CreatePaymentContextUseCase from an error-response JsonAdapter and a PaymentRepository
 * through UseCaseModule. Both inputs arrive as Providers and are resolved only when get() runs,
 * the adapter before the repository. The module's result passes through checkNotNullFromProvides,
 * so a null use case surfaces as a NullPointerException at injection time. The adapter is the raw
 * JsonAdapter type produced by UseCaseModule_ErrorResponseAdapterFactory.
 */
package com.garvatro.components.core.di.module;

import com.garvatro.components.core.domain.repository.PaymentRepository;
import com.garvatro.components.core.usecase.CreatePaymentContextUseCase;
import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCaseModule_ProvideCreatePaymentContextUseCaseFactory implements Factory<CreatePaymentContextUseCase> {
  private final UseCaseModule module;

  /**
   * This provider is raw-typed, so the type it adapts is fixed by the module, not by this factory.
   */
  private final Provider<JsonAdapter> errorResponseAdapterProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public UseCaseModule_ProvideCreatePaymentContextUseCaseFactory(UseCaseModule module,
      Provider<JsonAdapter> errorResponseAdapterProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.module = module;
    this.errorResponseAdapterProvider = errorResponseAdapterProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public CreatePaymentContextUseCase get() {
    // Each get() call resolves both providers again, so the use case receives whatever instances
    // their scoping hands out.
    return provideCreatePaymentContextUseCase(module, errorResponseAdapterProvider.get(), paymentRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideCreatePaymentContextUseCaseFactory create(
      UseCaseModule module, Provider<JsonAdapter> errorResponseAdapterProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new UseCaseModule_ProvideCreatePaymentContextUseCaseFactory(module, errorResponseAdapterProvider, paymentRepositoryProvider);
  }

  public static CreatePaymentContextUseCase provideCreatePaymentContextUseCase(UseCaseModule instance,
      JsonAdapter errorResponseAdapter, PaymentRepository paymentRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreatePaymentContextUseCase(errorResponseAdapter, paymentRepository));
  }
}
