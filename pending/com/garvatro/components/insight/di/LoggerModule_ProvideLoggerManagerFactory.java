package com.garvatro.components.insight.di;

import android.content.Context;

import com.garvatro.components.insight.LoggerManager;
import com.garvatro.components.insight.usecase.SendLogsUseCase;
import com.garvatro.components.interfaces.insight.PaymentSessionDetails;

import checks.Preconditions2;

import inject.Factory;
import inject.Provider2;

/**
 * Factory that obtains the {@link LoggerManager} from {@link LoggerModule}.
 */
public final class LoggerModule_ProvideLoggerManagerFactory implements Factory<LoggerManager> {
  private final LoggerModule module;

  /**
   * The session id and merchant id are both Strings, so only their position tells them apart. Keep
   * the same order at every call site.
   */
  private final Provider2<String> sessionIdProvider;

  private final Provider2<String> merchantIdProvider;

  private final Provider2<PaymentSessionDetails> detailsProvider;

  private final Provider2<Context> contextProvider;

  private final Provider2<SendLogsUseCase> sendLogsUseCaseProvider;

  private final Provider2<Boolean> debugProvider;

  public LoggerModule_ProvideLoggerManagerFactory(LoggerModule module,
      Provider2<String> sessionIdProvider, Provider2<String> merchantIdProvider,
      Provider2<PaymentSessionDetails> detailsProvider, Provider2<Context> contextProvider,
      Provider2<SendLogsUseCase> sendLogsUseCaseProvider, Provider2<Boolean> debugProvider) {
    this.module = module;
    this.sessionIdProvider = sessionIdProvider;
    this.merchantIdProvider = merchantIdProvider;
    this.detailsProvider = detailsProvider;
    this.contextProvider = contextProvider;
    this.sendLogsUseCaseProvider = sendLogsUseCaseProvider;
    this.debugProvider = debugProvider;
  }

  @Override
  public LoggerManager get() {
    // debugProvider yields a Boolean that is unboxed for the boolean parameter. A null value
    // throws NullPointerException here.
    return provideLoggerManager(module, sessionIdProvider.get(), merchantIdProvider.get(), detailsProvider.get(), contextProvider.get(), sendLogsUseCaseProvider.get(), debugProvider.get());
  }

  public static LoggerModule_ProvideLoggerManagerFactory create(LoggerModule module,
      Provider2<String> sessionIdProvider, Provider2<String> merchantIdProvider,
      Provider2<PaymentSessionDetails> detailsProvider, Provider2<Context> contextProvider,
      Provider2<SendLogsUseCase> sendLogsUseCaseProvider, Provider2<Boolean> debugProvider) {
    return new LoggerModule_ProvideLoggerManagerFactory(module, sessionIdProvider, merchantIdProvider, detailsProvider, contextProvider, sendLogsUseCaseProvider, debugProvider);
  }

  /**
   * The module decides how the LoggerManager is built. This wrapper adds only the not-null check
   * on its result.
   */
  public static LoggerManager provideLoggerManager(LoggerModule instance, String sessionId,
      String merchantId, PaymentSessionDetails details, Context context,
      SendLogsUseCase sendLogsUseCase, boolean debug) {
    LoggerManager manager = instance.provideLoggerManager(sessionId, merchantId, details, context, sendLogsUseCase, debug);
    // Rejects a null return from the module, so callers never receive a null manager.
    Preconditions2.checkNotNull(manager);
    return manager;
  }
}
