/*
 * Supplies the PaymentStateManager. get() collects the supported schemes repository, the CVV
 * display repository, a SessionCoordinator and the CardConfiguration from four providers. It
 * passes them to PaymentModule.paymentStateManager, whose result is null-checked. This factory
 * keeps no instance, so whether managers are shared depends on how the provider wrapping it is
 * scoped.
 */
package com.garvatro.components.card.di.module;

import session.SessionCoordinator;

import com.garvatro.components.card.ui.manager.PaymentStateManager;
import com.garvatro.components.interfaces.component.CardConfiguration;
import com.garvatro.components.ui.data.DisplayCvvRepository;
import com.garvatro.components.ui.data.SupportedSchemesRepository;

import checks.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentModule_PaymentStateManagerFactory implements Factory<PaymentStateManager> {
  private final PaymentModule module;

  private final Provider<SupportedSchemesRepository> schemesRepositoryProvider;

  private final Provider<DisplayCvvRepository> displayCvvRepositoryProvider;

  /**
   * Named for card scheme dependencies but typed as SessionCoordinator; its value reaches the
   * module method as cardSchemeDeps.
   */
  private final Provider<SessionCoordinator> cardSchemeDependencyProvider;

  private final Provider<CardConfiguration> configurationProvider;

  /**
   * Stores the providers unresolved; none of them is asked for a value until get().
   */
  public PaymentModule_PaymentStateManagerFactory(PaymentModule module,
        Provider<SupportedSchemesRepository> schemesRepositoryProvider,
        Provider<DisplayCvvRepository> displayCvvRepositoryProvider, Provider<SessionCoordinator> cardSchemeDependencyProvider,
        Provider<CardConfiguration> configurationProvider) {
    this.module = module;
    this.schemesRepositoryProvider = schemesRepositoryProvider;
    this.displayCvvRepositoryProvider = displayCvvRepositoryProvider;
    this.cardSchemeDependencyProvider = cardSchemeDependencyProvider;
    this.configurationProvider = configurationProvider;
  }

  public static PaymentModule_PaymentStateManagerFactory create(final PaymentModule module,
        final Provider<SupportedSchemesRepository> schemesRepositoryProvider,
        final Provider<DisplayCvvRepository> displayCvvRepositoryProvider, final Provider<SessionCoordinator> cardSchemeDependencyProvider,
        final Provider<CardConfiguration> configurationProvider) {
    return new PaymentModule_PaymentStateManagerFactory(module, schemesRepositoryProvider, displayCvvRepositoryProvider, cardSchemeDependencyProvider, configurationProvider);
  }

  public static PaymentStateManager paymentStateManager(final PaymentModule instance,
        final SupportedSchemesRepository schemesRepository,
        final DisplayCvvRepository displayCvvRepository, final SessionCoordinator cardSchemeDeps,
        final CardConfiguration configuration) {
    PaymentStateManager manager = instance.paymentStateManager(schemesRepository, displayCvvRepository, cardSchemeDeps, configuration);
    // A null manager from the module is checked for here, before any consumer receives it.
    Preconditions.checkNotNull(manager);
    return manager;
  }

  @Override
  public PaymentStateManager get() {
    // Each get() asks all four providers and the module once more, so this class alone does not
    // make the manager a single shared instance.
    return paymentStateManager(module, schemesRepositoryProvider.get(), displayCvvRepositoryProvider.get(), cardSchemeDependencyProvider.get(), configurationProvider.get());
  }
}
