/*
 * Adapts LoggerModule's provideLoggerManager method to the Factory interface. It keeps the module
 * plus six providers and, on each get, reads them and calls the module, which decides how the
 * LoggerManager is made. The static provideLoggerManager checks that the module's result is not
 * null before returning it.
 */
package com.garvatro.components.insight.di;

import android.content.Context;

import com.garvatro.components.insight.LoggerManager;
import com.garvatro.components.insight.usecase.SendLogsUseCase;
import com.garvatro.components.interfaces.insight.PaymentSessionDetails;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory that obtains the {@link LoggerManager} from {@link LoggerModule}.
 */
public final class LoggerModule_ProvideLoggerManagerFactory implements Factory<LoggerManager> {
  /**
   * The module instance is held so that every get goes through the same LoggerModule object.
   */
  private final LoggerModule module;

  private final Provider<String> sessionIdProvider;

  private final Provider<String> merchantIdProvider;

  private final Provider<PaymentSessionDetails> detailsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SendLogsUseCase> sendLogsUseCaseProvider;

  private final Provider<Boolean> debugProvider;

  public LoggerModule_ProvideLoggerManagerFactory(LoggerModule module,
      Provider<String> sessionIdProvider, Provider<String> merchantIdProvider,
      Provider<PaymentSessionDetails> detailsProvider, Provider<Context> contextProvider,
      Provider<SendLogsUseCase> sendLogsUseCaseProvider, Provider<Boolean> debugProvider) {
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
    // debugProvider yields a Boolean that is unboxed into the boolean parameter, so a null value
    // throws a NullPointerException here. Every call reads all providers again and asks the module
    // for a manager; whether that is a fresh object depends on the module and on any memoizing
    // wrapper around this factory, such as DoubleCheck in LoggerComponentImpl.
    return provideLoggerManager(module, sessionIdProvider.get(), merchantIdProvider.get(), detailsProvider.get(), contextProvider.get(), sendLogsUseCaseProvider.get(), debugProvider.get());
  }

  public static LoggerModule_ProvideLoggerManagerFactory create(LoggerModule module,
      Provider<String> sessionIdProvider, Provider<String> merchantIdProvider,
      Provider<PaymentSessionDetails> detailsProvider, Provider<Context> contextProvider,
      Provider<SendLogsUseCase> sendLogsUseCaseProvider, Provider<Boolean> debugProvider) {
    return new LoggerModule_ProvideLoggerManagerFactory(module, sessionIdProvider, merchantIdProvider, detailsProvider, contextProvider, sendLogsUseCaseProvider, debugProvider);
  }

  /**
   * Static entry point that other factories or components can call with plain values, bypassing
   * providers while keeping the null check.
   */
  public static LoggerManager provideLoggerManager(LoggerModule instance, String sessionId,
      String merchantId, PaymentSessionDetails details, Context context,
      SendLogsUseCase sendLogsUseCase, boolean debug) {
    LoggerManager manager = instance.provideLoggerManager(sessionId, merchantId, details, context, sendLogsUseCase, debug);
    // checkNotNull throws a NullPointerException when the module method returns null, so callers
    // of get never receive a null LoggerManager.
    Preconditions.checkNotNull(manager);
    return manager;
  }
}
