/*
 * Builds RiskManager instances for dependency injection by taking a Logger, a RiskFactory and a
 * CoroutineScope from three providers and passing them to the RiskManager constructor.
 */
package com.garvatro.components.core.risk;

import kotlinx.coroutines.CoroutineScope;

import com.garvatro.components.interfaces.insight.Logger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RiskManager_Factory implements Factory<RiskManager> {
  private final Provider<Logger> loggerProvider;

  private final Provider<RiskFactory> riskFactoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public RiskManager_Factory(Provider<Logger> loggerProvider,
      Provider<RiskFactory> riskFactoryProvider, Provider<CoroutineScope> scopeProvider) {
    this.loggerProvider = loggerProvider;
    this.riskFactoryProvider = riskFactoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public RiskManager get() {
    // Each call asks all three providers again and constructs a new RiskManager, because the
    // factory caches nothing itself; whether the parts are shared depends on what the providers
    // return.
    return newInstance(loggerProvider.get(), riskFactoryProvider.get(), scopeProvider.get());
  }

  public static RiskManager_Factory create(Provider<Logger> loggerProvider,
      Provider<RiskFactory> riskFactoryProvider, Provider<CoroutineScope> scopeProvider) {
    return new RiskManager_Factory(loggerProvider, riskFactoryProvider, scopeProvider);
  }

  /**
   * Lets callers build a RiskManager from plain values without providers, keeping the same logger,
   * riskFactory, scope order that get uses.
   */
  public static RiskManager newInstance(Logger logger, RiskFactory riskFactory,
      CoroutineScope scope) {
    return new RiskManager(logger, riskFactory, scope);
  }
}
